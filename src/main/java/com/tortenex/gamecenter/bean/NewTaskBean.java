/*
 * Holds two totals as strings plus two lists of task records, one for single tasks and one for
 * daily tasks. The two nested record classes have the same ten String fields, and each can be
 * written into and rebuilt from an Android Parcel. The outer class does not implement Parcelable,
 * so only the individual task records, not a whole NewTaskBean, can go into a Parcel. Writing and
 * reading walk the fields in one fixed order, and that order is the entire format, so
 * writeToParcel and the Parcel constructor of each record must stay in step.
 */
package com.tortenex.gamecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NewTaskBean {

    /**
     * Both totals are Strings; comparing or subtracting them means parsing, and either may be null
     * until its setter runs.
     */
    private String total_kfen;
    private String got_kfen;
    /**
     * The setters store the caller's list and the getters return that same list, so changes made
     * through either side are seen by both.
     */
    private ArrayList<SingleTasksBean> single_tasks;
    private ArrayList<DailyTasksBean> daily_tasks;

    public String getTotal_kfen() {
        return total_kfen;
    }

    public void setTotal_kfen(String total_kfen) {
        this.total_kfen = total_kfen;
    }

    public String getGot_kfen() {
        return got_kfen;
    }

    public void setGot_kfen(String got_kfen) {
        this.got_kfen = got_kfen;
    }

    public ArrayList<SingleTasksBean> getSingle_tasks() {
        return single_tasks;
    }

    public void setSingle_tasks(ArrayList<SingleTasksBean> single_tasks) {
        this.single_tasks = single_tasks;
    }

    public ArrayList<DailyTasksBean> getDaily_tasks() {
        return daily_tasks;
    }

    public void setDaily_tasks(ArrayList<DailyTasksBean> daily_tasks) {
        this.daily_tasks = daily_tasks;
    }

    /**
     * One task record; it matches DailyTasksBean in layout but is a separate type, so a change to
     * the fields or parcel order here must also be made there if the two are to stay alike.
     */
    public static class SingleTasksBean implements Parcelable {

        /**
         * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
         * createFromParcel hands the Parcel to the protected constructor below.
         */
        public static final Creator<SingleTasksBean> CREATOR = new Creator<SingleTasksBean>() {

            @Override
            public SingleTasksBean createFromParcel(Parcel source) {
                return new SingleTasksBean(source);
            }

            // Returns an array of the requested size filled with nulls, which Parcel uses when
            // reading arrays of this type.
            @Override
            public SingleTasksBean[] newArray(int size) {
                return new SingleTasksBean[size];
            }

        };

        /**
         * All ten fields are String and start as null; values such as need_times and
         * complete_times are stored as text, so counting progress means parsing them.
         */
        private String task_id;
        private String task_type;
        private String task_name;
        private String rewards_times;
        private String task_rewards_value;
        private String task_rewards_fans;
        private String has_completed;
        private String need_times;
        private String complete_times;
        private String get_id;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getRewards_times() {
            return rewards_times;
        }

        public void setRewards_times(String rewards_times) {
            this.rewards_times = rewards_times;
        }

        public String getTask_rewards_value() {
            return task_rewards_value;
        }

        public void setTask_rewards_value(String task_rewards_value) {
            this.task_rewards_value = task_rewards_value;
        }

        public String getTask_rewards_fans() {
            return task_rewards_fans;
        }

        public void setTask_rewards_fans(String task_rewards_fans) {
            this.task_rewards_fans = task_rewards_fans;
        }

        public String getHas_completed() {
            return has_completed;
        }

        public void setHas_completed(String has_completed) {
            this.has_completed = has_completed;
        }

        public String getNeed_times() {
            return need_times;
        }

        public void setNeed_times(String need_times) {
            this.need_times = need_times;
        }

        public String getComplete_times() {
            return complete_times;
        }

        public void setComplete_times(String complete_times) {
            this.complete_times = complete_times;
        }

        public String getGet_id() {
            return get_id;
        }

        public void setGet_id(String get_id) {
            this.get_id = get_id;
        }

        /**
         * Returning 0 declares that the parceled form holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the ten fields in declaration order, and the Parcel constructor reads them
            // back in that same order. Parcel.writeString accepts null and readString returns it
            // as null, so unset fields survive the round trip. Example: task_id "7" and task_type
            // "2" are written first and second; if the two reads were swapped, the rebuilt record
            // would get task_id "2" and task_type "7" with no error raised.
            dest.writeString(this.task_id);
            dest.writeString(this.task_type);
            dest.writeString(this.task_name);
            dest.writeString(this.rewards_times);
            dest.writeString(this.task_rewards_value);
            dest.writeString(this.task_rewards_fans);
            dest.writeString(this.has_completed);
            dest.writeString(this.need_times);
            dest.writeString(this.complete_times);
            dest.writeString(this.get_id);
        }

        /**
         * Empty constructor for building a record and filling it through the setters.
         */
        public SingleTasksBean() {
        }

        /**
         * Protected, so it is reachable through CREATOR, from this package and from subclasses; it
         * consumes exactly ten strings from the Parcel's current position.
         */
        protected SingleTasksBean(Parcel in) {
            this.task_id = in.readString();
            this.task_type = in.readString();
            this.task_name = in.readString();
            this.rewards_times = in.readString();
            this.task_rewards_value = in.readString();
            this.task_rewards_fans = in.readString();
            this.has_completed = in.readString();
            this.need_times = in.readString();
            this.complete_times = in.readString();
            this.get_id = in.readString();
        }

    }

    /**
     * Daily task record with the same fields, accessors and parcel format as SingleTasksBean; it
     * has its own CREATOR, so a record must be read back through this class's CREATOR to come back
     * as a DailyTasksBean.
     */
    public static class DailyTasksBean implements Parcelable {

        /**
         * Builds DailyTasksBean instances through the Parcel constructor below, in the same way as
         * the CREATOR of SingleTasksBean.
         */
        public static final Creator<DailyTasksBean> CREATOR = new Creator<DailyTasksBean>() {

            @Override
            public DailyTasksBean createFromParcel(Parcel source) {
                return new DailyTasksBean(source);
            }

            @Override
            public DailyTasksBean[] newArray(int size) {
                return new DailyTasksBean[size];
            }

        };

        private String task_id;
        private String task_type;
        private String task_name;
        private String rewards_times;
        private String task_rewards_value;
        private String task_rewards_fans;
        private String has_completed;
        private String need_times;
        private String complete_times;
        private String get_id;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getRewards_times() {
            return rewards_times;
        }

        public void setRewards_times(String rewards_times) {
            this.rewards_times = rewards_times;
        }

        public String getTask_rewards_value() {
            return task_rewards_value;
        }

        public void setTask_rewards_value(String task_rewards_value) {
            this.task_rewards_value = task_rewards_value;
        }

        public String getTask_rewards_fans() {
            return task_rewards_fans;
        }

        public void setTask_rewards_fans(String task_rewards_fans) {
            this.task_rewards_fans = task_rewards_fans;
        }

        public String getHas_completed() {
            return has_completed;
        }

        public void setHas_completed(String has_completed) {
            this.has_completed = has_completed;
        }

        public String getNeed_times() {
            return need_times;
        }

        public void setNeed_times(String need_times) {
            this.need_times = need_times;
        }

        public String getComplete_times() {
            return complete_times;
        }

        public void setComplete_times(String complete_times) {
            this.complete_times = complete_times;
        }

        public String getGet_id() {
            return get_id;
        }

        public void setGet_id(String get_id) {
            this.get_id = get_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the read order in the Parcel constructor field for field; a new field has
            // to be added at the same position in both places.
            dest.writeString(this.task_id);
            dest.writeString(this.task_type);
            dest.writeString(this.task_name);
            dest.writeString(this.rewards_times);
            dest.writeString(this.task_rewards_value);
            dest.writeString(this.task_rewards_fans);
            dest.writeString(this.has_completed);
            dest.writeString(this.need_times);
            dest.writeString(this.complete_times);
            dest.writeString(this.get_id);
        }

        public DailyTasksBean() {
        }

        /**
         * Reads the ten strings in the order writeToParcel wrote them.
         */
        protected DailyTasksBean(Parcel in) {
            this.task_id = in.readString();
            this.task_type = in.readString();
            this.task_name = in.readString();
            this.rewards_times = in.readString();
            this.task_rewards_value = in.readString();
            this.task_rewards_fans = in.readString();
            this.has_completed = in.readString();
            this.need_times = in.readString();
            this.complete_times = in.readString();
            this.get_id = in.readString();
        }

    }
}
