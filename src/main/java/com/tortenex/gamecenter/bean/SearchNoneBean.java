/*
 * Read-only pair of a game id and a game name, both strings.
 */
package com.tortenex.gamecenter.bean;

public class SearchNoneBean {

    private String game_id;
    private String game_name;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }
}
