/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package com.tortenex.gamecenter.bean;

public class NewDiscountBean {
}
