/*
 * Wraps one boolean that is public and also exposed through isExchange and setExchange, so it can
 * be written either way.
 */
package com.tortenex.gamecenter.bean;

public class ExVoucherBean {

    public boolean exchange;

    public boolean isExchange() {
        return exchange;
    }

    public void setExchange(boolean exchange) {
        this.exchange = exchange;
    }
}
