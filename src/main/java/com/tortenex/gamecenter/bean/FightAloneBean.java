/*
 * Holds eight string values for one coupon offer: id, icon, name, face and sale money, discount,
 * needed count and rebate. All are unparsed text, so numeric values such as need_count must be
 * parsed by the caller.
 */
package com.tortenex.gamecenter.bean;

public class FightAloneBean {

    private String coupon_id;
    private String coupon_icon;
    private String coupon_name;
    /**
     * face_money, sale_money and discount are stored independently, and nothing here derives one
     * from another, so they can disagree if mismatched values are set.
     */
    private String face_money;
    private String sale_money;
    private String discount;
    /**
     * Text, not an int, so an empty or non-numeric value is stored without error.
     */
    private String need_count;
    private String rebate;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_icon() {
        return coupon_icon;
    }

    public void setCoupon_icon(String coupon_icon) {
        this.coupon_icon = coupon_icon;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getFace_money() {
        return face_money;
    }

    public void setFace_money(String face_money) {
        this.face_money = face_money;
    }

    public String getSale_money() {
        return sale_money;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getNeed_count() {
        return need_count;
    }

    public void setNeed_count(String need_count) {
        this.need_count = need_count;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }
}
