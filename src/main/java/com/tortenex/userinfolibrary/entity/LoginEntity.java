/*
 * Holds a login response: the user record, a bound flag and task details. Only the task part
 * implements Parcelable, so it alone can be passed between Android components in a Bundle or
 * Intent.
 */
package com.tortenex.userinfolibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginEntity {

    private UserEntity arr;
    private boolean binded;
    private TaskBean isTask;

    public UserEntity getArr() {
        return arr;
    }

    public boolean isBinded() {
        return binded;
    }

    public TaskBean getIsTask() {
        return isTask;
    }

    /**
     * Parcelable task details; the parcel carries g_value, k_fans and have in that fixed order.
     */
    public static class TaskBean implements Parcelable {

        private String g_value;
        private String k_fans;
        private boolean have;

        public String getG_value() {
            return g_value;
        }

        public String getK_fans() {
            return k_fans;
        }

        public boolean isHave() {
            return have;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(g_value);
            dest.writeString(k_fans);
            // The boolean is written as one byte, 1 or 0, and is read back as true for any
            // non-zero byte.
            dest.writeByte(have ? (byte) 1 : (byte) 0);
        }

        public TaskBean() {
        }

        /**
         * Must read the fields in exactly the order writeToParcel wrote them; changing only one
         * side corrupts every later field.
         */
        protected TaskBean(Parcel in) {
            g_value = in.readString();
            k_fans = in.readString();
            have = in.readByte() != 0;
        }

        /**
         * Android calls this CREATOR to rebuild a TaskBean from a parcel and to allocate TaskBean
         * arrays.
         */
        public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
            @Override
            public TaskBean createFromParcel(Parcel source) {
                return new TaskBean(source);
            }

            @Override
            public TaskBean[] newArray(int size) {
                return new TaskBean[size];
            }
        };
    }
}
