/*
 * Read-only holder of an id string and a gender string.
 */
package com.tortenex.gamecenter.bean.login;

public class SinaUserInfo {

    private String idstr;
    private String gender;

    public String getIdstr() {
        return idstr;
    }

    public String getGender() {
        return gender;
    }
}
