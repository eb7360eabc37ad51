/*
 * Read-only holder for recommended games, grouped into GameInfoBean entries that each pair a time
 * string with its list of games.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class RecommendGameBean {

    private List<GameInfoBean> gameInfo;

    public List<GameInfoBean> getGameInfo() {
        return gameInfo;
    }

    public static class GameInfoBean {

        private String time;
        private List<GameListBean> gameList;

        public String getTime() {
            return time;
        }

        public List<GameListBean> getGameList() {
            return gameList;
        }

        /**
         * Adds nothing to GameBean.
         */
        public static class GameListBean extends GameBean {
        }
    }
}
