// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi), not served by any registry. No Alipay app is reached.
// Alipay counts as installed only when the package com.eg.android.AlipayGphone is. A sent request is answered
// "cancelled" (errCode -2): the app's .apshare.ShareEntryActivity is started with the response in its extras
// (_alipay_resp_errcode, _alipay_resp_errstr, _alipay_transaction), which handleIntent hands to the handler.
// A test may start that activity itself with another response.
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class APAPIFactory {
    public static IAPApi createZFBApi(final Context context, String appId, boolean checkSignature) {
        return new IAPApi() {
            public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
                if (intent == null || handler == null || !intent.hasExtra("_alipay_resp_errcode")) return false;
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra("_alipay_resp_errcode", -1);
                resp.errStr = intent.getStringExtra("_alipay_resp_errstr");
                resp.transaction = intent.getStringExtra("_alipay_transaction");
                handler.onResp(resp);
                return true;
            }

            public boolean sendReq(BaseReq req) {
                if (!isZFBAppInstalled()) return false;
                context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".apshare.ShareEntryActivity")
                        .putExtra("_alipay_resp_errcode", -2).putExtra("_alipay_transaction", req.transaction)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            public boolean isZFBAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            // This only checks that Alipay is installed; the Alipay SDK also requires an installed
            // version that supports the share API.
            public boolean isZFBSupportAPI() {
                return isZFBAppInstalled();
            }
        };
    }
}
