/*
 * Read-only list of WithdrawalsBean, each a time, money and message string plus an int state code
 * that nothing here interprets.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class WithdrawalRecordBean {

    private List<WithdrawalsBean> withdrawals;

    public List<WithdrawalsBean> getWithdrawals() {
        return withdrawals;
    }

    public static class WithdrawalsBean {

        private String time;
        private String money;
        private String msg;
        private int state;

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }

        public String getMsg() {
            return msg;
        }

        public int getState() {
            return state;
        }
    }
}
