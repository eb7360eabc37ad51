/*
 * Holds one H5 game's app id, game id, name, icon and intro; both ids are Strings and are kept as
 * separate fields.
 */
package com.tortenex.gamecenter.bean;

public class H5GameBean {
    private String app_id;
    private String game_id;
    private String game_name;
    private String icon;
    private String game_intro;

    public String getApp_id() {
        return app_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getGame_intro() {
        return game_intro;
    }
}
