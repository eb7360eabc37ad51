/*
 * Read-only reply carrying one coin count as an int.
 */
package com.tortenex.gamecenter.bean;

public class SignResponseBean {

    private int coin;

    public int getCoin() {
        return coin;
    }
}
