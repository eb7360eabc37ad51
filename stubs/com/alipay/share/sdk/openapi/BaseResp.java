// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi), not served by any registry. No Alipay app is reached.
package com.alipay.share.sdk.openapi;

public class BaseResp {
    /** 0 = ok, -2 = cancelled. */
    public int errCode;
    public String errStr;
    public String transaction;
}
