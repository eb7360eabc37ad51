/*
 * Drives Weibo sign-in and profile lookup for one activity. init builds the SDK's AuthInfo and
 * SsoHandler and must run before authorize. authorize reuses a stored valid token when there is
 * one and otherwise starts SSO authorization. The hosting activity must forward onActivityResult
 * here so the SSO handler can complete and call authListener. Both paths end in fetchUserInfo,
 * which queries users/show through the supplied OkHttp client and delivers the parsed SinaUserInfo
 * or the error on the UI thread.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tortenex.gamecenter.bean.login.SinaUserInfo;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class WeiboAuthHelper {

    private final Activity activity;
    private final WeiboAuthCallback callback;
    private final OkHttpClient httpClient;
    private final Gson gson;

    private AuthInfo authInfo;
    private SsoHandler ssoHandler;

    public interface WeiboAuthCallback {
        void onSuccess(SinaUserInfo userInfo);

        void onError(Exception e);

        void onCancel();

        void onNotInstalled();
    }

    /**
     * The caller supplies the OkHttpClient, so its timeouts and interceptors apply to the profile
     * request.
     */
    public WeiboAuthHelper(Activity activity, WeiboAuthCallback callback, OkHttpClient okHttpClient) {
        gson = new Gson();
        this.activity = activity;
        this.callback = callback;
        this.httpClient = okHttpClient;
    }

    public void init(String appKey, String redirectUri, String scope) {
        this.authInfo = new AuthInfo(activity.getApplicationContext(), appKey, redirectUri, scope);
        this.ssoHandler = new SsoHandler(activity, authInfo);
    }

    public void authorize() {
        // The not-installed check comes before any stored token is consulted.
        if (!ssoHandler.isWeiboAppInstalled()) {
            callback.onNotInstalled();
        } else {
            // A saved, still-valid token skips the SSO round trip entirely.
            Oauth2AccessToken accessToken = WeiboTokenStore.loadToken(activity);
            if (accessToken != null && accessToken.isSessionValid()) {
                fetchUserInfo(accessToken.getToken(), accessToken.getUid());
            } else {
                ssoHandler.authorize(authListener);
            }
        }
    }

    /**
     * SsoHandler reports here once onActivityResult has been forwarded to it.
     */
    private final WeiboAuthListener authListener = new WeiboAuthListener() {
        @Override
        public void onComplete(Bundle bundle) {
            String token = bundle.getString("access_token");
            String expiresIn = bundle.getString("expires_in");
            String uid = bundle.getString("uid");
            String refreshToken = bundle.getString("refresh_token");
            // Rebuilds the token from the bundle fields so it can be validated and stored.
            Oauth2AccessToken accessToken = new Oauth2AccessToken(token, expiresIn);
            accessToken.setUid(uid);
            accessToken.setRefreshToken(refreshToken);
            // Only a valid session is saved and used; otherwise this method returns without
            // calling back.
            if (accessToken.isSessionValid()) {
                WeiboTokenStore.saveToken(activity.getApplicationContext(), accessToken);
                fetchUserInfo(token, uid);
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            callback.onError(e);
        }

        @Override
        public void onCancel() {
            callback.onCancel();
        }
    };

    /**
     * OkHttp runs the call on its own threads; each outcome is posted back with runOnUiThread so
     * the callbacks run on the main thread.
     */
    private void fetchUserInfo(final String token, final String uid) {

        Request request = new Request.Builder()
                .url("https://api.weibo.com/2/users/show.json?access_token=" + token + "&uid=" + uid)
                .get()
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Non-2xx replies become a RuntimeException that names the status; for example, a
                // 403 gives "Unexpected code: 403".
                if (response.isSuccessful()) {
                    // The body is read on the OkHttp thread before posting, and string() consumes
                    // it.
                    String json = response.body().string();
                    final SinaUserInfo userInfo = gson.fromJson(json, SinaUserInfo.class);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(userInfo);
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(new RuntimeException("Unexpected code: " + response.code()));
                        }
                    });
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before init, ssoHandler is null and results are ignored.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
