/*
 * Wraps a list of games, each extending GameBean with an int version_code that defaults to 0 when
 * unset.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class NeedUpdateGamesBean {

    private List<UpdateGamesBean> update_games;

    public List<UpdateGamesBean> getUpdate_games() {
        return update_games;
    }

    public static class UpdateGamesBean extends GameBean {

        private int version_code;

        public int getVersion_code() {
            return version_code;
        }
    }
}
