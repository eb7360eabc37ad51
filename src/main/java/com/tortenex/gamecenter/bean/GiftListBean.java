package com.tortenex.gamecenter.bean;

/**
 * Holds one game's row in a gift list: id, name, icon, gift count as a String, last-gift detail
 * text and a new-gift flag that reads false when unset.
 */
public class GiftListBean {
    private String game_id;
    private String game_name;
    private String icon;
    private String grab_num;
    private String last_grab_detail;
    private boolean is_new_grab;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getGrab_num() {
        return grab_num;
    }

    public String getLast_grab_detail() {
        return last_grab_detail;
    }

    public boolean isIs_new_grab() {
        return is_new_grab;
    }
}
