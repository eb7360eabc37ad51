/*
 * Wraps a list of point records, each with content, time and point stored as strings.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class IntegralRecordBean {
    private List<PointArrBean> point_arr;

    public List<PointArrBean> getPoint_arr() {
        return point_arr;
    }

    public static class PointArrBean {
        private String content;
        private String time;
        /**
         * point is a String, so totals must be parsed from it and may meet null.
         */
        private String point;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getPoint() {
            return point;
        }
    }
}
