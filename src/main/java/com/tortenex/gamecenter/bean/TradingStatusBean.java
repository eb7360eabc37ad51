/*
 * Detail of one item: game identity (app id, game id, package, name, icon), money and price
 * strings, title and content text, service area, share and log urls, view count, image urls, int
 * status and role codes, and a ListBean list of typed, timestamped entries.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class TradingStatusBean {

    private String app_id;
    private String game_id;
    private String pkg;
    private String game_name;
    private String icon;
    private String real_money;
    private String content;
    private String title;
    private String sale_price;
    private String service_area;
    private String share_url;
    private String log_url;
    private String view_num;
    /**
     * A string, not a boolean, and the one field here with a setter, so its value can be replaced
     * after loading.
     */
    private String is_new;
    /**
     * status and role are int codes that nothing here interprets.
     */
    private int status;
    private int role;
    private List<String> img_url_list;
    private List<ListBean> list;

    public String getApp_id() {
        return app_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getPkg() {
        return pkg;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getReal_money() {
        return real_money;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getService_area() {
        return service_area;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getLog_url() {
        return log_url;
    }

    public String getView_num() {
        return view_num;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public int getStatus() {
        return status;
    }

    public int getRole() {
        return role;
    }

    public List<String> getImg_url_list() {
        return img_url_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int type;
        /**
         * Held as a long; nothing here fixes its unit.
         */
        private long create_time;

        public int getType() {
            return type;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
