/*
 * Holds one app-wide event and a list of per-game events of type EventsByKeywordBean. The app
 * event has a name, an image, a URL, an int state, and start and end times kept as Strings.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class EventsBean {
    private AppActDataBean app_act_data;
    private List<EventsByKeywordBean> game_act_data;

    public AppActDataBean getApp_act_data() {
        return app_act_data;
    }

    public List<EventsByKeywordBean> getGame_act_data() {
        return game_act_data;
    }

    public static class AppActDataBean {
        private String name;
        private String img;
        private String url;
        /**
         * Nothing here compares the time strings with the current time or with state.
         */
        private int state;
        private String start_time;
        private String end_time;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public int getState() {
            return state;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
