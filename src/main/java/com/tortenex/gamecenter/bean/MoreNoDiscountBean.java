/*
 * Wraps one list of no-discount entries; the element type only extends GameBean and adds no
 * members of its own.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class MoreNoDiscountBean {

    private List<NoDiscountListBean> no_discount_list;

    public List<NoDiscountListBean> getNo_discount_list() {
        return no_discount_list;
    }

    public static class NoDiscountListBean extends GameBean {
    }
}
