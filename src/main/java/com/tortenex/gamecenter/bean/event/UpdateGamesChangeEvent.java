/*
 * Wraps one game id string, given at construction and replaceable later through its setter.
 */
package com.tortenex.gamecenter.bean.event;

public class UpdateGamesChangeEvent {
    private String game_id;

    public UpdateGamesChangeEvent(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}
