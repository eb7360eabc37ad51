/*
 * Holds the detail data for one game: an event flag, a description, four sharing values, an event
 * list, a media list and an int big_area. GameResBean pairs an image address with a video address,
 * and GameEvnetBean holds a date, a time and a description, each with its own toString. The outer
 * toString starts its output with DataBean and leaves out big_area.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class GameDetailBean {

    /**
     * Flag kept as a string; no allowed values are set here and it is not tied to whether
     * game_evnet is empty.
     */
    private String game_evnet_flag;
    private String game_desc;
    /**
     * The four share values are independent; none is derived from another or checked.
     */
    private String share_url;
    private String share_title;
    private String share_content;
    private String share_img;
    /**
     * Both lists are stored and returned by reference and print through their elements' toString
     * inside the outer toString.
     */
    private List<GameEvnetBean> game_evnet;
    private List<GameResBean> game_res;
    /**
     * Defaults to 0 here, unlike GameBean.big_area which starts at 1, so the same field name reads
     * differently when unset.
     */
    private int big_area;

    /**
     * A null list or string prints as the text null, since string concatenation converts null that
     * way.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "game_evnet_flag='" + game_evnet_flag + '\'' +
                ", game_desc='" + game_desc + '\'' +
                ", share_url='" + share_url + '\'' +
                ", share_title='" + share_title + '\'' +
                ", share_content='" + share_content + '\'' +
                ", share_img='" + share_img + '\'' +
                ", game_evnet=" + game_evnet +
                ", game_res=" + game_res +
                '}';
    }

    public String getGame_evnet_flag() {
        return game_evnet_flag;
    }

    public void setGame_evnet_flag(String game_evnet_flag) {
        this.game_evnet_flag = game_evnet_flag;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public void setGame_desc(String game_desc) {
        this.game_desc = game_desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public List<GameEvnetBean> getGame_evnet() {
        return game_evnet;
    }

    public void setGame_evnet(List<GameEvnetBean> game_evnet) {
        this.game_evnet = game_evnet;
    }

    public List<GameResBean> getGame_res() {
        return game_res;
    }

    public void setGame_res(List<GameResBean> game_res) {
        this.game_res = game_res;
    }

    public int getBig_area() {
        return big_area;
    }

    public void setBig_area(int big_area) {
        this.big_area = big_area;
    }

    /**
     * One media item with image and video addresses as strings; either may be null, which toString
     * prints as null.
     */
    public static class GameResBean {
        private String res_img_url;
        private String res_video_url;

        @Override
        public String toString() {
            return "GameResBean{" +
                    "res_img_url='" + res_img_url + '\'' +
                    ", res_video_url='" + res_video_url + '\'' +
                    '}';
        }

        public String getRes_img_url() {
            return res_img_url;
        }

        public void setRes_img_url(String res_img_url) {
            this.res_img_url = res_img_url;
        }

        public String getRes_video_url() {
            return res_video_url;
        }

        public void setRes_video_url(String res_video_url) {
            this.res_video_url = res_video_url;
        }
    }

    /**
     * One event; date and time are separate unparsed strings, so ordering events needs parsing by
     * the caller.
     */
    public static class GameEvnetBean {
        private String event_date;
        private String event_time;
        private String event_desc;

        /**
         * Prints all three fields, so event lists read clearly inside the outer toString.
         */
        @Override
        public String toString() {
            return "GameEvnetBean{" +
                    "event_date='" + event_date + '\'' +
                    ", event_time='" + event_time + '\'' +
                    ", event_desc='" + event_desc + '\'' +
                    '}';
        }

        public String getEvent_date() {
            return event_date;
        }

        public void setEvent_date(String event_date) {
            this.event_date = event_date;
        }

        public String getEvent_time() {
            return event_time;
        }

        public void setEvent_time(String event_time) {
            this.event_time = event_time;
        }

        public String getEvent_desc() {
            return event_desc;
        }

        public void setEvent_desc(String event_desc) {
            this.event_desc = event_desc;
        }
    }
}
