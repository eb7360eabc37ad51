/*
 * Holds an order reply with error, msg and data.tn, which BankPayment passes to the plugin when
 * error equals 1.
 */
package com.tortenex.bean;

public class UnionPayBean {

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

        private String tn;

        public String getTn() {
            return tn;
        }
    }
}
