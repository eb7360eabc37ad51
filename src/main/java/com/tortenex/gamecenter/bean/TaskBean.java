/*
 * Read-only task set: an is_reserved flag, a reservation string and a list of TasksBean, each with
 * an id, text, int type, answer and correct option, and a TaskOptionsBean of four option strings.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class TaskBean {

    private boolean is_reserved;
    private String reservation;
    private List<TasksBean> tasks;

    public boolean isIs_reserved() {
        return is_reserved;
    }

    public String getReservation() {
        return reservation;
    }

    public List<TasksBean> getTasks() {
        return tasks;
    }

    public static class TasksBean {

        private String task_id;
        private String task_info;
        private int task_type;
        /**
         * The only field here with a setter, so it can be updated after loading while
         * correct_option keeps the value it was filled with.
         */
        private int task_answer;
        private int correct_option;
        private TaskOptionsBean task_options;

        public String getTask_id() {
            return task_id;
        }

        public String getTask_info() {
            return task_info;
        }

        public int getTask_type() {
            return task_type;
        }

        public int getTask_answer() {
            return task_answer;
        }

        public void setTask_answer(int task_answer) {
            this.task_answer = task_answer;
        }

        public int getCorrect_option() {
            return correct_option;
        }

        public TaskOptionsBean getTask_options() {
            return task_options;
        }
    }

    public static class TaskOptionsBean {

        /**
         * Upper-case one-letter field names; their getters are getA to getD.
         */
        private String A;
        private String B;
        private String C;
        private String D;

        public String getA() {
            return A;
        }

        public String getB() {
            return B;
        }

        public String getC() {
            return C;
        }

        public String getD() {
            return D;
        }
    }
}
