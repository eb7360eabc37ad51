/*
 * Holds one game's detail page data on top of GameBean's fields: descriptive text, labels, group
 * and share strings, a list of related GameBean entries, a notice list and four boolean flags.
 * Every member is a read-only getter, so each field keeps its Java default (null or false) unless
 * written from outside, for example by reflection. Boolean getters take the isIs_ prefix form
 * because the field names already start with is_ or has_, as with is_h5game and is_show_pop.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class NewGameHomeBean extends GameBean {

    private String desc;
    private String vendor;
    private String xuan_img;
    private String open_service;
    private String plain_label;
    private String pop_notice;
    private String qq_group;
    private String qq_group_key;
    private String share_title;
    private String share_content;
    private String share_img;
    private String share_url;
    /**
     * pop_games uses plain GameBean elements, so each entry carries only the base fields and not
     * the extra ones this subclass adds.
     */
    private List<GameBean> pop_games;
    private List<NoticesBean> notices;
    private boolean has_new_events;
    private boolean has_new_gift;
    private boolean is_h5game;
    private boolean is_show_pop;

    public String getDesc() {
        return desc;
    }

    public String getVendor() {
        return vendor;
    }

    public String getXuan_img() {
        return xuan_img;
    }

    public String getOpen_service() {
        return open_service;
    }

    public String getPlain_label() {
        return plain_label;
    }

    public String getPop_notice() {
        return pop_notice;
    }

    public String getQq_group() {
        return qq_group;
    }

    public String getQq_group_key() {
        return qq_group_key;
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

    public List<GameBean> getPop_games() {
        return pop_games;
    }

    public List<NoticesBean> getNotices() {
        return notices;
    }

    public boolean isHas_new_events() {
        return has_new_events;
    }

    public boolean isHas_new_gift() {
        return has_new_gift;
    }

    public boolean isIs_h5game() {
        return is_h5game;
    }

    public boolean isIs_show_pop() {
        return is_show_pop;
    }

    /**
     * Each notice is just a title and url pair.
     */
    public static class NoticesBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
