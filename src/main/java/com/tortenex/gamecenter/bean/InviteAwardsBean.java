/*
 * Holds invitation reward data: a share link, progress figures and a list of award entries. Only
 * last_time and an award's state have setters, so these two are the values callers can change
 * after the object is filled, for example to record a new time or update one award's state.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class InviteAwardsBean {
    /**
     * Stored as a long, unlike the String times in neighbouring beans; this class does not fix its
     * unit.
     */
    private long last_time;
    private String share_url;
    private int percentage;
    private String gold_pools;
    private int friends;
    private List<AwardsBean> awards;

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getGold_pools() {
        return gold_pools;
    }

    public int getFriends() {
        return friends;
    }

    public List<AwardsBean> getAwards() {
        return awards;
    }

    public static class AwardsBean {
        private String id;
        private String name;
        private String icon;
        private String gold;
        private int condition;
        private int state;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getGold() {
            return gold;
        }

        public int getCondition() {
            return condition;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
