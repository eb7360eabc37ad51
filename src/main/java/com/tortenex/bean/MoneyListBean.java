/*
 * Has no fields or methods and so holds no values.
 */
package com.tortenex.bean;

public class MoneyListBean {
}
