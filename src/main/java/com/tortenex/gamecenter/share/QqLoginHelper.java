/*
 * Wraps the Tencent SDK for QQ sign-in. init has to run before login, getOpenId or release,
 * because each of them uses the Tencent instance that init creates. login starts authorization
 * with the shared listener, and the hosting activity must forward onActivityResult here so the SDK
 * can deliver the result to that same listener. On completion the openid and token are stored on
 * the Tencent instance, and the response JSON is mapped to QQUserInfo with Gson; error and cancel
 * pass straight to the callback.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tortenex.gamecenter.bean.login.QQUserInfo;

import org.json.JSONObject;

/**
 * QQ 登录：授权成功后记下 openid 与 token，把返回的资料交给回调
 */
public final class QqLoginHelper {

    public interface QqLoginCallback {
        void onSuccess(QQUserInfo info);

        void onError(UiError uiError);

        void onCancel();
    }

    private final Activity activity;
    private final QqLoginCallback callback;
    private final String appId;
    private Tencent tencent;

    public QqLoginHelper(Activity activity, QqLoginCallback callback, String appId) {
        this.activity = activity;
        this.callback = callback;
        this.appId = appId;
    }

    public void init() {
        tencent = Tencent.createInstance(appId, activity.getApplicationContext());
    }

    public void login() {
        // Requests the "all" scope, and results arrive at the same listener that onActivityResult
        // forwards to.
        tencent.login(activity, "all", listener);
    }

    public String getOpenId() {
        return tencent.getOpenId();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    public void release() {
        tencent.logout(activity.getApplicationContext());
    }

    private final IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject json = (JSONObject) response;
            // The openid and token are set before the callback runs, so getOpenId already returns
            // the new id inside onSuccess; optString yields "" for a missing key, and the cast
            // assumes the SDK delivered a JSONObject.
            tencent.setOpenId(json.optString("openid"));
            tencent.setAccessToken(json.optString("access_token"), json.optString("expires_in"));
            callback.onSuccess(new Gson().fromJson(json.toString(), QQUserInfo.class));
        }

        @Override
        public void onError(UiError uiError) {
            callback.onError(uiError);
        }

        @Override
        public void onCancel() {
            callback.onCancel();
        }
    };
}
