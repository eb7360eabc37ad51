/*
 * Keeps the logged-in user's credentials in a private "userInfo" SharedPreferences file behind a
 * lazily created shared instance. saveUserKeys passes token, account, cellphone and type to
 * ParamEncoder.encode and stores only the two encoded values it returns, so the plain fields are
 * never written here.
 */
package com.tortenex.gamecenter.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortenex.utils.ParamEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 用来保存用户信息，有别于AppPreferences
 *
 */
public class UserInfoStore {
    private static UserInfoStore instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    public static UserInfoStore getInstance(Context context) {
        if (instance == null) {
            // Locks on AppPreferences.class, so first creation here and in
            // AppPreferences.getInstance share one monitor.
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new UserInfoStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private UserInfoStore(Context context) {
        appContext = context;
        preferences = appContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    /**
     * 保存登录用户的信息（编码后的 reqkey 和 reqdata）
     */
    public boolean saveUserKeys(String token, String account, String cellphone, String type) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("account", account);
        map.put("cellphone", cellphone);
        map.put("type", type);
        // The four plain values are passed to the encoder, and only its "reqkey" and "reqdata"
        // entries are kept.
        Map<String, String> mapEn = ParamEncoder.encode(map);
        String reqKey = mapEn.get("reqkey");
        String reqData = mapEn.get("reqdata");
        // Both values go into one commit; a null from the encoder removes that key instead of
        // storing it.
        return preferences.edit().putString("user_key.pref", reqKey).putString("user_data.pref", reqData).commit();
    }
}
