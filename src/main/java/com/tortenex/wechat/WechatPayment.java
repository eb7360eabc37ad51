/*
 * Starts WeChat Pay for four kinds of purchase: each public method asks ApiManager for an order
 * with channel "wxpay" and passes the callback built by sendToWechat. That callback is built, and
 * its progress dialog shown, before the order request goes out. When the order answers, the
 * callback dismisses the dialog. It then either reports an error to PayCallback2 or copies the
 * order's data into a PayReq for the WeChat app.
 */
package com.tortenex.wechat;

import android.app.Activity;
import android.app.ProgressDialog;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tortenex.PayCallback2;
import com.tortenex.TradeCallback;
import com.tortenex.bean.WxPayBean;
import com.tortenex.utils.ApiManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 微信支付：下单取得预支付信息后向微信发起支付；onSuccess 表示已交给微信，结果由 WXPayEntryActivity 带回 PayActivity
 */
public class WechatPayment {

    /** 充值币 */
    public static void pay(Activity activity, IWXAPI wxApi, String uid, String tune, String money, PayCallback2 callback) {
        ApiManager.getInstance(activity).buyCoinByWxPay(uid, tune, money, "wxpay", sendToWechat(activity, wxApi, callback));
    }

    /** 购买优惠券 */
    public static void payExtra(Activity activity, String goodId, IWXAPI wxApi, String uid, String tune, String money, PayCallback2 callback) {
        ApiManager.getInstance(activity).buyCouponByWxPay(goodId, uid, tune, money, "wxpay", sendToWechat(activity, wxApi, callback));
    }

    /** 购买小号 */
    public static void payDirect(Activity activity, String goodId, IWXAPI wxApi, String uid, String tune, PayCallback2 callback) {
        ApiManager.getInstance(activity).discountAccountByWxPay(goodId, uid, tune, "wxpay", sendToWechat(activity, wxApi, callback));
    }

    /** 免费购买小号 */
    public static void payAlt(Activity activity, String goodId, IWXAPI wxApi, String uid, String tune, PayCallback2 callback) {
        ApiManager.getInstance(activity).discountAccountForFreeByWxPay(goodId, uid, tune, "wxpay", sendToWechat(activity, wxApi, callback));
    }

    private static TradeCallback<WxPayBean> sendToWechat(Activity activity, final IWXAPI wxApi, final PayCallback2 callback) {
        // The four-argument show is not cancelable, so the dialog stays up until onResponse or
        // onFailure dismisses it; both dismiss it before anything else.
        final ProgressDialog dialog = ProgressDialog.show(activity, "", "正在努力的获取交易流水号中,请稍候...", true);
        return new TradeCallback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                dialog.dismiss();
                WxPayBean bean = response.body();
                // An order counts as good only when the body parsed, its error field is exactly 1
                // and data is present. A null body, such as Retrofit gives for an error status,
                // gets the generic message; otherwise the server's msg is passed on.
                if (bean == null || bean.getError() != 1 || bean.getData() == null) {
                    callback.onError(bean == null ? "服务器异常" : bean.getMsg());
                } else if (!wxApi.isWXAppInstalled()) {
                    callback.onError("未安装微信客户端");
                } else {
                    WxPayBean.DataBean data = bean.getData();
                    PayReq req = new PayReq();
                    req.appId = data.getAppid();
                    req.partnerId = data.getPartnerid();
                    req.prepayId = data.getPrepayid();
                    req.nonceStr = data.getNoncestr();
                    req.timeStamp = data.getTimestamp();
                    req.packageValue = data.getPackageValue();
                    req.sign = data.getSign();
                    if (wxApi.sendReq(req)) callback.onSuccess();
                    else callback.onError("微信支付启动失败");
                }
            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {
                dialog.dismiss();
                callback.onError("服务器连接失败");
            }
        };
    }
}
