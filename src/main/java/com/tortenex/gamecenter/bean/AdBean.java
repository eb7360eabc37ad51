package com.tortenex.gamecenter.bean;

/**
 * Holds whether an ad is shown, plus its image and src strings; an unset flag reads false.
 */
public class AdBean {
    private boolean isshow;
    private String img;
    private String src;

    public boolean isIsshow() {
        return isshow;
    }

    public String getImg() {
        return img;
    }

    public String getSrc() {
        return src;
    }
}
