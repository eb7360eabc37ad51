/*
 * Holds a list of coupons, each with a name, a description, an int price, a deadline, a status
 * string and an int full-state value.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CouponList {
    private List<CouponListBean> coupon_list;

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    public static class CouponListBean {
        private String name;
        private String des;
        /**
         * price is an int while status is a String; an unset int stays 0 rather than null.
         */
        private int price;
        private String deadline;
        private String status;
        private int is_full_state;

        public String getName() {
            return name;
        }

        public String getDes() {
            return des;
        }

        public int getPrice() {
            return price;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getStatus() {
            return status;
        }

        public int getIs_full_state() {
            return is_full_state;
        }
    }
}
