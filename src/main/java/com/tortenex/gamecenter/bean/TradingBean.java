/*
 * Read-only list of ListBean entries, each naming a sale id, app id, game id, package, game name,
 * icon and real_money, all as strings.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class TradingBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String sale_id;
        private String app_id;
        private String game_id;
        private String pkg;
        private String game_name;
        private String icon;
        /**
         * Kept as a string; parse it before doing any money arithmetic.
         */
        private String real_money;

        public String getSale_id() {
            return sale_id;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getPkg() {
            return pkg;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getReal_money() {
            return real_money;
        }
    }
}
