/*
 * Wraps a list of friend entries, each with avatar, nickname, gold and qiguoid stored as read-only
 * strings.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class InvitedFriendsBean {
    private List<FriendsBean> friends;

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public static class FriendsBean {
        private String avatar;
        private String nickname;
        /**
         * gold is a String here, while InviteSuccessBean keeps gold as an int, so values moving
         * between the two need conversion.
         */
        private String gold;
        private String qiguoid;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGold() {
            return gold;
        }

        public String getQiguoid() {
            return qiguoid;
        }
    }
}
