/*
 * Holds the same five values as ActiveBean: image address, title, time, target address and an int
 * state. It is a separate type with no shared parent, so converting between the two means copying
 * each field.
 */
package com.tortenex.gamecenter.bean;

public class EventsByKeywordBean {
    private String active_img_url;
    private String active_title;
    private String active_time;
    private String active_url;
    /**
     * Defaults to 0 when unset; no allowed values are defined in this class.
     */
    private int active_state;

    public String getActive_img_url() {
        return active_img_url;
    }

    public void setActive_img_url(String active_img_url) {
        this.active_img_url = active_img_url;
    }

    public String getActive_title() {
        return active_title;
    }

    public void setActive_title(String active_title) {
        this.active_title = active_title;
    }

    public String getActive_time() {
        return active_time;
    }

    public void setActive_time(String active_time) {
        this.active_time = active_time;
    }

    public String getActive_url() {
        return active_url;
    }

    public void setActive_url(String active_url) {
        this.active_url = active_url;
    }

    public int getActive_state() {
        return active_state;
    }

    public void setActive_state(int active_state) {
        this.active_state = active_state;
    }
}
