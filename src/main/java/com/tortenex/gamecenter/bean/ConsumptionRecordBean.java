/*
 * Holds a list of spending entries, each with a time, a money amount and a game name, all as
 * Strings, so sorting by time or summing money needs parsing first.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class ConsumptionRecordBean {
    private List<ConsumptionArrBean> consumption_arr;

    public List<ConsumptionArrBean> getConsumption_arr() {
        return consumption_arr;
    }

    public static class ConsumptionArrBean {
        private String consumption_time;
        private String money;
        private String game_name;

        public String getConsumption_time() {
            return consumption_time;
        }

        public String getMoney() {
            return money;
        }

        public String getGame_name() {
            return game_name;
        }
    }
}
