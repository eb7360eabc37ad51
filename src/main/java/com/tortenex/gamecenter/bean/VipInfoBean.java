/*
 * Read-only contact details: cellphone, qq and wechat, all strings.
 */
package com.tortenex.gamecenter.bean;

public class VipInfoBean {

    private String cellphone;
    private String qq;
    private String wechat;

    public String getCellphone() {
        return cellphone;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }
}
