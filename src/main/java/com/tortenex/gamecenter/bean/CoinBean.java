/*
 * Final holder of one int coin count, which reads 0 until set.
 */
package com.tortenex.gamecenter.bean;

public final class CoinBean {
    private int usercoin;

    public int getUsercoin() {
        return usercoin;
    }

    public void setUsercoin(int usercoin) {
        this.usercoin = usercoin;
    }
}
