/*
 * Wraps a list of small game records, each with an id, an icon string and a flag for H5 games.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class OtherGamesBean {

    /**
     * Null until setGames is called; the list is stored and returned as given, not copied.
     */
    private List<GamesBean> games;

    public List<GamesBean> getGames() {
        return games;
    }

    public void setGames(List<GamesBean> games) {
        this.games = games;
    }

    public static class GamesBean {

        private String game_id;
        /**
         * Primitive boolean, so a record that was never given the flag reads as false.
         */
        private boolean is_h5game;
        private String icon;

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public boolean isIs_h5game() {
            return is_h5game;
        }

        public void setIs_h5game(boolean is_h5game) {
            this.is_h5game = is_h5game;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
