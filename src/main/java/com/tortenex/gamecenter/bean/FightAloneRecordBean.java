/*
 * Holds a coupon's icon, name, start time and sale price, current and needed counts, an int state,
 * a discount, a toast text, share texts and a list of timed purchase entries.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class FightAloneRecordBean {
    private String coupon_icon;
    private String coupon_name;
    private String start_time;
    private String sale_money;
    /**
     * current_count and need_count are Strings, so working out how many are still needed requires
     * parsing; for example, "3" and "5" give 2.
     */
    private String current_count;
    private String need_count;
    private int state;
    private String discount;
    private String toast;
    /**
     * The four share fields match those of FightAloneShareBean by name, but they are separate
     * fields, not that type.
     */
    private String share_title;
    private String share_content;
    private String share_img;
    private String share_url;
    private List<PurchasingRecordsBean> purchasing_records;

    public String getCoupon_icon() {
        return coupon_icon;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getSale_money() {
        return sale_money;
    }

    public String getCurrent_count() {
        return current_count;
    }

    public String getNeed_count() {
        return need_count;
    }

    public int getState() {
        return state;
    }

    public String getDiscount() {
        return discount;
    }

    public String getToast() {
        return toast;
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

    public List<PurchasingRecordsBean> getPurchasing_records() {
        return purchasing_records;
    }

    /**
     * Each purchasing record is a time string and a description string, kept in the order given.
     */
    public static class PurchasingRecordsBean {
        private String time;
        private String desc;

        public String getTime() {
            return time;
        }

        public String getDesc() {
            return desc;
        }
    }
}
