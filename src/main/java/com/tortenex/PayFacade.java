/*
 * Static entry points that hand each payment request to one of four back ends: the Alipay enum
 * singleton, BankPayment's INSTANCE, the static WechatPayment helper or CoinPayHelper. Nothing is
 * stored here, and no method returns a value. Results reach the caller only through the
 * PayCallback2 passed in, called by whichever back end handles the request.
 */
package com.tortenex;

import android.app.Activity;

import com.tencent.mm.sdk.openapi.IWXAPI;

import com.tortenex.alipay.Alipay;
import com.tortenex.coinpay.CoinPayHelper;
import com.tortenex.bankpay.BankPayment;
import com.tortenex.wechat.WechatPayment;

public class PayFacade {

    /**
     * Alipay.pay shows a ProgressDialog on the activity before its server request, so call this
     * from the UI thread with a live activity.
     */
    public static void payAlipay(Activity activity, String imei, String partner, String sign, PayCallback2 callback) {
        Alipay.INSTANCE.pay(activity, imei, partner, sign, callback);
    }

    /**
     * Same flow as payAlipay, but couponGoodsId is also sent in the order request.
     */
    public static void payAlipayExtra(Activity activity, String imei, String partner, String sign, String couponGoodsId, PayCallback2 callback) {
        Alipay.INSTANCE.payWithChannel(activity, imei, partner, sign, couponGoodsId, callback);
    }

    public static void payAlipayDirect(Activity activity, String imei, String partner, String sign, PayCallback2 callback) {
        Alipay.INSTANCE.payAsync(activity, imei, partner, sign, callback);
    }

    /**
     * Routed to Alipay.payQuery, which opens the Alipay client the same way as the other Alipay
     * methods here.
     */
    public static void payAlipayWeb(Activity activity, String imei, String partner, String sign, PayCallback2 callback) {
        Alipay.INSTANCE.payQuery(activity, imei, partner, sign, callback);
    }

    /**
     * Only partner, sign and userId are forwarded; the imei argument is accepted but not passed
     * on.
     */
    public static void payBank(Activity activity, String imei, String partner, String sign, String userId, PayCallback2 callback) {
        BankPayment.INSTANCE.pay(activity, partner, sign, userId, callback);
    }

    public static void payBankExtra(Activity activity, String imei, String partner, String sign, String couponGoodsId, PayCallback2 callback) {
        BankPayment.INSTANCE.payExtra(activity, imei, partner, sign, couponGoodsId, callback);
    }

    public static void payBankDirect(Activity activity, String imei, String partner, String sign, PayCallback2 callback) {
        BankPayment.INSTANCE.payDirect(activity, imei, partner, sign, callback);
    }

    public static void payBankWeb(Activity activity, String imei, String partner, String sign, PayCallback2 callback) {
        BankPayment.INSTANCE.payWeb(activity, imei, partner, sign, callback);
    }

    public static void payWechat(Activity activity, IWXAPI wxApi, String partner, String sign, String userId, PayCallback2 callback) {
        WechatPayment.pay(activity, wxApi, partner, sign, userId, callback);
    }

    /**
     * The WeChat methods order partner, wxApi and imei differently from one another. Arguments
     * pass through in the order received, so callers must follow each signature exactly.
     */
    public static void payWechatExtra(Activity activity, String partner, IWXAPI wxApi, String imei, String sign, String couponGoodsId, PayCallback2 callback) {
        WechatPayment.payExtra(activity, partner, wxApi, imei, sign, couponGoodsId, callback);
    }

    public static void payWechatDirect(Activity activity, String partner, IWXAPI wxApi, String imei, String sign, PayCallback2 callback) {
        WechatPayment.payDirect(activity, partner, wxApi, imei, sign, callback);
    }

    public static void payWechatAlt(Activity activity, String imei, IWXAPI wxApi, String partner, String sign, PayCallback2 callback) {
        WechatPayment.payAlt(activity, imei, wxApi, partner, sign, callback);
    }

    /**
     * planid is forwarded to CoinPayHelper along with imei, partner and sign.
     */
    public static void payCard(Activity activity, String imei, String planid, String partner, String sign, PayCallback2 callback) {
        CoinPayHelper.requestPayOrder(activity, imei, planid, partner, sign, callback);
    }

}
