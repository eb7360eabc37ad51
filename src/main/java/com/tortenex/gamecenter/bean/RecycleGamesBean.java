/*
 * Read-only holder of two game lists, can_arr of MatchesBean and no_can_arr of NonMatchesBean,
 * where both entry types build on RecycleGameBean.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class RecycleGamesBean {

    private List<MatchesBean> can_arr;
    private List<NonMatchesBean> no_can_arr;

    public List<MatchesBean> getCan_arr() {
        return can_arr;
    }

    public List<NonMatchesBean> getNo_can_arr() {
        return no_can_arr;
    }

    /**
     * Same fields as NonMatchesBean plus the can_apply flag, so it can be used wherever a
     * NonMatchesBean is expected.
     */
    public static class MatchesBean extends NonMatchesBean {

        private boolean can_apply;

        public boolean isCan_apply() {
            return can_apply;
        }
    }

    public static class NonMatchesBean extends RecycleGameBean {

        /**
         * Amounts are kept as strings and are not parsed here.
         */
        private String realpay;
        private String regame_paymoney;
        private String regame_style;

        public String getRealpay() {
            return realpay;
        }

        public String getRegame_paymoney() {
            return regame_paymoney;
        }

        public String getRegame_style() {
            return regame_style;
        }
    }
}
