/*
 * Wraps a list of record rows, each holding content, time, kfen and growth_value as strings.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class KfenRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        private String time;
        /**
         * Both amounts are Strings, so summing rows requires parsing each one and handling null.
         */
        private String kfen;
        private String growth_value;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getKfen() {
            return kfen;
        }

        public String getGrowth_value() {
            return growth_value;
        }
    }
}
