/*
 * Wraps a list of rank rows, each with string ids, a usernick, an avatar and an int level_id.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class LevelRankBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String member_id;
        private String usernick;
        private String avatar;
        /**
         * level_id is an int here, but member_id and id are Strings, so matching them against int
         * ids elsewhere needs conversion.
         */
        private int level_id;

        public String getId() {
            return id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getLevel_id() {
            return level_id;
        }
    }
}
