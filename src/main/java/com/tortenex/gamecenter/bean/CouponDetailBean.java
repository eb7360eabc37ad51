/*
 * Holds one coupon's game icon and name, coupon id, goods name and description, several prices and
 * a remaining percentage.
 */
package com.tortenex.gamecenter.bean;

public class CouponDetailBean {
    private String icon;
    private String game_name;
    private String coupon_id;
    private String good_name;
    private String good_desc;
    /**
     * Every price and the percentage are Strings, so any comparison or sum must parse them first;
     * nothing here checks one price against another.
     */
    private String real_price;
    private String ractual_price;
    private String coin_price;
    private String remaind_percent;

    public String getIcon() {
        return icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getGood_desc() {
        return good_desc;
    }

    public String getReal_price() {
        return real_price;
    }

    public String getRactual_price() {
        return ractual_price;
    }

    public String getCoin_price() {
        return coin_price;
    }

    public String getRemaind_percent() {
        return remaind_percent;
    }
}
