/*
 * Final holder of a single String value; being final, it cannot be subclassed.
 */
package com.tortenex.gamecenter.bean;

public final class QiGuoCoinBean {

    private String qiguo_coin;

    public String getQiguo_coin() {
        return qiguo_coin;
    }

    public void setQiguo_coin(String qiguo_coin) {
        this.qiguo_coin = qiguo_coin;
    }
}
