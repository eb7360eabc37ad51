// Stand-in for the Weibo SDK (com.sina.weibo.sdk:core), not served by any registry. No Weibo app or server is reached.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    /** 0 = ok, 1 = cancelled, 2 = failed. */
    public int errCode;
    public String errMsg;
    public String transaction;
}
