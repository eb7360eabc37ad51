/*
 * Read-only profile summary (avatar, nickname, days, game count, saved money) plus share title,
 * content, image and url; every field is a string, so days, gamenum or savedmoney must be parsed
 * before any arithmetic.
 */
package com.tortenex.gamecenter.bean;

public class SunSingleBean {

    private String avatar;
    private String nickname;
    private String days;
    private String gamenum;
    private String savedmoney;
    private String share_title;
    private String share_content;
    private String share_img;
    private String share_url;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDays() {
        return days;
    }

    public String getGamenum() {
        return gamenum;
    }

    public String getSavedmoney() {
        return savedmoney;
    }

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
