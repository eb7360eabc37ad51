/*
 * Extends GameBean with a single extra boolean is_show flag.
 */
package com.tortenex.gamecenter.bean;

public class CommonCouponBean extends GameBean {
    private boolean is_show;

    public boolean isIs_show() {
        return is_show;
    }
}
