/*
 * Groups one game's header data with a list of coupon offers. GameInfoBean carries icon, name,
 * coupon count, time and rule text. Each CouponArrBean carries three price strings, a percentage
 * string, a name, a description and an id. Every value is a string with no parsing or validation,
 * and the list is held by reference.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CouponListBean {

    /**
     * Null until set; the getter returns the same object that was stored.
     */
    private GameInfoBean game_info;
    private List<CouponArrBean> coupon_arr;

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }

    public List<CouponArrBean> getCoupon_arr() {
        return coupon_arr;
    }

    public void setCoupon_arr(List<CouponArrBean> coupon_arr) {
        this.coupon_arr = coupon_arr;
    }

    /**
     * Static nested, so instances need no outer CouponListBean; coupon_num is text rather than a
     * number, so a count must be parsed before use.
     */
    public static class GameInfoBean {
        private String icon;
        private String game_name;
        private String coupon_num;
        private String active_time;
        private String active_rule;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(String coupon_num) {
            this.coupon_num = coupon_num;
        }

        public String getActive_time() {
            return active_time;
        }

        public void setActive_time(String active_time) {
            this.active_time = active_time;
        }

        public String getActive_rule() {
            return active_rule;
        }

        public void setActive_rule(String active_rule) {
            this.active_rule = active_rule;
        }
    }

    /**
     * One coupon offer; coin_price, ractual_price and real_price are kept side by side as unparsed
     * strings, so any comparison among them must be done by the caller after parsing.
     */
    public static class CouponArrBean {
        private String coin_price;
        private String ractual_price;
        private String real_price;
        /**
         * Percentage kept as text; nothing here attaches a unit or range to it.
         */
        private String remaind_percent;
        private String good_name;
        private String good_desc;
        /**
         * The id is a string, so matching ids is string equality rather than numeric comparison.
         */
        private String coupon_id;

        public String getCoin_price() {
            return coin_price;
        }

        public void setCoin_price(String coin_price) {
            this.coin_price = coin_price;
        }

        public String getRactual_price() {
            return ractual_price;
        }

        public void setRactual_price(String ractual_price) {
            this.ractual_price = ractual_price;
        }

        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        public String getRemaind_percent() {
            return remaind_percent;
        }

        public void setRemaind_percent(String remaind_percent) {
            this.remaind_percent = remaind_percent;
        }

        public String getGood_name() {
            return good_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public String getGood_desc() {
            return good_desc;
        }

        public void setGood_desc(String good_desc) {
            this.good_desc = good_desc;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }
    }
}
