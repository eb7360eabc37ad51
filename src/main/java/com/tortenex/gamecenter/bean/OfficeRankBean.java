/*
 * Holds one ranked game's display data: ids, names, an image, an intro, a recommendation text, a
 * video link, share strings, an is_video flag and a tag list. The tag type only extends
 * GameBean.TagsBean, so tags here carry the same fields as GameBean's tags.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class OfficeRankBean {

    private String game_id;
    private String game_name;
    private String game_img;
    private String game_intro;
    private String game_recommend_reason;
    private String game_video;
    private String share_title;
    private String share_content;
    private String share_img;
    private String share_url;
    private boolean is_video;
    private List<TagsBean> tags;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_img() {
        return game_img;
    }

    public String getGame_intro() {
        return game_intro;
    }

    public String getGame_recommend_reason() {
        return game_recommend_reason;
    }

    public String getGame_video() {
        return game_video;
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

    /**
     * Returns the is_video flag, which is false by default; callers can check it before using
     * game_video.
     */
    public boolean is_video() {
        return is_video;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean extends GameBean.TagsBean {
    }
}
