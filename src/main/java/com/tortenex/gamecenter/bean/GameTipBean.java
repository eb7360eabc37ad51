/*
 * Holds a tip id string, a name and an int type that reads 0 when unset.
 */
package com.tortenex.gamecenter.bean;

public class GameTipBean {
    private String tip_id;
    private String name;
    private int type;

    public String getTip_id() {
        return tip_id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
