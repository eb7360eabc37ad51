/*
 * Holds one list entry: a cellphone string and a ctime string, both read-only.
 */
package com.tortenex.gamecenter.bean;

public class InviteList4LucyBean {
    private String cellphone;
    private String ctime;

    public String getCellphone() {
        return cellphone;
    }

    public String getCtime() {
        return ctime;
    }
}
