/*
 * Holds the title, content, image and URL strings for sharing, the same four share fields that
 * FightAloneShareBean uses.
 */
package com.tortenex.gamecenter.bean;

public class H5ShareBean {
    private String share_title;
    private String share_content;
    private String share_img;
    private String share_url;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_url() {
        return share_url;
    }
}
