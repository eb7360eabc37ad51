/*
 * Holds an error code, a message and a nested order_info string; with no setters or constructor,
 * only reflection can fill it.
 */
package com.tortenex.bean;

public class AliPayBean {

    private int error;
    private String msg;
    private DataBean data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_info;

        public String getOrder_info() {
            return order_info;
        }
    }
}
