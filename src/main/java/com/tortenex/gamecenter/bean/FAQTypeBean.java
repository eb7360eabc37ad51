/*
 * Wraps one list of FAQBean entries, held by reference and null until set.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class FAQTypeBean {

    private List<FAQBean> list;

    public List<FAQBean> getList() {
        return list;
    }

    public void setList(List<FAQBean> list) {
        this.list = list;
    }
}
