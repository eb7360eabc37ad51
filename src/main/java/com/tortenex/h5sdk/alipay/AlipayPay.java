/*
 * Pays for an in-game purchase through Alipay in three chained network steps. First it requests an
 * order from the platform for the amount actually paid. Then it records that order with both
 * amounts, the alipay channel and the coupon id. Finally it runs the Alipay pay task with the
 * returned order info. Every outcome reaches the H5PayCallback through one main-looper Handler,
 * either from the pay result or from fail(). The progress dialog covers only the first request.
 */
package com.tortenex.h5sdk.alipay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tortenex.alipay.AlipayResult;
import com.tortenex.h5sdk.H5PayCallback;
import com.tortenex.h5sdk.net.HttpHelp;
import com.tortenex.http.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 游戏内的支付宝支付：向平台下单（得到 orderId 与 orderInfo），保存订单后调起支付宝
 */
public class AlipayPay {

    public static void startPay(final Activity activity, String orderName, String orderDescript, final String shouldPayMoney,
                                final String surePayMoney, final String couponID, final H5PayCallback callback) {
        // Results are posted to the main looper, so the callback runs on the main thread whichever
        // thread a step finished on.
        final Handler main = new Handler(Looper.getMainLooper());
        final ProgressDialog dialog = ProgressDialog.show(activity, "", "正在努力的获取交易流水号中,请稍候...", true);
        HttpHelp.purchase(surePayMoney, new ResponseCallback() {
            @Override
            public void onSuccess(String json, int requestId) {
                // Dismissed before parsing, so the dialog closes on both the parse-error path and
                // the success path.
                dialog.dismiss();
                final String orderId, orderInfo;
                try {
                    JSONObject order = new JSONObject(json);
                    orderId = order.getString("orderId");
                    orderInfo = order.getString("orderInfo");
                } catch (JSONException e) {
                    // A reply that is not JSON or lacks orderId or orderInfo ends the flow here,
                    // and nothing is saved.
                    fail(main, callback, "获取交易流水号失败");
                    return;
                }
                HttpHelp.payOrder(orderId, shouldPayMoney, surePayMoney, "alipay", couponID, new ResponseCallback() {
                    @Override
                    public void onSuccess(String result, int requestId) {
                        // Only a body that is exactly success counts as saved; anything else stops
                        // before Alipay opens.
                        if (!"success".equals(result)) {
                            fail(main, callback, "订单保存失败");
                            return;
                        }
                        // pay blocks until the user finishes in Alipay, so it runs on the thread
                        // that delivered the save response, and only the status string is kept.
                        final String status = new AlipayResult(new PayTask(activity).pay(orderInfo)).resultStatus;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                // Status 9000 goes to onSuccess; 6001 gets the cancel message, and
                                // any other status, including a missing one, gets the generic
                                // failure message.
                                if (TextUtils.equals(status, "9000")) callback.onSuccess();
                                else callback.onFailure(TextUtils.equals(status, "6001") ? "支付取消" : "支付失败");
                            }
                        });
                    }

                    @Override
                    public void onError(int requestId, Exception e) {
                        // The progress dialog was already dismissed in the outer callback, so only
                        // the failure is reported.
                        fail(main, callback, "网络错误");
                    }
                });
            }

            @Override
            public void onError(int requestId, Exception e) {
                dialog.dismiss();
                fail(main, callback, "网络错误");
            }
        });
    }

    /**
     * Posts the failure so that onFailure runs on the main thread, as the success path does.
     */
    private static void fail(Handler main, final H5PayCallback callback, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(msg);
            }
        });
    }
}
