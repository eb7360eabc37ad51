/*
 * Holds a list of issue summaries, each with an id, a title, a time string and an int state code.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class IssueListBean {
    private List<QuestionArrBean> question_arr;

    public List<QuestionArrBean> getQuestion_arr() {
        return question_arr;
    }

    public static class QuestionArrBean {
        private String qid;
        private String q_title;
        private String q_time;
        /**
         * q_state is an int while qid and q_time are Strings; it defaults to 0 when unset.
         */
        private int q_state;

        public String getQid() {
            return qid;
        }

        public String getQ_title() {
            return q_title;
        }

        public String getQ_time() {
            return q_time;
        }

        public int getQ_state() {
            return q_state;
        }
    }
}
