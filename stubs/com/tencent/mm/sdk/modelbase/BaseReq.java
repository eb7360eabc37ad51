// Stand-in for the WeChat SDK (com.tencent.mm.sdk), not served in this package by any registry. No WeChat app is reached.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
