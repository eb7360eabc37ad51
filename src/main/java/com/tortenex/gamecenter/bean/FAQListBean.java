/*
 * Holds a list of FAQBean entries plus a list of lei entries, each a key and name pair of Strings.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class FAQListBean {
    private List<FAQBean> list;
    private List<LeiBean> lei;

    public List<FAQBean> getList() {
        return list;
    }

    public List<LeiBean> getLei() {
        return lei;
    }

    public static class LeiBean {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
