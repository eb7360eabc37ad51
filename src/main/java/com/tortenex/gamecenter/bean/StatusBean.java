/*
 * Holds a single boolean app state flag, read and written through its accessor pair.
 */
package com.tortenex.gamecenter.bean;

public class StatusBean {

    private boolean app_state;

    public boolean isApp_state() {
        return app_state;
    }

    public void setApp_state(boolean app_state) {
        this.app_state = app_state;
    }

}
