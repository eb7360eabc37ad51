/*
 * Groups three lists: two of GameBean and one of GiftListBean. Each is null until filled, since
 * the class has no setters.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class HomeWelfareBean {
    private List<GameBean> first_charge_games;
    private List<GameBean> coupon_games;
    private List<GiftListBean> grabs;

    public List<GameBean> getFirst_charge_games() {
        return first_charge_games;
    }

    public List<GameBean> getCoupon_games() {
        return coupon_games;
    }

    public List<GiftListBean> getGrabs() {
        return grabs;
    }
}
