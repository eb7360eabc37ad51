/*
 * Read-only view of one game's subscription data: a GameArrBean game, coupon and privilege lists,
 * a subscribe_cellphone string and an is_reserved flag.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class SubscribeInfoBean {

    private GameArrBean game_arr;
    private List<CouponsBean> coupons;
    private List<GamePrivilegeBean> privileges;
    private String subscribe_cellphone;
    private boolean is_reserved;

    public GameArrBean getGame_arr() {
        return game_arr;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public List<GamePrivilegeBean> getPrivileges() {
        return privileges;
    }

    public String getSubscribe_cellphone() {
        return subscribe_cellphone;
    }

    public boolean is_reserved() {
        return is_reserved;
    }

    /**
     * A different class from RecycleResultBean.GameArrBean despite the same simple name; this one
     * extends GameBean.
     */
    public static class GameArrBean extends GameBean {

        private String info;
        private String order_user_num;
        private String grab_info;
        /**
         * The only field in the file with a setter, so it can be changed after the object is
         * filled.
         */
        private int has_reserved;

        public String getInfo() {
            return info;
        }

        public String getOrder_user_num() {
            return order_user_num;
        }

        public String getGrab_info() {
            return grab_info;
        }

        public int getHas_reserved() {
            return has_reserved;
        }

        public void setHas_reserved(int has_reserved) {
            this.has_reserved = has_reserved;
        }
    }

    /**
     * Coupon entry with an int type code and count plus amount and info strings; nothing here
     * interprets the type values.
     */
    public static class CouponsBean {

        private int type;
        private String amount;
        private int count;
        private String info;

        public int getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public int getCount() {
            return count;
        }

        public String getInfo() {
            return info;
        }
    }
}
