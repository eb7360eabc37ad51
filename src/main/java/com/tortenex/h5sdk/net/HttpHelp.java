/*
 * Builds and submits the user and payment requests: order payment, platform-coin payment, balance
 * check, recharge purchase and post-payment rebate lookup. Each method follows the same steps:
 * create a CacheRequest, set its URL from General, collect name-value pairs, encode them with
 * ParamEncoder and submit through the shared AsyncRequester. User id, app id, channel and order
 * number are read from H5Sdk.INSTANCE at the moment of the call, so they reflect the SDK state
 * then. The ResponseCallback receives the raw JSON; nothing here moves it to the main thread, so
 * callers that touch views must do that themselves.
 */
package com.tortenex.h5sdk.net;

import com.tortenex.http.AsyncRequester;
import com.tortenex.http.CacheRequest;
import com.tortenex.http.ResponseCallback;
import com.tortenex.h5sdk.H5Sdk;
import com.tortenex.h5sdk.util.ParamEncoder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 跟用户和支付相关的网络请求
 */
public class HttpHelp {


    /**
     * The price argument is sent under the key money and the money argument under paymoney, so
     * callers must keep that order; num is fixed at 1, an empty couponsID still sends a vid pair,
     * and extra carries the SDK order number.
     */
    public static void payOrder(String lineNo, String price,
                                String money, String paytype,
                                String couponsID, ResponseCallback cb) {
        CacheRequest request = new CacheRequest();
        String url = General.payUrl;
        request.setUrl(url);
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("uid", H5Sdk.INSTANCE.getUserId()));
        list.add(new BasicNameValuePair("lineno", lineNo));
        list.add(new BasicNameValuePair("money", price));
        list.add(new BasicNameValuePair("paymoney", money));
        list.add(new BasicNameValuePair("num", "1"));
        list.add(new BasicNameValuePair("vid", couponsID));
        list.add(new BasicNameValuePair("paytype", paytype));
        list.add(new BasicNameValuePair("appid", H5Sdk.INSTANCE.getAppId()));
        list.add(new BasicNameValuePair("tune", H5Sdk.INSTANCE.getChannel()));
        list.add(new BasicNameValuePair("extra", H5Sdk.INSTANCE.getOrderNo()));
        request.setParams(ParamEncoder.encode(list));
        AsyncRequester.getInstance().submit(request, cb, 1);
    }

    /**
     * Sends both amounts together with the user and app ids; unlike payOrder it adds no channel,
     * order number, voucher or pay type.
     */
    public static void coinPay(String money, String payMoney, ResponseCallback cb) {
        CacheRequest request = new CacheRequest();
        String url = General.coinPayUrl;
        request.setUrl(url);
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("uid", H5Sdk.INSTANCE.getUserId()));
        list.add(new BasicNameValuePair("money", money));
        list.add(new BasicNameValuePair("paymoney", payMoney));
        list.add(new BasicNameValuePair("appid", H5Sdk.INSTANCE.getAppId()));
        request.setParams(ParamEncoder.encode(list));
        AsyncRequester.getInstance().submit(request, cb, 1);
    }

    /*
     * 判断用户余额是否可以支付
     * */
    public static void isUserCoinPay(ResponseCallback cb) {
        CacheRequest request = new CacheRequest();
        String url = General.isUserCoinPayUrl;
        request.setUrl(url);
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("uid", H5Sdk.INSTANCE.getUserId()));
        list.add(new BasicNameValuePair("appid", H5Sdk.INSTANCE.getAppId()));
        request.setParams(ParamEncoder.encode(list));
        AsyncRequester.getInstance().submit(request, cb, 1);
    }

    /*
     * 充值中心充值页
     * */
    public static void purchase(String totalPrice, ResponseCallback cb) {
        // Sends only the user id and the amount; no app id is attached to this request.
        CacheRequest request = new CacheRequest();
        String url = General.purchaseUrl;
        request.setUrl(url);
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("uid", H5Sdk.INSTANCE.getUserId()));
        list.add(new BasicNameValuePair("paymoney", totalPrice));
        request.setParams(ParamEncoder.encode(list));
        AsyncRequester.getInstance().submit(request, cb, 1);
    }

    /**
     * Asks whether the current user received a rebate voucher for this app, identified only by the
     * user and app ids; PayCenterActivity calls it after a successful payment.
     */
    public static void payFanli(ResponseCallback cb) {
        CacheRequest request = new CacheRequest();
        String url = General.payFanliUrl;
        request.setUrl(url);

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("uid", H5Sdk.INSTANCE.getUserId()));
        nameValuePairs.add(new BasicNameValuePair("appid", H5Sdk.INSTANCE.getAppId()));
        request.setParams(ParamEncoder.encode(nameValuePairs));
        AsyncRequester.getInstance().submit(request, cb, 1);
    }

}
