/*
 * Wraps a single list of GameBean entries and nothing else.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CategoryGamesBean {
    private List<GameBean> list;

    public List<GameBean> getList() {
        return list;
    }
}
