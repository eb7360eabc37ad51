/*
 * Saves the fields of a Weibo Oauth2AccessToken into the private SharedPreferences file
 * "weibo_token" and rebuilds a token from them. loadToken returns null when no token string is
 * stored, and nothing here checks expiry.
 */
package com.tortenex.gamecenter.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 保存微博授权，下次登录时仍有效就直接使用
 */
final class WeiboTokenStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("weibo_token", Context.MODE_PRIVATE);
    }

    static void saveToken(Context context, Oauth2AccessToken token) {
        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // an immediate loadToken already sees the new values.
        prefs(context).edit().putString("token", token.getToken()).putString("uid", token.getUid())
                .putString("refresh_token", token.getRefreshToken()).putLong("expires_time", token.getExpiresTime()).apply();
    }

    static Oauth2AccessToken loadToken(Context context) {
        SharedPreferences sp = prefs(context);
        if (TextUtils.isEmpty(sp.getString("token", null))) return null;
        // The constructor's expires-in argument is only a placeholder for construction;
        // setExpiresTime then overwrites it with the stored absolute time, which is 0 if it was
        // never saved.
        Oauth2AccessToken token = new Oauth2AccessToken(sp.getString("token", null), "0");
        token.setUid(sp.getString("uid", null));
        token.setRefreshToken(sp.getString("refresh_token", null));
        token.setExpiresTime(sp.getLong("expires_time", 0));
        return token;
    }
}
