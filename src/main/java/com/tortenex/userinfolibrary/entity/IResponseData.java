/*
 * Generic response envelope that holds an error code, a message and a payload of type T, read
 * through getters.
 */
package com.tortenex.userinfolibrary.entity;

public class IResponseData<T> {

    private int error;
    private String msg;
    private T data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
