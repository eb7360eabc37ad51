/*
 * Carries two lists of DiscountAccountListBean, search_data and recommend_data. Each is stored and
 * returned as the same list object and is null until set, so a caller must check both for null
 * before use.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class DiscountAccountSearchBean {
    private List<DiscountAccountListBean> search_data;
    private List<DiscountAccountListBean> recommend_data;

    public List<DiscountAccountListBean> getSearch_data() {
        return search_data;
    }

    public void setSearch_data(List<DiscountAccountListBean> search_data) {
        this.search_data = search_data;
    }

    public List<DiscountAccountListBean> getRecommend_data() {
        return recommend_data;
    }

    public void setRecommend_data(List<DiscountAccountListBean> recommend_data) {
        this.recommend_data = recommend_data;
    }
}
