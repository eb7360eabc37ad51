/*
 * Holds a single-coupon response with an error code and one coupon's name and price; unlike
 * CouponList it has no message and no id.
 */
package com.tortenex.h5sdk.bean;

public class IsCouponBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String price;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
