/*
 * Stores login records through LitePal: extending DataSupport gives instances save and query
 * operations against a local table built from these fields.
 */
package com.tortenex.gamecenter.bean;

import org.litepal.crud.DataSupport;

public class LoginInfo extends DataSupport {
    private String uid;
    private String phone;
    private String account;
    private String pwd;
    private String sms;
    private String openid;
    private String token;
    private int state;
    /**
     * time is a long; this class does not fix its unit.
     */
    private long time;

    /**
     * uid, openid, state and time have setters but no getters here, so they can be written and
     * saved but not read back through this class.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
