/*
 * Holds static WeChat share configuration and drives webpage sharing for one screen. init stores
 * the activity class that receives results and the app id used by register and
 * WeChatEntryActivity. share sends the request. WeChatEntryActivity later calls notifyResult,
 * which relaunches the configured activity with two boolean extras. That activity passes the
 * intent to handleIntent, which turns them into one callback. register must precede share, since
 * share dereferences api.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

@SuppressWarnings("unused")
public final class WeChatShareHelper {

    private static Class<? extends Activity> activityClass;
    private static String appId;
    private static String appSecret;

    public static void init(Class<? extends Activity> wxEntryActivityClass, String appId, String appSecret) {
        WeChatShareHelper.activityClass = wxEntryActivityClass;
        WeChatShareHelper.appId = appId;
        WeChatShareHelper.appSecret = appSecret;
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * Does nothing until init has set activityClass. CLEAR_TOP with SINGLE_TOP brings an instance
     * already in the task forward and delivers the intent to its onNewIntent instead of stacking a
     * new copy.
     */
    static void notifyResult(Context context, boolean success, boolean cancel) {
        if (activityClass != null) {
            Intent intent = new Intent(context, activityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("success.extra", success);
            intent.putExtra("canceled.extra", cancel);
            context.startActivity(intent);
        }
    }

    public interface WeChatShareCallback {
        void onNotInstalled();

        void onNotSupported();

        void onSuccess();

        void onCancel();

        void onError();
    }

    private final WeChatShareCallback callback;
    private IWXAPI api;

    public WeChatShareHelper(WeChatShareCallback callback) {
        this.callback = callback;
    }

    public void register(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public void unregister() {
        // share needs register to run again after this, since it dereferences api.
        api = null;
    }

    public void handleIntent(Intent intent) {
        // Intents lacking either extra are ignored, so ordinary launches trigger no callback.
        // Success takes priority over cancel, and (false, false) from notifyResult means onError.
        if (intent.hasExtra("success.extra") && intent.hasExtra("canceled.extra")) {
            boolean success = intent.getBooleanExtra("success.extra", false);
            boolean canceled = intent.getBooleanExtra("canceled.extra", false);
            if (success) {
                callback.onSuccess();
            } else if (canceled) {
                Log.e("WeChat", "");
                callback.onCancel();
            } else {
                callback.onError();
            }
        }
    }

    /**
     * scene is passed to the request as given. Installation is checked before API support, and the
     * request is sent only when both pass.
     */
    public void share(int scene, String title, String description, Bitmap thumb, String url) {
        if (!api.isWXAppInstalled()) {
            callback.onNotInstalled();
        } else if (!api.isWXAppSupportAPI()) {
            callback.onNotSupported();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            msg.setThumbImage(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        }
    }
}
