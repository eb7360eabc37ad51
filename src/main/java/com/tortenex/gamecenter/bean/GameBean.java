/*
 * Describes one game entry and also carries mutable per-item state. Descriptive fields such as id,
 * name, package, size, category, download address, description, tags, tips and privileges sit
 * beside download state, progress and speed and three page fields, all with plain getters and
 * setters. Several fields have non-zero defaults, so a freshly built or partly filled instance
 * does not read as all zeros. toString prints 20 of the 26 fields, leaving out tips, privileges,
 * reservation and the three page fields.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class GameBean {

    /**
     * Four phone-game type codes, 1 to 4; no field declared here is typed or initialised with
     * them.
     */
    public static final int PHONE_GAME_TYPE_DISCOUNT = 1;
    public static final int PHONE_GAME_TYPE_WELFARE = 2;
    public static final int PHONE_GAME_TYPE_BT = 3;
    public static final int PHONE_GAME_TYPE_RECYCLE = 4;
    /**
     * webgame defaults to 0, which equals GAME_TYPE_PHONE, so an entry whose webgame is never set
     * matches the phone constant if compared against these values.
     */
    public static final int GAME_TYPE_PHONE = 0;
    public static final int GAME_TYPE_WEB = 1;

    /**
     * Both lists are null until set and neither appears in toString.
     */
    private List<GamePrivilegeBean> privileges;
    private List<GameTipBean> tips;
    private String icon;
    private String game_id;
    private String game_name;
    private String game_pkg;
    private String size;
    private String category;
    private String download_url;
    private String game_desc;
    /**
     * Each tag is a str and color pair; the list is stored and returned by reference.
     */
    private List<TagsBean> tags;

    public String getGame_desc() {
        return game_desc;
    }

    public void setGame_desc(String game_desc) {
        this.game_desc = game_desc;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public List<GameTipBean> getTips() {
        return tips;
    }

    public void setTips(List<GameTipBean> tips) {
        this.tips = tips;
    }

    public List<GamePrivilegeBean> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<GamePrivilegeBean> privileges) {
        this.privileges = privileges;
    }

    /**
     * game_intro is held separately from game_desc; both appear in toString, while reservation
     * does not.
     */
    private String game_intro;
    private String bt_ratio;
    private String reservation;

    // default download state
    private int state = 3840;
    /**
     * progress and speed start at 0 and take any int the setter is given; no range such as 0 to
     * 100 is enforced.
     */
    private int progress = 0;
    private int speed = 0;
    /**
     * discount_info is an int while discount is text; nothing here keeps the two consistent.
     */
    private int discount_info;
    private String discount;
    private int  login_sta;
    private int webgame = 0;
    /**
     * Starts at 1, not 0, so an entry never given a value still reads 1.
     */
    private int big_area = 1;
    private String app_id;
    /**
     * The page name fields start as empty strings rather than null, so they can be compared or
     * concatenated without a null check; pagePosition starts at 1.
     */
    private String pageName  = "";
    private String pageAreaName = "";
    private int pagePosition = 1;


    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Returns 3840 until setState is first called.
     */
    public int getState() {
        return state;
    }

    /**
     * Overwrites the state with no check, so any int is accepted.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_pkg() {
        return game_pkg;
    }

    public void setGame_pkg(String game_pkg) {
        this.game_pkg = game_pkg;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }


    public int getDiscount_info() {
        return discount_info;
    }

    public void setDiscount_info(int discount_info) {
        this.discount_info = discount_info;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getLogin_sta() {
        return login_sta;
    }

    public void setLogin_sta(int login_sta) {
        this.login_sta = login_sta;
    }

    public int getWebgame() {
        return webgame;
    }

    public void setWebgame(int webgame) {
        this.webgame = webgame;
    }

    public int getBig_area() {
        return big_area;
    }

    public void setBig_area(int big_area) {
        this.big_area = big_area;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getGame_intro() {
        return game_intro;
    }

    public void setGame_intro(String game_intro) {
        this.game_intro = game_intro;
    }

    public String getBt_ratio() {
        return bt_ratio;
    }

    public void setBt_ratio(String bt_ratio) {
        this.bt_ratio = bt_ratio;
    }

    public String getReservation() {
        return reservation;
    }

    public void setReservation(String reservation) {
        this.reservation = reservation;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageAreaName() {
        return pageAreaName;
    }

    public void setPageAreaName(String pageAreaName) {
        this.pageAreaName = pageAreaName;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    /**
     * tags prints through the list's own toString, and TagsBean has no toString override, so each
     * tag appears in the default Object form of class name and hash rather than as its str and
     * color.
     */
    @Override
    public String toString() {
        return "GameBean{" +
                "icon='" + icon + '\'' +
                ", game_id='" + game_id + '\'' +
                ", game_name='" + game_name + '\'' +
                ", game_pkg='" + game_pkg + '\'' +
                ", size='" + size + '\'' +
                ", category='" + category + '\'' +
                ", download_url='" + download_url + '\'' +
                ", game_desc='" + game_desc + '\'' +
                ", login_sta=" + login_sta +
                ", webgame=" + webgame +
                ", big_area=" + big_area +
                ", app_id='" + app_id + '\'' +
                ", game_intro='" + game_intro + '\'' +
                ", bt_ratio='" + bt_ratio + '\'' +
                ", state=" + state +
                ", progress=" + progress +
                ", speed=" + speed +
                 ", discount_info=" + discount_info +
                 ", discount='" + discount + '\'' +
                 ", tags=" + tags +
               '}';
    }

    /**
     * One label with display text in str and a colour string, both unchecked and null until set.
     */
    public static class TagsBean {

        private String str;
        private String color;

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

    }
}
