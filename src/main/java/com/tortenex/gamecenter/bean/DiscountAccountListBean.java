/*
 * Holds one listed game's app id, name, description, icon and two discount values, first and xu,
 * all as Strings.
 */
package com.tortenex.gamecenter.bean;

public class DiscountAccountListBean {
    private String app_id;
    private String game_name;
    private String game_desc;
    private String icon;
    /**
     * Discounts are kept as text, so comparing or applying them requires parsing first.
     */
    private String first_discount;
    private String xu_discount;

    public String getApp_id() {
        return app_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getFirst_discount() {
        return first_discount;
    }

    public String getXu_discount() {
        return xu_discount;
    }
}
