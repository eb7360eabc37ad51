/*
 * Holds one game entry and one coupon summary. The game entry extends GameBean with an is_h5game
 * flag.
 */
package com.tortenex.gamecenter.bean;

public class MyInfoBean {

    private GameArrBean game_arr;
    private CouponArrBean coupon_arr;

    public GameArrBean getGame_arr() {
        return game_arr;
    }

    public CouponArrBean getCoupon_arr() {
        return coupon_arr;
    }

    public static class GameArrBean extends GameBean {

        private boolean is_h5game;

        public boolean isIs_h5game() {
            return is_h5game;
        }
    }

    public static class CouponArrBean {

        /**
         * all_price is a String, so totals need parsing before any arithmetic.
         */
        private String all_price;

        public String getAll_price() {
            return all_price;
        }
    }
}
