/*
 * Three int constants, 0 to 2; the class holds no state.
 */
package com.tortenex.gamecenter.bean;

public class DiscountTag {
    public static final int NORMAL = 0;
    public static final int DISCOUNT = 1;
    public static final int COUPON = 2;
}
