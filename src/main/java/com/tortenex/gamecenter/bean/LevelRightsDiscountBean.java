/*
 * Holds a vip_info string and a vip_one_list of entries. Each entry has text fields, use counts
 * stored as Strings and an int status.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class LevelRightsDiscountBean {
    private String vip_info;
    private List<VipOneListBean> vip_one_list;

    public String getVip_info() {
        return vip_info;
    }

    public List<VipOneListBean> getVip_one_list() {
        return vip_one_list;
    }

    public static class VipOneListBean {
        private String id;
        private String name;
        private String image_url;
        private String have_use_num;
        private String can_use_num;
        private String dead_time_text;
        /**
         * status is the only field here with a setter, so it is the one value callers can change
         * after the entry is filled, for example to update an entry's state in place without
         * reloading it.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getHave_use_num() {
            return have_use_num;
        }

        public String getCan_use_num() {
            return can_use_num;
        }

        public String getDead_time_text() {
            return dead_time_text;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
