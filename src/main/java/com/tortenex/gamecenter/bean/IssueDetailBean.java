/*
 * Holds one issue's type and state codes plus an ordered list of content entries, each with a
 * type, a time, text and an image list. IssueDetailItem returns each entry's type as its row type,
 * so that value selects how the entry is laid out in a multi-type list.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class IssueDetailBean {
    private int q_type;
    private int q_state;
    private List<QuestionContentArrBean> question_content_arr;

    public int getQ_type() {
        return q_type;
    }

    public int getQ_state() {
        return q_state;
    }

    public List<QuestionContentArrBean> getQuestion_content_arr() {
        return question_content_arr;
    }

    public static class QuestionContentArrBean {
        private int type;
        private String time;
        private String content;
        private List<String> imgs;

        public int getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
