/*
 * Wraps one list of discount entries; the element type only extends GameBean and adds no members.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class MoreDiscountBean {

    private List<DiscountListBean> discount_list;

    public List<DiscountListBean> getDiscount_list() {
        return discount_list;
    }

    public static class DiscountListBean extends GameBean {
    }
}
