/*
 * Holds a list of rights entries that can be sorted so that effective entries come first.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class LevelRightsBean {
    private List<RightsBean> rights;

    public List<RightsBean> getRights() {
        return rights;
    }

    public static class RightsBean implements Comparable<RightsBean> {
        private int type;
        private String name;
        private String content;
        private String toast;
        private boolean effective;

        /**
         * Reverses Boolean order by comparing o's flag to this one's. If this entry is effective
         * and o is not, Boolean.compare(false, true) returns -1, so this entry sorts first; equal
         * flags return 0.
         */
        @Override
        public int compareTo(RightsBean o) {
            return Boolean.compare(o.effective, effective);
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getToast() {
            return toast;
        }

        public boolean isEffective() {
            return effective;
        }
    }
}
