/*
 * Carries two strings and a dialog flag, fixed at construction because the fields are private and
 * only getters are offered.
 */
package com.tortenex.gamecenter.bean.event;

public class LoginEvent {
    private String value;
    private String fans;
    private boolean isDialogShow = false;

    public LoginEvent(String value, String fans, boolean isDialogShow) {
        this.value = value;
        this.fans = fans;
        this.isDialogShow = isDialogShow;
    }

    /**
     * Leaves both strings null and the flag false.
     */
    public LoginEvent() {

    }

    public String getValue() {
        return value;
    }

    public String getFans() {
        return fans;
    }

    public boolean isDialogShow() {
        return isDialogShow;
    }
}
