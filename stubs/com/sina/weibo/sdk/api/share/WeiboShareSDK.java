// Stand-in for the Weibo SDK (com.sina.weibo.sdk:core), not served by any registry. No Weibo app or server is reached.
// Weibo counts as installed only when the package com.sina.weibo is. A sent request is answered "cancelled" to the
// activity (an IWeiboHandler.Response). handleWeiboResponse hands on a response carried in an intent's extras
// (_weibo_resp_errcode, _weibo_resp_errstr, _weibo_transaction), e.g. one a test starts the activity with.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(final Context context, String appKey) {
        return new IWeiboShareAPI() {
            public boolean registerApp() {
                return isWeiboAppInstalled();
            }

            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || handler == null || !intent.hasExtra("_weibo_resp_errcode")) return false;
                BaseResponse resp = new BaseResponse();
                resp.errCode = intent.getIntExtra("_weibo_resp_errcode", 2);
                resp.errMsg = intent.getStringExtra("_weibo_resp_errstr");
                resp.transaction = intent.getStringExtra("_weibo_transaction");
                handler.onResponse(resp);
                return true;
            }

            public boolean isWeiboAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            public boolean isWeiboAppSupportAPI() {
                return isWeiboAppInstalled();
            }

            public boolean sendRequest(final Activity activity, SendMessageToWeiboRequest request) {
                if (!isWeiboAppInstalled() || !(activity instanceof IWeiboHandler.Response)) return false;
                final BaseResponse resp = new BaseResponse();
                resp.errCode = 1;
                resp.transaction = request.transaction;
                activity.runOnUiThread(() -> ((IWeiboHandler.Response) activity).onResponse(resp));
                return true;
            }
        };
    }
}
