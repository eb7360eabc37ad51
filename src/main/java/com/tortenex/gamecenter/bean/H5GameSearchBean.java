/*
 * Wraps one list of H5GameBean entries under games.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class H5GameSearchBean {
    private List<H5GameBean> games;

    public List<H5GameBean> getGames() {
        return games;
    }
}
