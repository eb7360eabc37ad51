/*
 * Holds one gift's detail: name, cover, coin cost, stock, end time, level requirement, per-user
 * limits, text and an image list, all read-only.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class KStoreGiftDetailBean {
    private String name;
    private String cover_image;
    private int need_coin;
    /**
     * inventory and need_level are Strings while the limits beside them are ints, so callers must
     * parse these two before comparing them.
     */
    private String inventory;
    private long end_time;
    private String need_level;
    private int per_user;
    private int per_user_day;
    private String content;
    private List<String> images;

    public String getName() {
        return name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getNeed_coin() {
        return need_coin;
    }

    public String getInventory() {
        return inventory;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getNeed_level() {
        return need_level;
    }

    public int getPer_user() {
        return per_user;
    }

    public int getPer_user_day() {
        return per_user_day;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }
}
