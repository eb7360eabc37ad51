/*
 * Holds one ad's img and src strings, both read-only with no setters.
 */
package com.tortenex.gamecenter.bean;

public class MarketAdBean {

    private String img;
    private String src;

    public String getImg() {
        return img;
    }

    public String getSrc() {
        return src;
    }
}
