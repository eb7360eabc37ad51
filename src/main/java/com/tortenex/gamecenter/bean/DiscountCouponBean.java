/*
 * Extends GameBean without adding any field or method.
 */
package com.tortenex.gamecenter.bean;

public class DiscountCouponBean extends GameBean {
}
