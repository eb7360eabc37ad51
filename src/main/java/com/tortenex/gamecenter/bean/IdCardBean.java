/*
 * Carries a name and an ID card number as read-only strings, with no setters.
 */
package com.tortenex.gamecenter.bean;

public class IdCardBean {
    private String name;
    private String idcard;

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }
}
