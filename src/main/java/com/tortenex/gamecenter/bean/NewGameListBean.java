/*
 * Game entry that adds a new-game flag and an integer subscribe state to whatever GameBean already
 * carries.
 */
package com.tortenex.gamecenter.bean;

public class NewGameListBean extends GameBean {

    private boolean is_new_game;

    /**
     * Starts at 0 unless set, so an entry that was never given a state reads as 0.
     */
    private int subscribe_state = 0;

    public boolean isIs_new_game() {
        return is_new_game;
    }

    public void setIs_new_game(boolean is_new_game) {
        this.is_new_game = is_new_game;
    }

    public int getSubscribe_state() {
        return subscribe_state;
    }

    public void setSubscribe_state(int subscribe_state) {
        this.subscribe_state = subscribe_state;
    }

}
