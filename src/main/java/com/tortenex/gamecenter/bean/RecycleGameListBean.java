/*
 * Holds one URL string and a list of recyclable game entries.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class RecycleGameListBean {

    private String recycle_url;
    private List<RecycleGamesBean> recycle_games;

    public String getRecycle_url() {
        return recycle_url;
    }

    public void setRecycle_url(String recycle_url) {
        this.recycle_url = recycle_url;
    }

    public List<RecycleGamesBean> getRecycle_games() {
        return recycle_games;
    }

    public void setRecycle_games(List<RecycleGamesBean> recycle_games) {
        this.recycle_games = recycle_games;
    }

    /**
     * Adds nothing to GameBean; it only gives recycle_games its own element type, so plain
     * GameBean instances cannot be put in that list.
     */
    public static class RecycleGamesBean extends GameBean{

    }
}
