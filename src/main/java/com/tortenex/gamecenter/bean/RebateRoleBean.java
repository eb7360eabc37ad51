/*
 * Holds one game role record (app id, server name, role id and name, chong_id and a time) as a
 * LitePal DataSupport row, so instances can be saved and queried through LitePal; isNull reports
 * whether the role fields it needs are filled.
 */
package com.tortenex.gamecenter.bean;

import android.text.TextUtils;

import org.litepal.crud.DataSupport;

public class RebateRoleBean extends DataSupport {

    /**
     * Starts at -1, so an object not loaded from storage reads -1 until setId is called.
     */
    private long id = -1;
    private String app_id;
    private String service_name;
    private String role_id;
    private String role_name;
    private String chong_id;
    private long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getChong_id() {
        return chong_id;
    }

    public void setChong_id(String chong_id) {
        this.chong_id = chong_id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * True when any of service_name, role_id or role_name is null or empty; app_id, chong_id and
     * time are not checked.
     */
    public boolean isNull() {
        return TextUtils.isEmpty(service_name) || TextUtils.isEmpty(role_id) || TextUtils.isEmpty(role_name);
    }
}
