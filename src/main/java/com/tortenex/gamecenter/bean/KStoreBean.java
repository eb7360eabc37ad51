/*
 * Holds a store page: a roll_list of plain strings and a list of goods, each with an int id, a
 * name, a cover image, a coin cost and a tag type code.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class KStoreBean {
    private List<String> roll_list;
    private List<GoodsListBean> goods_list;

    public List<String> getRoll_list() {
        return roll_list;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {
        private int id;
        private String name;
        private String cover_image;
        /**
         * need_coin is an int; 0 is both its unset default and a possible real value.
         */
        private int need_coin;
        private int tag_type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public int getNeed_coin() {
            return need_coin;
        }

        public int getTag_type() {
            return tag_type;
        }
    }
}
