/*
 * Holds four strings for one entry: an icon, a chest name, a chest value and a time. Because the
 * value and the time are text, sorting or summing them needs parsing, and all four are null until
 * set.
 */
package com.tortenex.gamecenter.bean;

public class ShareWinBean {
    private String icon;
    private String chestName;
    private String chestValue;
    private String time;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getChestName() {
        return chestName;
    }

    public void setChestName(String chestName) {
        this.chestName = chestName;
    }

    public String getChestValue() {
        return chestValue;
    }

    public void setChestValue(String chestValue) {
        this.chestValue = chestValue;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
