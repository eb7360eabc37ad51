/*
 * Generic reply wrapper: an int error code, a message, a typed data payload and a cpi value.
 */
package com.tortenex.gamecenter.bean;

public class ResponseData<T> {

    private int error;
    private String msg;
    private T data;
    /**
     * Reads -1 unless something fills the field.
     */
    private int cpi = -1;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getCpi() {
        return cpi;
    }
}
