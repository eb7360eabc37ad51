/*
 * Game entry that extends GameBean with a recyclable flag and a percentage string.
 */
package com.tortenex.gamecenter.bean;

public class RecycleGameBean extends GameBean {

    private boolean is_recyclable;
    private String recycle_percentage;

    /**
     * The getter is named is_recyclable() while the setter is setIs_recyclable; the flag defaults
     * to false.
     */
    public boolean is_recyclable() {
        return is_recyclable;
    }

    public void setIs_recyclable(boolean is_recyclable) {
        this.is_recyclable = is_recyclable;
    }

    public String getRecycle_percentage() {
        return recycle_percentage;
    }

    public void setRecycle_percentage(String recycle_percentage) {
        this.recycle_percentage = recycle_percentage;
    }
}
