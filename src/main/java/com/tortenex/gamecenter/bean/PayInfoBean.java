/*
 * Pairs a list of activity entries with a list of money amounts held as strings; the class only
 * stores them.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class PayInfoBean {
    /**
     * Both lists are null until set and are kept by reference.
     */
    private List<ActivityListBean> activity_list;
    private List<String> money_list;

    public List<ActivityListBean> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(List<ActivityListBean> activity_list) {
        this.activity_list = activity_list;
    }

    public List<String> getMoney_list() {
        return money_list;
    }

    public void setMoney_list(List<String> money_list) {
        this.money_list = money_list;
    }

    /**
     * One activity entry; besides a name and a discount it carries a selected money amount that
     * starts at "0".
     */
    public static class ActivityListBean {

        private String activity_name, activity_discount;
        /**
         * Defaults to 1, not 0, so an entry whose type is never set reads as type 1.
         */
        private int activity_type = 1;
        /**
         * Starts as the string "0" rather than null, so reading it before any setter call yields
         * "0" and parsing it gives 0 without a null check.
         */
        private String selectMoney = "0";

        public String getSelectMoney() {
            return selectMoney;
        }

        public void setSelectMoney(String selectMoney) {
            this.selectMoney = selectMoney;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getActivity_discount() {
            return activity_discount;
        }

        public void setActivity_discount(String activity_discount) {
            this.activity_discount = activity_discount;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }
    }
}
