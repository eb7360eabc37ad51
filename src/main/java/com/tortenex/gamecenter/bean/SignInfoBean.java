/*
 * Holds sign-in data: summary strings, a flag for whether today can be signed, a replenish count,
 * a list of name and coin pairs, and a list of per-day sign records whose int status is meant to
 * take one of the eight STATUS constants. The class never checks or changes a status; it only
 * stores what it is given.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class SignInfoBean {

    /**
     * Eight status codes numbered 0 to 7, four with a SIGN prefix and four with an AWARD prefix.
     */
    public static final int STATUS_SIGN_AVAILABLE = 0;
    public static final int STATUS_SIGN_DONE = 1;
    public static final int STATUS_SIGN_REPLENISH = 2;
    public static final int STATUS_SIGN_INVALID = 3;
    public static final int STATUS_AWARD_AVAILABLE = 4;
    public static final int STATUS_AWARD_DONE = 5;
    public static final int STATUS_AWARD_INVALID = 6;
    public static final int STATUS_AWARD_NEED_REPLENISH = 7;

    private String online_time;
    private String coin_sum;
    private String today_signid;
    /**
     * Primitive boolean, false until set, as is isShow below.
     */
    private boolean today_can_sign;
    private List<ShowArrBean> show_arr;
    private List<SignArrBean> sign_arr;
    /**
     * Its getter is named isIsShow and its setter setIsShow.
     */
    private boolean isShow;
    /**
     * Int that reads 0 when never set.
     */
    private int replenish_count;

    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getToday_signid() {
        return today_signid;
    }

    public void setToday_signid(String today_signid) {
        this.today_signid = today_signid;
    }

    public boolean isToday_can_sign() {
        return today_can_sign;
    }

    public void setToday_can_sign(boolean today_can_sign) {
        this.today_can_sign = today_can_sign;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public String getCoin_sum() {
        return coin_sum;
    }

    public void setCoin_sum(String coin_sum) {
        this.coin_sum = coin_sum;
    }

    public int getReplenish_count() {
        return replenish_count;
    }

    public void setReplenish_count(int replenish_count) {
        this.replenish_count = replenish_count;
    }

    public List<ShowArrBean> getShow_arr() {
        return show_arr;
    }

    public void setShow_arr(List<ShowArrBean> show_arr) {
        this.show_arr = show_arr;
    }

    public List<SignArrBean> getSign_arr() {
        return sign_arr;
    }

    public void setSign_arr(List<SignArrBean> sign_arr) {
        this.sign_arr = sign_arr;
    }

    /**
     * Pairs a nickname with a coin value, both kept as strings.
     */
    public static class ShowArrBean {

        private String usernick;
        private String coin;

        public String getUsernick() {
            return usernick;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }

    /**
     * One day's record; status is a plain int, so nothing limits it to the 0 to 7 range of the
     * constants above.
     */
    public static class SignArrBean {

        private String day;
        /**
         * Defaults to 0, which equals STATUS_SIGN_AVAILABLE, so a record whose status was never
         * set reads as that status rather than as an unknown one.
         */
        private int status;
        private String signid;
        private String coin;

        public String getSignid() {
            return signid;
        }

        public void setSignid(String signid) {
            this.signid = signid;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }
}
