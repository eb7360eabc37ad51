/*
 * Holds one message entry with id, title, url and time strings and a read flag.
 */
package com.tortenex.gamecenter.bean;

public class MinemsgSubBean {

    private String msg_id;
    private String msg_title;
    private String msg_url;
    private String msg_time;
    private boolean is_read;

    public String getMsg_id() {
        return msg_id;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public String getMsg_url() {
        return msg_url;
    }

    public String getMsg_time() {
        return msg_time;
    }

    /**
     * Only the read flag has a setter, so an entry can be marked read in place.
     */
    public boolean is_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }
}
