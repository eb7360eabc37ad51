/*
 * A single enum instance holds process-wide payment state. setConfig stores the user, app and
 * channel ids. startPay stores the order number and callback, then opens the pay center with the
 * product name, a fixed description and the price. Other code reads these values back through the
 * getters. So setConfig should come before startPay, and each startPay call replaces the previous
 * callback and order number.
 */
package com.tortenex.h5sdk;

import android.content.Context;
import android.content.Intent;

import com.tortenex.gamecenter.app.App;
import com.tortenex.h5sdk.pay.PayCenterActivity;
import com.tortenex.res.R;

public enum H5Sdk {
    INSTANCE;

    public H5PayCallback getCallback() {
        return callback;
    }

    private H5PayCallback callback;
    private String appId;
    private String userId;
    private String channel;

    private String orderNo;

    public void setConfig(String userId, String appId, String channel) {
        this.appId = appId;
        this.userId = userId;
        this.channel = channel;
    }

    public void startPay(Context activity, String roleName, String productName, String price, String orderNo, H5PayCallback callback) {
        this.callback = callback;
        this.orderNo = orderNo;
        // The order number is not put into the intent, so the pay screen has to read it through
        // getOrderNo.
        Intent intent = new Intent(activity, PayCenterActivity.class);
        intent.putExtra("name", productName);
        intent.putExtra("descript", "H5游戏币");
        intent.putExtra("price", price);
        activity.startActivity(intent);
    }

    /**
     * 获取baseUrl
     *
     * @return String BaseUrl
     */
    public static String getBaseUrl() {
        // Reads the API base URL from string resources through the application context, which is
        // why it is static and needs no configured instance.
        return App.getContext().getString(R.string.api_base_url);
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannel() {
        return channel;

    }

    public String getOrderNo() {
        return orderNo;
    }
}
