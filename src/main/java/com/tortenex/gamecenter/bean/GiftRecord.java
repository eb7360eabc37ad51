/*
 * Holds one gift record's name, key and description as three read-only Strings.
 */
package com.tortenex.gamecenter.bean;

public class GiftRecord {
    private String grab_name;
    private String grab_key;
    private String grab_desc;

    public String getGrab_name() {
        return grab_name;
    }

    public String getGrab_key() {
        return grab_key;
    }

    public String getGrab_desc() {
        return grab_desc;
    }
}
