/*
 * Holds a top-level category string and a list of items, each with its own category and display
 * name; the outer and inner category fields are separate values.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class ClassifyBean {
    private String category;
    private List<ItemBean> item;

    public String getCategory() {
        return category;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {
        private String category;
        private String category_name;

        public String getCategory() {
            return category;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
