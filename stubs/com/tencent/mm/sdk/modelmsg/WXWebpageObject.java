// Stand-in for the WeChat SDK (com.tencent.mm.sdk), not served in this package by any registry. No WeChat app is reached.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
