/*
 * Wraps a single image URL string, which is null until filled.
 */
package com.tortenex.gamecenter.bean;

public class GrabCodeBean {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
