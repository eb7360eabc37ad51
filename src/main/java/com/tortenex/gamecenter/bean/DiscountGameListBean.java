/*
 * Wraps one list of discount game entries, stored and returned by reference.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class DiscountGameListBean {

    private List<DiscountGamesBean> discount_games;

    public List<DiscountGamesBean> getDiscount_games() {
        return discount_games;
    }

    public void setDiscount_games(List<DiscountGamesBean> discount_games) {
        this.discount_games = discount_games;
    }

    /**
     * Inherits all GameBean state and defaults and adds nothing.
     */
    public static class DiscountGamesBean extends GameBean {

    }

}
