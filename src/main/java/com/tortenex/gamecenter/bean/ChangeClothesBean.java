/*
 * Holds a list of items, each with an image, a name and a chosen flag; the flag has no setter, so
 * it cannot be changed here.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class ChangeClothesBean {
    private List<ClothesBean> list;

    public List<ClothesBean> getList() {
        return list;
    }

    public static class ClothesBean {
        private String img;
        private String name;
        private boolean chosen;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public boolean isChosen() {
            return chosen;
        }
    }
}
