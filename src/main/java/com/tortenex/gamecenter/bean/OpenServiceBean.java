/*
 * Holds an online_time string and a list of games, each extending GameBean with a service_name
 * string. The single online_time belongs to the whole list, not to each game.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class OpenServiceBean {

    private String online_time;
    private List<GamesBean> games;

    public String getOnline_time() {
        return online_time;
    }

    public List<GamesBean> getGames() {
        return games;
    }

    public static class GamesBean extends GameBean {

        private String service_name;

        public String getService_name() {
            return service_name;
        }
    }
}
