/*
 * Holds a cost summary of a game name and two money strings, plus a list of line items. Each line
 * item carries info, money, coupon payment and time strings and an int style. Amounts stay
 * strings, so any arithmetic on them needs parsing by the caller.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CostDetailBean {
    /**
     * These values go with ArrListBean.style; that int field defaults to 0, so an item whose style
     * is never set equals STYLE_RMB.
     */
    public static final int STYLE_RMB = 0;
    public static final int STYLE_COUPON = 1;
    private String gamename;
    private String realmoney;
    private String realpay;
    /**
     * Stored and returned as the same list object; null until set.
     */
    private List<ArrListBean> arr_list;

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getRealmoney() {
        return realmoney;
    }

    public void setRealmoney(String realmoney) {
        this.realmoney = realmoney;
    }

    public String getRealpay() {
        return realpay;
    }

    public void setRealpay(String realpay) {
        this.realpay = realpay;
    }

    public List<ArrListBean> getArr_list() {
        return arr_list;
    }

    public void setArr_list(List<ArrListBean> arr_list) {
        this.arr_list = arr_list;
    }

    /**
     * Static nested class, so an item can be built without an enclosing CostDetailBean instance.
     */
    public static class ArrListBean {
        private String info;
        private String money;
        private String couponpay;
        private String paytime;
        /**
         * Plain int with no range check, so values other than 0 and 1 are kept as given.
         */
        private int style;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCouponpay() {
            return couponpay;
        }

        public void setCouponpay(String couponpay) {
            this.couponpay = couponpay;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }
}
