/*
 * Carries a single int gold value, which is 0 when unset, with no setter.
 */
package com.tortenex.gamecenter.bean;

public class InviteSuccessBean {
    private int gold;

    public int getGold() {
        return gold;
    }
}
