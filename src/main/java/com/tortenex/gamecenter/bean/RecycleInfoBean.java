/*
 * Holds nine String values for one game: a name, a real pay amount, a ratio, and two parallel
 * groups of info, ratio and back values, one for coins and one for RMB. The class computes
 * nothing; each value is stored and returned as given.
 */
package com.tortenex.gamecenter.bean;

public class RecycleInfoBean {

    /**
     * All fields start as null and hold text, so any arithmetic on amounts or ratios needs parsing
     * and a null check.
     */
    private String gamename;
    private String realpay;
    private String ratio;
    /**
     * Coin group; its three fields mirror the RMB group below, so a field added to one group has
     * no counterpart in the other unless it is added there too.
     */
    private String coin_info;
    private String coin_ratio;
    private String coin_back;
    private String rmb_info;
    private String rmb_ratio;
    private String rmb_back;

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getRealpay() {
        return realpay;
    }

    public void setRealpay(String realpay) {
        this.realpay = realpay;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getCoin_info() {
        return coin_info;
    }

    public void setCoin_info(String coin_info) {
        this.coin_info = coin_info;
    }

    public String getCoin_ratio() {
        return coin_ratio;
    }

    public void setCoin_ratio(String coin_ratio) {
        this.coin_ratio = coin_ratio;
    }

    public String getCoin_back() {
        return coin_back;
    }

    public void setCoin_back(String coin_back) {
        this.coin_back = coin_back;
    }

    public String getRmb_info() {
        return rmb_info;
    }

    public void setRmb_info(String rmb_info) {
        this.rmb_info = rmb_info;
    }

    public String getRmb_ratio() {
        return rmb_ratio;
    }

    public void setRmb_ratio(String rmb_ratio) {
        this.rmb_ratio = rmb_ratio;
    }

    public String getRmb_back() {
        return rmb_back;
    }

    public void setRmb_back(String rmb_back) {
        this.rmb_back = rmb_back;
    }
}
