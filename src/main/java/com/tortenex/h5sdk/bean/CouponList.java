/*
 * Holds a parsed coupon-list response: an error code, a message and a list of coupons, each with
 * an id, a name and a price.
 */
package com.tortenex.h5sdk.bean;

import java.util.List;

public class CouponList {

    private int error;
    private String msg;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon; the price stays a string, so callers must parse it before doing arithmetic.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
