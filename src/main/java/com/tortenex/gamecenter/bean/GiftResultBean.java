/*
 * Holds the result of a gift request: a code string, an app_ad string and a list of coupons. Only
 * the nested coupon type implements Serializable, so a single coupon can go into a Bundle or
 * Intent as a Serializable while the outer bean cannot.
 */
package com.tortenex.gamecenter.bean;

import java.io.Serializable;
import java.util.List;

public class GiftResultBean {
    private String grab_code;
    private String app_ad;
    private List<CouponsBean> coupons;

    public String getGrab_code() {
        return grab_code;
    }

    public String getApp_ad() {
        return app_ad;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    /**
     * Every field is a String, which is itself Serializable, so the whole object can be
     * serialized.
     */
    public static class CouponsBean implements Serializable {
        private String coupon_id;
        private String game_name;
        private String icon;
        private String coupon_desc;
        private String dead_time;
        private String discount;
        private String bt_ratio;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getCoupon_desc() {
            return coupon_desc;
        }

        public String getDead_time() {
            return dead_time;
        }

        public String getDiscount() {
            return discount;
        }

        public String getBt_ratio() {
            return bt_ratio;
        }
    }
}
