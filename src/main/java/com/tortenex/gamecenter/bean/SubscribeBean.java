/*
 * A GameBean with one extra info string, read-only here.
 */
package com.tortenex.gamecenter.bean;

public class SubscribeBean extends GameBean {

    private String info;

    public String getInfo() {
        return info;
    }
}
