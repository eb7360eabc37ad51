/*
 * Declares no fields or methods, so it carries no data.
 */
package com.tortenex.gamecenter.bean;

public class VoucherBean {
}
