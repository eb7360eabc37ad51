/*
 * Holds the data of one home screen response as read-only values: a search hint string, two int
 * counts, several lists of nested item types and two single ad objects. The class has getters
 * only, so every field keeps its Java default (null for objects and lists, 0 for ints) unless
 * something writes it from outside, for example by reflection. Several nested types declare no
 * members and only extend GameBean or Home2Bean types, so each list has its own element type while
 * sharing the parent's fields.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class HomeBean {
    private String search_hint;
    private int order_game_num;
    private int xy_game_num;
    private List<LbtBean> lbt;
    private List<NoticeBean> notice;
    private List<NewGamesBean> new_games;
    private AdsBean ads;
    /**
     * The download and recharge rankings share the RankingGamesBean element type, so code that
     * renders one list can render the other.
     */
    private List<RankingGamesBean> ranking_download_games;
    private List<RankingGamesBean> ranking_recharge_games;
    private DiscountGameAdsBean discount_game_ads;
    private List<DiscountGamesBean> discount_games;
    private List<NoDiscountGamesBean> no_discount_games;

    public String getSearch_hint() {
        return search_hint;
    }

    public int getOrder_game_num() {
        return order_game_num;
    }

    public int getXy_game_num() {
        return xy_game_num;
    }

    public List<LbtBean> getLbt() {
        return lbt;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public List<NewGamesBean> getNew_games() {
        return new_games;
    }

    public AdsBean getAds() {
        return ads;
    }

    public List<RankingGamesBean> getRanking_download_games() {
        return ranking_download_games;
    }

    public List<RankingGamesBean> getRanking_recharge_games() {
        return ranking_recharge_games;
    }

    public DiscountGameAdsBean getDiscount_game_ads() {
        return discount_game_ads;
    }

    public List<DiscountGamesBean> getDiscount_games() {
        return discount_games;
    }

    public List<NoDiscountGamesBean> getNo_discount_games() {
        return no_discount_games;
    }

    /**
     * Declares no members of its own, so all of its data and accessors come from
     * Home2Bean.LbtBean.
     */
    public static class LbtBean extends Home2Bean.LbtBean {
    }

    public static class NoticeBean extends Home2Bean.NoticeBean {
    }

    /**
     * Every field is kept as a String, including online_time, reservation and state, so callers
     * that need a number or a flag must parse it and handle null.
     */
    public static class NewGamesBean {
        private String game_id;
        private String app_id;
        private String game_name;
        private String game_intro;
        private String img;
        private String online_time;
        private String reservation;
        private String state;
        private String starter;

        public String getGame_id() {
            return game_id;
        }

        public String getApp_id() {
            return app_id;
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

        public String getState() {
            return state;
        }

        public String getStarter() {
            return starter;
        }
    }

    public static class AdsBean {
        private String ads_img;
        private String ads_url;

        public String getAds_img() {
            return ads_img;
        }

        public String getAds_url() {
            return ads_url;
        }
    }

    public static class RankingGamesBean extends GameBean {
    }

    /**
     * discount is a String, not a number, so any arithmetic on it needs parsing first.
     */
    public static class DiscountGameAdsBean {
        private String game_id;
        private String ads_img;
        private String discount;

        public String getGame_id() {
            return game_id;
        }

        public String getAds_img() {
            return ads_img;
        }

        public String getDiscount() {
            return discount;
        }
    }

    public static class DiscountGamesBean extends GameBean {
    }

    public static class NoDiscountGamesBean extends GameBean {
    }
}
