/*
 * Holds static WeChat login configuration and drives the login for one screen. init stores the
 * entry activity class and the app id and secret that register, WeChatEntryActivity and
 * notifyResult read; it must run before register and before any response arrives. login sends a
 * SendAuth request. The result returns as an intent to the configured activity, and handleIntent
 * turns its extras into exactly one callback.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tortenex.gamecenter.bean.login.WeChatUserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public final class WeChatAuthHelper {

    private static Class<? extends Activity> activityClass;
    private static String appId;
    private static String appSecret;

    public static void init(Class<? extends Activity> wxEntryActivityClass, String appId, String appSecret) {
        WeChatAuthHelper.activityClass = wxEntryActivityClass;
        WeChatAuthHelper.appId = appId;
        WeChatAuthHelper.appSecret = appSecret;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    /**
     * Relays an outcome to the configured activity as extras. User info takes priority over an
     * exception; with neither, the intent carries no extra, which handleIntent reports as
     * onNoResult.
     */
    static void notifyResult(Context context, WeChatUserInfo userInfo, Exception exception) {
        Intent intent = new Intent(context, activityClass);
        if (userInfo != null) {
            intent.putExtra("user_info.extra", userInfo);
            context.startActivity(intent);
        } else if (exception != null) {
            intent.putExtra("exception.extra", exception);
            context.startActivity(intent);
        } else {
            // when user cancel login
            context.startActivity(intent);
        }
    }

    private final WeChatAuthCallback callback;
    private IWXAPI api;

    public WeChatAuthHelper(WeChatAuthCallback callback) {
        this.callback = callback;
    }

    /**
     * Must be called before login, which dereferences api.
     */
    public void register(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public void clear() {
    }

    public void handleIntent(Intent intent) {
        // Reads the extras written by notifyResult; any intent without them, including an ordinary
        // launch, ends in onNoResult.
        WeChatUserInfo userInfo = intent.getParcelableExtra("user_info.extra");
        Exception exception = (Exception) intent.getSerializableExtra("exception.extra");
        if (userInfo != null) {
            callback.onSuccess(userInfo);
        } else if (exception != null) {
            callback.onError(exception);
        } else {
            callback.onNoResult();
        }
    }

    public void login(Context context) {
        // Installation is checked before API support, and the request is sent only when both pass.
        if (!api.isWXAppInstalled()) {
            callback.onNotInstalled();
        } else if (!api.isWXAppSupportAPI()) {
            callback.onNotSupported();
        } else {
            SendAuth.Req req = new SendAuth.Req(); //鉴权信息请求
            // This scope matches the userinfo call that WeChatEntryActivity makes with the
            // resulting token.
            req.scope = "snsapi_userinfo";
            req.state = context.getPackageName();
            api.sendReq(req);
        }
    }

    public interface WeChatAuthCallback {
        void onSuccess(WeChatUserInfo userInfo);

        void onError(Exception exception);

        void onNoResult();

        void onNotInstalled();

        void onNotSupported();
    }
}
