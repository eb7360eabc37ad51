/*
 * Holds a list of records, each with registration and day time strings, a money amount kept as a
 * String, and an int state.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class ApplyRecordListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String regtime;
        private String daytime;
        /**
         * money stays a String, so callers must parse it before doing arithmetic.
         */
        private String money;
        private int state;

        public String getRegtime() {
            return regtime;
        }

        public String getDaytime() {
            return daytime;
        }

        public String getMoney() {
            return money;
        }

        public int getState() {
            return state;
        }
    }
}
