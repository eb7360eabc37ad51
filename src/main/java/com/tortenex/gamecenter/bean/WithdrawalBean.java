/*
 * Read-only reply carrying one gold_sum int.
 */
package com.tortenex.gamecenter.bean;

public class WithdrawalBean {

    private int gold_sum;

    public int getGold_sum() {
        return gold_sum;
    }
}
