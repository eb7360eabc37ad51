// Stand-in for the WeChat SDK (com.tencent.mm.sdk), not served in this package by any registry. No WeChat app is reached.
// WeChat counts as installed only when the package com.tencent.mm is. A sent request is answered
// "cancelled by the user": the app's .wxapi.WXEntryActivity (.wxapi.WXPayEntryActivity for pay) is started with
// the response in its extras (BaseResp.toBundle), which handleIntent hands to the handler. A test may start
// that activity itself with another response.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return isWXAppInstalled();
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle b = intent == null ? null : intent.getExtras();
                // Never calls onReq here, while the WeChat SDK also hands WeChat's requests to
                // onReq.
                BaseResp resp = b == null ? null : respFor(b.getInt(BaseResp.KEY_TYPE));
                if (resp == null || handler == null) return false;
                resp.fromBundle(b);
                handler.onResp(resp);
                return true;
            }

            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            public boolean isWXAppSupportAPI() {
                return isWXAppInstalled();
            }

            public boolean sendReq(BaseReq req) {
                BaseResp resp = respFor(req.getType());
                if (!isWXAppInstalled() || resp == null) return false;
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                resp.transaction = req.transaction;
                Bundle b = new Bundle();
                resp.toBundle(b);
                String entry = context.getPackageName() + (req.getType() == 5 ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
                context.startActivity(new Intent().setClassName(context, entry).putExtras(b).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
        };
    }

    private static BaseResp respFor(int type) {
        return type == 1 ? new SendAuth.Resp() : type == 2 ? new SendMessageToWX.Resp() : type == 5 ? new PayResp() : null;
    }
}
