/*
 * Holds an int state and a string named qq.
 */
package com.tortenex.gamecenter.bean;

public class CustomerInfoBean {
    private int state;
    private String qq;

    public int getState() {
        return state;
    }

    public String getQq() {
        return qq;
    }
}
