/*
 * Holds one int, vcode, carried by askForCode responses; starts at 0.
 */
package com.tortenex.userinfolibrary.entity;

public final class CodeEntity {

    private int vcode;

    public int getVcode() {
        return vcode;
    }

    public void setVcode(int vcode) {
        this.vcode = vcode;
    }

}
