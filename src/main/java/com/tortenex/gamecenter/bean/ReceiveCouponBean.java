/*
 * Holds one int award amount, which reads 0 when never set.
 */
package com.tortenex.gamecenter.bean;

public class ReceiveCouponBean {
    private int awardmoney;

    public int getAwardmoney() {
        return awardmoney;
    }

    public void setAwardmoney(int awardmoney) {
        this.awardmoney = awardmoney;
    }
}
