/*
 * Holds the user details returned by the getUserInfo request as a mutable bean, with a getter and
 * setter for each of its seventeen fields. Unlike UserEntity, it keeps coin and guidecoin as int,
 * adds qiguoid, age, gender_int and two boolean flags, and types grab_number as Object. Nothing in
 * this class converts it to or from UserEntity. Unset ints read 0, flags read false and other
 * fields read null.
 */
package com.tortenex.userinfolibrary.entity;

public class UserInfoBean {

    private String qiguoid;
    /**
     * Stored as text, not as a boolean, so callers compare the string value themselves.
     */
    private String is_username_init;
    /**
     * Typed Object, so a value of any type can be stored; callers of getGrab_number must check its
     * runtime type before use, unlike UserEntity, where it is a String.
     */
    private Object grab_number;
    private String game_number;
    private String uid;
    /**
     * Held as int here while UserEntity stores the same names as text, so moving a value between
     * the two needs a conversion, e.g. 5 becomes "5".
     */
    private int guidecoin;
    private String username;
    private String cellphone;
    private int coin;
    /**
     * Two forms of gender sit side by side; the setters do not keep them in step, so each must be
     * set separately.
     */
    private String gender;
    private int gender_int;
    private String age;
    private String usernick;
    private String guide;
    private String avatar;
    /**
     * Both flags default to false when never set, and their getters use the is prefix.
     */
    private boolean has_certificated;
    private boolean has_pwd_modified;

    public String getQiguoid() {
        return qiguoid;
    }

    public void setQiguoid(String qiguoid) {
        this.qiguoid = qiguoid;
    }

    public String getIs_username_init() {
        return is_username_init;
    }

    public void setIs_username_init(String is_username_init) {
        this.is_username_init = is_username_init;
    }

    public Object getGrab_number() {
        return grab_number;
    }

    public void setGrab_number(Object grab_number) {
        this.grab_number = grab_number;
    }

    public String getGame_number() {
        return game_number;
    }

    public void setGame_number(String game_number) {
        this.game_number = game_number;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getGuidecoin() {
        return guidecoin;
    }

    public void setGuidecoin(int guidecoin) {
        this.guidecoin = guidecoin;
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

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getGender_int() {
        return gender_int;
    }

    public void setGender_int(int gender_int) {
        this.gender_int = gender_int;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getUsernick() {
        return usernick;
    }

    public void setUsernick(String usernick) {
        this.usernick = usernick;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isHas_certificated() {
        return has_certificated;
    }

    public void setHas_certificated(boolean has_certificated) {
        this.has_certificated = has_certificated;
    }

    public boolean isHas_pwd_modified() {
        return has_pwd_modified;
    }

    public void setHas_pwd_modified(boolean has_pwd_modified) {
        this.has_pwd_modified = has_pwd_modified;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "qiguoid='" + qiguoid + '\'' +
                ", is_username_init='" + is_username_init + '\'' +
                ", grab_number=" + grab_number +
                ", game_number='" + game_number + '\'' +
                ", uid='" + uid + '\'' +
                ", guidecoin=" + guidecoin +
                ", username='" + username + '\'' +
                ", cellphone='" + cellphone + '\'' +
                ", coin=" + coin +
                ", gender='" + gender + '\'' +
                ", gender_int=" + gender_int +
                ", age='" + age + '\'' +
                ", usernick='" + usernick + '\'' +
                ", guide='" + guide + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
