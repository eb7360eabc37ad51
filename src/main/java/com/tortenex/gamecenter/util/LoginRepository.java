/*
 * Stores login records in the LitePal database, keyed by uid. saveLoginInfo updates the first
 * record with a matching uid or inserts a new one, stamping time with the current clock.
 * getRecentLogins reads back the five records with the latest time, and deleteLoginInfo removes
 * every record for a uid.
 */
package com.tortenex.gamecenter.util;

import com.tortenex.gamecenter.bean.LoginInfo;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 保存登录的用户信息，使用枚举实现单例模式
 */

public enum LoginRepository {
    INSTANCE;

    public boolean saveLoginInfo(String uid, String phone, String account, String pwd, String sms, String openid, String token, int state) {
        boolean result;
        // If several rows share the uid only the first is updated. Both branches set the same
        // fields, so the only difference is an update versus an insert.
        List<LoginInfo> infos = DataSupport.where("uid = ?", uid).find(LoginInfo.class);
        if (infos.size() > 0) {
            LoginInfo info = infos.get(0);
            info.setUid(uid);
            info.setPhone(phone);
            info.setAccount(account);
            info.setPwd(pwd);
            info.setSms(sms);
            info.setOpenid(openid);
            info.setToken(token);
            info.setState(state);
            info.setTime(System.currentTimeMillis());
            // Returns LitePal's save result; the time stamp set above is what orders
            // getRecentLogins.
            result = info.save();
        } else {
            LoginInfo info = new LoginInfo();
            info.setUid(uid);
            info.setPhone(phone);
            info.setAccount(account);
            info.setPwd(pwd);
            info.setSms(sms);
            info.setOpenid(openid);
            info.setToken(token);
            info.setState(state);
            info.setTime(System.currentTimeMillis());
            result = info.save();
        }
        return result;
    }

    public void deleteLoginInfo(String uid) {
        DataSupport.deleteAll(LoginInfo.class, "uid = ?", uid);
    }

    public List<LoginInfo> getRecentLogins() {
        // Newest first, at most five rows.
        return DataSupport.order("time desc").limit(5).find(LoginInfo.class);
    }
}
