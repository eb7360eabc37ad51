/*
 * Carries an openid string and an int sex, and implements Parcelable so it can travel in an Intent
 * or Bundle; openid can be replaced through its setter.
 */
package com.tortenex.gamecenter.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

public class WeChatUserInfo implements Parcelable {

    private String openid;
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getSex() {
        return sex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: openid first, then sex.
        dest.writeString(openid);
        dest.writeInt(sex);
    }

    public WeChatUserInfo() {
    }

    protected WeChatUserInfo(Parcel in) {
        openid = in.readString();
        sex = in.readInt();
    }

    /**
     * Android reads this static CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<WeChatUserInfo> CREATOR = new Creator<WeChatUserInfo>() {
        @Override
        public WeChatUserInfo createFromParcel(Parcel source) {
            return new WeChatUserInfo(source);
        }

        @Override
        public WeChatUserInfo[] newArray(int size) {
            return new WeChatUserInfo[size];
        }
    };
}
