/*
 * Holds an int type, a name, an info text and a has_new flag; type has no named constants here and
 * reads 0 when unset.
 */
package com.tortenex.gamecenter.bean;

public class GamePrivilegeBean {
    private int type;
    private String name;
    private String info;
    private boolean has_new;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public boolean isHas_new() {
        return has_new;
    }
}
