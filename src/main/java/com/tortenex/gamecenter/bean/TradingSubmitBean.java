/*
 * Holds one sale id string, null until setSale_id is called.
 */
package com.tortenex.gamecenter.bean;

public class TradingSubmitBean {
    private String sale_id;

    public String getSale_id() {
        return sale_id;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }
}
