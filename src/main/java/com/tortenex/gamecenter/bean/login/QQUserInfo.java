/*
 * Read-only holder of one gender string.
 */
package com.tortenex.gamecenter.bean.login;

public class QQUserInfo {

    private String gender;

    public String getGender() {
        return gender;
    }
}
