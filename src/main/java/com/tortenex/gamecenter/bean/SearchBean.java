/*
 * Holds two GameBean lists, search results and recommendations; either is null until its setter
 * runs, and neither is copied.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class SearchBean {

    private List<GameBean> search_data;
    /**
     * Kept apart from search_data, so an empty search list leaves this one untouched.
     */
    private List<GameBean> recommend_data;

    public List<GameBean> getSearch_data() {
        return search_data;
    }

    public void setSearch_data(List<GameBean> search_data) {
        this.search_data = search_data;
    }

    public List<GameBean> getRecommend_data() {
        return recommend_data;
    }

    public void setRecommend_data(List<GameBean> recommend_data) {
        this.recommend_data = recommend_data;
    }

}
