/*
 * Read-only list of topics, each an int id with a topic image string.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class TopicBean {

    private List<TopicListBean> topic_list;

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public static class TopicListBean {

        private int id;
        private String topic_img;

        public int getId() {
            return id;
        }

        public String getTopic_img() {
            return topic_img;
        }
    }
}
