/*
 * Wraps a single coupon flag that reads false when unset.
 */
package com.tortenex.gamecenter.bean;

public class GrabBean {
    private boolean coupon;

    public boolean isCoupon() {
        return coupon;
    }
}
