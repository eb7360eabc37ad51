/*
 * Holds a single URL string, null until setRedEnvelopeUrl is called.
 */
package com.tortenex.gamecenter.bean;

public class RedEnvelopeBean {
    private String redEnvelopeUrl;

    public String getRedEnvelopeUrl() {
        return redEnvelopeUrl;
    }

    public void setRedEnvelopeUrl(String redEnvelopeUrl) {
        this.redEnvelopeUrl = redEnvelopeUrl;
    }
}
