/*
 * Holds a welfare page URL and a list of games that inherit every GameBean field and add a single
 * flag string.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class BenefitsGameListBean {
    private String welfare_url;
    private List<WelfareGamesBean> welfare_games;

    public String getWelfare_url() {
        return welfare_url;
    }

    public List<WelfareGamesBean> getWelfare_games() {
        return welfare_games;
    }

    public static class WelfareGamesBean extends GameBean {
        private String flag;

        public String getFlag() {
            return flag;
        }
    }
}
