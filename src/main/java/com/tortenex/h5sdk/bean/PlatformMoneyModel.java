/*
 * Holds a platform-currency balance reply: an error code and a message, plus a nested data object
 * with the iscoinpay flag and the usercoin text. toString prints both levels.
 */
package com.tortenex.h5sdk.bean;

import java.io.Serializable;

/**
 * 平台币余额实体
 */
public class PlatformMoneyModel implements Serializable {

    private static final long serialVersionUID = 6473049984480564673L;
    public int error;
    public String msg;
    public PlatformMoneyData data;

    public class PlatformMoneyData {
        public boolean iscoinpay;
        public String usercoin;

        @Override
        public String toString() {
            return "PlatformMoneyData [iscoinpay=" + iscoinpay + ", usercoin=" + usercoin + "]";
        }
    }

    @Override
    public String toString() {
        return "PlatformMoneyModel [error=" + error + ", msg=" + msg + ", data=" + data + "]";
    }
}
