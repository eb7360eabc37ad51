/*
 * Holds an error code, a message and a nested set of string fields: app and partner ids, prepay
 * id, nonce, timestamp, package and sign.
 */
package com.tortenex.bean;

import com.google.gson.annotations.SerializedName;

public class WxPayBean {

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

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is a String, not a number, so it passes through unchanged.
         */
        private String timestamp;
        /**
         * The JSON key is "package", a Java keyword, so the field uses another name and this
         * annotation maps the key onto it.
         */
        @SerializedName("package")
        private String packageValue;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}
