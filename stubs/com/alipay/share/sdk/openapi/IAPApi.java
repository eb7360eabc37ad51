// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi), not served by any registry. No Alipay app is reached.
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi {
    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);

    boolean sendReq(BaseReq req);

    boolean isZFBAppInstalled();

    boolean isZFBSupportAPI();
}
