/*
 * Holds one user's profile and account fields as strings, which can be copied with clone and
 * passed between Android components in a Parcel. writeToParcel writes the sixteen fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two lists must change together. A fresh instance starts with uid empty, coin "0"
 * and qiguo_coin "0.0"; every other field starts null. Setters only assign: nothing validates or
 * converts the values.
 */
package com.tortenex.userinfolibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息bean
 */

public final class UserEntity implements Parcelable, Cloneable {
    /**
     * Defaults to the empty string rather than null, so a new instance without setUid returns ""
     * from getUid; a parcel read replaces it with whatever was written, including null.
     */
    private String uid = "";
    private String username;
    private String cellphone;
    /**
     * Coin amounts are kept as text; "0" and "0.0" hold until a setter or a parcel read replaces
     * them.
     */
    private String coin = "0";
    private String qiguo_coin = "0.0";
    private String gender;
    private String avatar;
    private String token;
    private String grab_number;
    private String game_number;
    private String guidecoin;
    private String guide;
    //用户昵称
    private String usernick;
    private String notice_no_read;  //消息通知
    private String level; //等级



    private String H5_number;


    public String getNotice_no_read() {
        return notice_no_read;
    }

    public void setNotice_no_read(String notice_no_read) {
        this.notice_no_read = notice_no_read;
    }

    public String getGame_number() {
        return game_number;
    }

    public void setGame_number(String game_number) {
        this.game_number = game_number;
    }

    public String getGrab_number() {
        return grab_number;
    }

    public void setGrab_number(String grab_number) {
        this.grab_number = grab_number;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getGuidecoin() {
        return guidecoin;
    }

    public void setGuidecoin(String guidecoin) {
        this.guidecoin = guidecoin;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getQiguo_coin() {
        return qiguo_coin;
    }

    public void setQiguo_coin(String qiguo_coin) {
        this.qiguo_coin = qiguo_coin;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsernick() {
        return usernick;
    }

    public void setUsernick(String usernick) {
        this.usernick = usernick;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getH5_number() {
        return H5_number;
    }

    public void setH5_number(String h5_number) {
        this.H5_number = h5_number;
    }

    @Override
    public UserEntity clone() {
        UserEntity userEntity = new UserEntity();
        userEntity.uid = uid;
        userEntity.username = username;
        userEntity.cellphone = cellphone;
        userEntity.coin = coin;
        userEntity.qiguo_coin = qiguo_coin;
        userEntity.gender = gender;
        userEntity.avatar = avatar;
        userEntity.token = token;
        userEntity.grab_number = grab_number;
        userEntity.game_number = game_number;
        userEntity.guidecoin = guidecoin;
        userEntity.guide = guide;
        userEntity.usernick = usernick;
        userEntity.notice_no_read = notice_no_read;
        userEntity.level=level;
        userEntity.H5_number=H5_number;
        return userEntity;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.cellphone);
        dest.writeString(this.coin);
        dest.writeString(this.qiguo_coin);
        dest.writeString(this.gender);
        dest.writeString(this.avatar);
        dest.writeString(this.token);
        dest.writeString(this.grab_number);
        dest.writeString(this.game_number);
        dest.writeString(this.guidecoin);
        dest.writeString(this.guide);
        dest.writeString(this.usernick);
        dest.writeString(this.notice_no_read);
        dest.writeString(this.level);
        dest.writeString(this.H5_number);
    }

    public UserEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. If, for example, the avatar and
     * token reads were swapped, avatar would silently receive the token value and token the
     * avatar. The constructor is protected, so outside code goes through CREATOR.
     */
    protected UserEntity(Parcel in) {
        this.uid = in.readString();
        this.username = in.readString();
        this.cellphone = in.readString();
        this.coin = in.readString();
        this.qiguo_coin = in.readString();
        this.gender = in.readString();
        this.avatar = in.readString();
        this.token = in.readString();
        this.grab_number = in.readString();
        this.game_number = in.readString();
        this.guidecoin = in.readString();
        this.guide = in.readString();
        this.usernick = in.readString();
        this.notice_no_read = in.readString();
        this.level = in.readString();
        this.H5_number = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild UserEntity objects, and arrays of
     * them, from a Parcel.
     */
    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    @Override
    public String toString() {
        return "UserEntity{" +
                "avatar='" + avatar + '\'' +
                ", uid='" + uid + '\'' +
                ", username='" + username + '\'' +
                ", cellphone='" + cellphone + '\'' +
                ", qiguo_coin=" + qiguo_coin +
                ", gender='" + gender + '\'' +
                ", token='" + token + '\'' +
                ", grab_number='" + grab_number + '\'' +
                ", game_number='" + game_number + '\'' +
                ", guidecoin='" + guidecoin + '\'' +
                ", guide='" + guide + '\'' +
                ", notice_no_read='" + notice_no_read + '\'' +
                ", level='" + level + '\'' +
                ", H5_number='" + H5_number + '\'' +
                '}';
    }
}
