/*
 * Holds one int, usercoin, carried by getQxzCoin responses; it starts at 0.
 */
package com.tortenex.userinfolibrary.entity;

public final class CoinEntity {

    private int usercoin;

    public int getUsercoin() {
        return usercoin;
    }

    public void setUsercoin(int usercoin) {
        this.usercoin = usercoin;
    }
}
