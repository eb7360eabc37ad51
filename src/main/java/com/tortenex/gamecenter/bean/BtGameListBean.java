/*
 * Pairs a single bt_url string with a list of game entries; the setter and getter store and return
 * the same list object, so callers share it.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class BtGameListBean {

    private String bt_url;
    private List<BtGamesBean> bt_games;

    public String getBt_url() {
        return bt_url;
    }

    public void setBt_url(String bt_url) {
        this.bt_url = bt_url;
    }

    public List<BtGamesBean> getBt_games() {
        return bt_games;
    }

    public void setBt_games(List<BtGamesBean> bt_games) {
        this.bt_games = bt_games;
    }

    /**
     * Inherits every GameBean field and default unchanged and declares nothing of its own.
     */
    public static class BtGamesBean extends GameBean {

    }
}
