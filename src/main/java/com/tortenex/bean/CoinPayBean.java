/*
 * Holds error as a String, not an int, plus a message.
 */
package com.tortenex.bean;

public class CoinPayBean {

    private String error;
    private String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
