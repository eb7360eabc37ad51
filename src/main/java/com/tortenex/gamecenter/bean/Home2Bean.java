/*
 * Holds one reply of data for a home page as plain fields: counts, a search hint, image strings
 * and lists of banner, notice and game entries. The class has no constructor or setters, so its
 * fields can only be filled from outside the class, for example by a reflection-based mapper. Each
 * getter returns the stored reference as-is, so a caller gets the same list the bean holds, not a
 * copy. Fields that were never filled read as null, or as 0 and false for primitives.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class Home2Bean {
    /**
     * A primitive, so a reply that leaves it out reads as 0 rather than null.
     */
    private int new_events;
    private String search_hint;
    private List<LbtBean> lbt;
    private List<NoticeBean> notice;
    private List<NewGameBean> new_games;
    /**
     * Seven lists share the GameBean element type and differ only by their field. A caller picks a
     * section by which getter it calls.
     */
    private List<GameBean> hot_games;
    private List<GameBean> ranking_download_games;
    private List<GameBean> ranking_recharge_games;
    private List<GameBean> first_charge_games;
    private List<GameBean> discount_games;
    private List<GameBean> bt_games;
    private List<GameBean> welfare_games;
    private List<GameBean> h5_games;
    /**
     * These three strings are separate from the lists, so an image can be present while its
     * matching list is null or empty, and the reverse.
     */
    private String discount_img;
    private String bt_img;
    private String h5_img;

    public int getNew_events() {
        return new_events;
    }

    public String getSearch_hint() {
        return search_hint;
    }

    public List<LbtBean> getLbt() {
        return lbt;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public List<NewGameBean> getNew_games() {
        return new_games;
    }

    public List<GameBean> getHot_games() {
        return hot_games;
    }

    public List<GameBean> getRanking_download_games() {
        return ranking_download_games;
    }

    public List<GameBean> getRanking_recharge_games() {
        return ranking_recharge_games;
    }

    public List<GameBean> getFirst_charge_games() {
        return first_charge_games;
    }

    public List<GameBean> getDiscount_games() {
        return discount_games;
    }

    public List<GameBean> getBt_games() {
        return bt_games;
    }

    public List<GameBean> getWelfare_games() {
        return welfare_games;
    }

    public List<GameBean> getH5_games() {
        return h5_games;
    }

    public String getDiscount_img() {
        return discount_img;
    }

    public String getBt_img() {
        return bt_img;
    }

    public String getH5_img() {
        return h5_img;
    }

    /**
     * A banner entry: text, an image, a target, and the data needed to share it.
     */
    public static class LbtBean {
        private String title;
        private String img;
        private String src;
        /**
         * Defaults to false when not filled, so the share fields below are only meaningful when a
         * caller checks this first.
         */
        private boolean is_share_enable;
        private String share_icon;
        private String share_title;
        private String share_message;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getSrc() {
            return src;
        }

        /**
         * The getter name follows the bean convention for a boolean field whose own name already
         * starts with "is_".
         */
        public boolean isIs_share_enable() {
            return is_share_enable;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_message() {
            return share_message;
        }
    }

    public static class NoticeBean {
        private String notice_desc;
        private String notice_url;

        public String getNotice_desc() {
            return notice_desc;
        }

        public String getNotice_url() {
            return notice_url;
        }
    }

    /**
     * Unlike GameBean, this entry carries its own timing and reservation fields.
     */
    public static class NewGameBean {
        private String game_id;
        private String game_name;
        private String game_intro;
        private String img;
        private String online_time;
        /**
         * Kept as a String, while state and starter are ints that default to 0 when absent.
         */
        private String reservation;
        private int state;
        private int starter;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_intro() {
            return game_intro;
        }

        public String getImg() {
            return img;
        }

        public String getOnline_time() {
            return online_time;
        }

        public String getReservation() {
            return reservation;
        }

        public int getState() {
            return state;
        }

        public int getStarter() {
            return starter;
        }
    }
}
