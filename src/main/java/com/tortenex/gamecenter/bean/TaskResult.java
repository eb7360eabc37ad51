/*
 * Pairs two ints, a task id and an answer, set together by the only constructor; with no
 * no-argument constructor, both values are needed to create one.
 */
package com.tortenex.gamecenter.bean;

public class TaskResult {

    private int task_id;
    private int task_answer;

    public TaskResult(int task_id, int task_answer) {
        this.task_id = task_id;
        this.task_answer = task_answer;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getTask_answer() {
        return task_answer;
    }

    public void setTask_answer(int task_answer) {
        this.task_answer = task_answer;
    }
}
