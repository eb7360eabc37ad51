/*
 * Holds a name string and a content string as a pair, with no validation; both read null until
 * their setters run.
 */
package com.tortenex.gamecenter.bean;

public class BenefitsBean {
    private String welfare_name;
    private String welfare_content;

    public String getWelfare_name() {
        return welfare_name;
    }

    public void setWelfare_name(String welfare_name) {
        this.welfare_name = welfare_name;
    }

    public String getWelfare_content() {
        return welfare_content;
    }

    public void setWelfare_content(String welfare_content) {
        this.welfare_content = welfare_content;
    }
}
