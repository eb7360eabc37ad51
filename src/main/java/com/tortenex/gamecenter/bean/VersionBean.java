/*
 * Read-only version info: code, description and url, all strings, so code must be parsed before
 * any numeric comparison.
 */
package com.tortenex.gamecenter.bean;

public class VersionBean {

    private String code;
    private String des;
    private String url;

    public String getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    public String getUrl() {
        return url;
    }
}
