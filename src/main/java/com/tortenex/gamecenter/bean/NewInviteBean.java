/*
 * Plain holder for invite figures, two URLs and a time value; it only stores and returns values
 * and checks nothing.
 */
package com.tortenex.gamecenter.bean;

public class NewInviteBean {

    /**
     * Counts and sums are kept as String, so any arithmetic on them has to parse first and handle
     * null or non-numeric text.
     */
    private String friends_num;
    private String gold_sum;
    private String game_url;
    private String share_url;
    /**
     * The only non-String field; as a primitive long it reads 0 rather than null when never set.
     */
    private long last_time;

    public String getFriends_num() {
        return friends_num;
    }

    public void setFriends_num(String friends_num) {
        this.friends_num = friends_num;
    }

    public String getGold_sum() {
        return gold_sum;
    }

    public void setGold_sum(String gold_sum) {
        this.gold_sum = gold_sum;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

}
