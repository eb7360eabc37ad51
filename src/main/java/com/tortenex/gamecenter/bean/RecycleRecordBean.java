/*
 * Read-only record of one entry: game name, price and time as strings, a reason text and an int
 * state code that nothing here interprets.
 */
package com.tortenex.gamecenter.bean;

public class RecycleRecordBean {

    private String gamename;
    private String price;
    private String time;
    private String reason;
    private int state;

    public String getGamename() {
        return gamename;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getReason() {
        return reason;
    }

    public int getState() {
        return state;
    }
}
