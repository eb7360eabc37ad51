/*
 * Holds a game's detail page data: one large info block and a list of services. The info block
 * mixes identifiers, download data, coupon, gift, recycle and first-charge offers, and share
 * texts. Numeric-looking values such as size, download count and discounts arrive as Strings.
 * Flags and a few counters are primitives that read 0 or false when unset. Each service carries a
 * name, a time and a new flag.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class GameHomeBean {
    private GameInfoBean game_info;
    private List<Services> services;

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public List<Services> getServices() {
        return services;
    }

    public static class GameInfoBean {
        /**
         * app_id and appid are separate fields with separate getters, and nothing here relates
         * them, so a caller must pick the one it needs.
         */
        private String app_id;
        private String appid;
        private String game_name;
        private String icon;
        private String desc;
        private String category;
        private String vendor;
        private String size;
        private String game_pkg;
        private String download_url;
        private String download_count;
        private String instructions;
        private String xuan_img;
        /**
         * big_area, login_sta and state are ints with no named constants here; an unset value
         * reads 0.
         */
        private int big_area;
        private int login_sta;
        private int state;
        private String reservation;
        private String coupon_price;
        /**
         * coupon_remained is an int while coupon_price is a String, so only the count can be
         * compared without parsing.
         */
        private int coupon_remained;
        private String coupon_url;
        private String gamefuwustyle;
        /**
         * Each offer flag sits beside its text: has_gift with gift_content, can_recycle with
         * recycle_discount, and has_first_charge with first_charge_discount. Nothing here links
         * them, so the text may be set while the flag is false.
         */
        private boolean has_gift;
        private String gift_content;
        private boolean can_recycle;
        private String recycle_discount;
        private boolean has_first_charge;
        private String first_charge_discount;
        private String share_title;
        private String share_content;
        private String share_img;
        private String share_url;

        public String getApp_id() {
            return app_id;
        }

        public String getAppid() {
            return appid;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public String getCategory() {
            return category;
        }

        public String getVendor() {
            return vendor;
        }

        public String getSize() {
            return size;
        }

        public String getGame_pkg() {
            return game_pkg;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getDownload_count() {
            return download_count;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getXuan_img() {
            return xuan_img;
        }

        public int getBig_area() {
            return big_area;
        }

        public int getLogin_sta() {
            return login_sta;
        }

        public int getState() {
            return state;
        }

        public String getReservation() {
            return reservation;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public int getCoupon_remained() {
            return coupon_remained;
        }

        public String getCoupon_url() {
            return coupon_url;
        }

        public String getGamefuwustyle() {
            return gamefuwustyle;
        }

        public boolean isHas_gift() {
            return has_gift;
        }

        public String getGift_content() {
            return gift_content;
        }

        public boolean isCan_recycle() {
            return can_recycle;
        }

        public String getRecycle_discount() {
            return recycle_discount;
        }

        public boolean isHas_first_charge() {
            return has_first_charge;
        }

        public String getFirst_charge_discount() {
            return first_charge_discount;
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

    public static class Services {
        private String service_name;
        private String time;
        private boolean is_new;

        /**
         * This getter is named is_new(), the same as the field, rather than with the is prefix the
         * other boolean getters in these beans use.
         */
        public boolean is_new() {
            return is_new;
        }

        public String getService_name() {
            return service_name;
        }

        public String getTime() {
            return time;
        }
    }
}
