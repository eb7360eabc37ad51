/*
 * Holds one percentage kept as a String, so any calculation has to parse it first.
 */
package com.tortenex.gamecenter.bean;

public class RecoveryBean {
    private String recovery_percent;

    public String getRecovery_percent() {
        return recovery_percent;
    }

    public void setRecovery_percent(String recovery_percent) {
        this.recovery_percent = recovery_percent;
    }
}
