// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi), not served by any registry. No Alipay app is reached.
package com.alipay.share.sdk.openapi;

public class APImageObject implements APMediaMessage.IMediaObject {
    public String imageUrl;
}
