/*
 * Holds a list of categories, each an id and name pair; the id is a String, not a number.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CategoryListBean {
    private List<CategoryBean> categories;

    public List<CategoryBean> getCategories() {
        return categories;
    }

    public static class CategoryBean {
        private String category_id;
        private String category_name;

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
