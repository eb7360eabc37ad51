/*
 * Holds search results as two lists, matched GameBean entries and GameTipBean tips; both are null
 * until filled.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class NewSearchBean {

    private List<GameBean> games;
    private List<GameTipBean> tips;

    public List<GameBean> getGames() {
        return games;
    }

    public List<GameTipBean> getTips() {
        return tips;
    }
}
