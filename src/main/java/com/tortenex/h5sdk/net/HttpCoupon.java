/*
 * Requests the vouchers a user can apply at payment and turns the JSON reply into a CouponList for
 * an H5Callback. The request carries the given user id and the SDK app id, and every outcome is
 * posted to the main looper before the callback runs, so callbacks can update views directly
 * whatever thread delivered the response.
 */
package com.tortenex.h5sdk.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortenex.http.AsyncRequester;
import com.tortenex.http.CacheRequest;
import com.tortenex.http.ResponseCallback;
import com.tortenex.h5sdk.H5Callback;
import com.tortenex.h5sdk.H5Sdk;
import com.tortenex.h5sdk.bean.CouponList;
import com.tortenex.h5sdk.util.ParamEncoder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpCoupon {
    public static void fetchCoupons(String uid, final H5Callback<CouponList> callback) {
        CacheRequest req = new CacheRequest();
        String url = General.usefulVoucherUrl;
        req.setUrl(url);
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("uid", uid));
        list.add(new BasicNameValuePair("appid", H5Sdk.INSTANCE.getAppId()));
        req.setParams(ParamEncoder.encode(list));
        AsyncRequester.getInstance().submit(req, new ResponseCallback() {
            @Override
            public void onError(int resId, final Exception e) {
                // Network errors reach the callback as onException, kept apart from onFailure,
                // which is used for replies that arrived but could not be parsed or were rejected
                // by the server.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onException(e);
                    }
                });
            }

            @Override
            public void onSuccess(final String json, int resId) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        CouponList data;
                        try {
                            // A malformed body raises JsonSyntaxException and is folded into the
                            // null case below, so an unparseable reply and an empty one take the
                            // same failure path.
                            data = gson.fromJson(json, CouponList.class);
                        } catch (JsonSyntaxException ex) {
                            data = null;
                        }
                        if (data == null) {
                            callback.onFailure("连接服务器失败");
                            return;
                        }
                        // The server marks success with error == 1; any other value is passed on
                        // as a failure carrying the server's msg text.
                        if (data.getError() == 1) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data.getMsg());
                        }
                    }
                });
            }
        }, 1);

    }

}
