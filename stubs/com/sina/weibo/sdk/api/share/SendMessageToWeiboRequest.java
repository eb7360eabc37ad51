// Stand-in for the Weibo SDK (com.sina.weibo.sdk:core), not served by any registry. No Weibo app or server is reached.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest {
    public String transaction;
    public WeiboMessage message;
}
