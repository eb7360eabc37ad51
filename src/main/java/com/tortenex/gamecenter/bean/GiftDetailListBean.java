/*
 * Holds a game's gift page. Its game info extends GameBean with gift usage text and a gift count,
 * and it holds a list of gifts. Each gift carries an id, name, info, remaining and total counts as
 * Strings, guide text, and several int requirements and states.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class GiftDetailListBean {
    private GameInfoBean game_info;
    private List<GrabListBean> grab_list;

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public List<GrabListBean> getGrab_list() {
        return grab_list;
    }

    public static class GameInfoBean extends GameBean {
        private String grab_use_info;
        private String grab_num;

        public String getGrab_use_info() {
            return grab_use_info;
        }

        public String getGrab_num() {
            return grab_num;
        }
    }

    public static class GrabListBean {
        private String grab_id;
        private String grab_name;
        private String grab_info;
        /**
         * grab_remain and grab_total are Strings, so a share such as "20" remaining of "100" must
         * be parsed before it can be computed as 20 percent.
         */
        private String grab_remain;
        private String grab_total;
        private String guide_info;
        private int grab_vip;
        /**
         * grab_ketao is a separate boolean that reads false when unset.
         */
        private boolean grab_ketao;
        /**
         * can_get_grab, need_level, need_coin, status and grab_vip are ints with no named
         * constants here; each reads 0 when unset.
         */
        private int can_get_grab;
        private int need_level;
        private int need_coin;
        private int status;

        public String getGrab_id() {
            return grab_id;
        }

        public String getGrab_name() {
            return grab_name;
        }

        public String getGrab_info() {
            return grab_info;
        }

        public String getGrab_remain() {
            return grab_remain;
        }

        public String getGrab_total() {
            return grab_total;
        }

        public String getGuide_info() {
            return guide_info;
        }

        public int getGrab_vip() {
            return grab_vip;
        }

        public boolean isGrab_ketao() {
            return grab_ketao;
        }

        public int getCan_get_grab() {
            return can_get_grab;
        }

        public int getNeed_level() {
            return need_level;
        }

        public int getNeed_coin() {
            return need_coin;
        }

        public int getStatus() {
            return status;
        }
    }
}
