// Stand-in for the QQ open SDK (com.tencent.tauth), not served by any registry. No QQ app or server is reached.
// login() answers onCancel(). Result data (e.g. from a test) whose extra "key_response" holds the login JSON
// is handed to the listener's onComplete(JSONObject) by onActivityResultData/handleResultData.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private String openId, accessToken;
    private long expiresTime;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onCancel();
        return 0;
    }

    public void logout(Context context) {
        openId = accessToken = null;
        expiresTime = 0;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(accessToken) && System.currentTimeMillis() < expiresTime;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** expiresIn: seconds from now. */
    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
        try {
            expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        } catch (NumberFormatException e) {
            expiresTime = 0;
        }
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Ignores requestCode and resultCode, while the QQ SDK handles only its own request codes.
        return handleResultData(data, listener);
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        String json = data == null ? null : data.getStringExtra("key_response");
        if (json == null || listener == null) return false;
        try {
            listener.onComplete(new JSONObject(json));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), json));
        }
        return true;
    }
}
