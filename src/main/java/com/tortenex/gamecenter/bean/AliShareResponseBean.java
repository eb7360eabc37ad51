/*
 * Wraps one int result and, unlike most beans here, allows it to be set.
 */
package com.tortenex.gamecenter.bean;

public class AliShareResponseBean {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
