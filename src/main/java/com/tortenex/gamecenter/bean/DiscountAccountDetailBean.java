/*
 * Holds one game's details and the list of coupons offered for it. Each coupon carries a select
 * flag that, unlike the rest of the data, can be changed after loading, so callers can toggle
 * which entries are marked.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class DiscountAccountDetailBean {
    private GameInfoBean game_info;
    private List<CouponListBean> coupon_list;

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    public static class GameInfoBean {
        private String game_id;
        private String app_id;
        private String game_name;
        private String icon;
        private String game_desc;
        private String pkg;
        private String xu_discount;
        /**
         * has_fight_alone is a primitive boolean, so an unset value reads false.
         */
        private boolean has_fight_alone;

        public String getGame_id() {
            return game_id;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public String getPkg() {
            return pkg;
        }

        public String getXu_discount() {
            return xu_discount;
        }

        public boolean isHas_fight_alone() {
            return has_fight_alone;
        }
    }

    public static class CouponListBean {
        private String goods_id;
        private String coupon_name;
        /**
         * sale_money and discount are Strings and are not parsed here.
         */
        private String sale_money;
        private String discount;
        /**
         * select is the only mutable field. Nothing here keeps at most one coupon selected, so a
         * caller that wants a single choice must clear the others itself.
         */
        private boolean select;

        public String getGoods_id() {
            return goods_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getSale_money() {
            return sale_money;
        }

        public String getDiscount() {
            return discount;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
