/*
 * Three String values per record: an id, an amount and a daytime value. Nothing is parsed here, so
 * the amount or time must be converted by whoever reads them.
 */
package com.tortenex.gamecenter.bean;

public class RebateMoneyBean {

    private String chong_id;
    private String money;
    private String daytime;

    public String getChong_id() {
        return chong_id;
    }

    public void setChong_id(String chong_id) {
        this.chong_id = chong_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }


}
