/*
 * Drives a UnionPay payment in three steps. pay stores the callback, amount, ids and activity in
 * static fields and requests a trade number with HttpHelp.purchase. The handler parses that JSON
 * reply and calls startUnionPay, which records the order with HttpHelp.payOrder and, on "success",
 * launches the UnionPay plugin through UPPayAssistEx. A failure at any step reaches the stored
 * H5PayCallback's onFailure. Because the state is static, a new pay call replaces the fields used
 * by a payment still in progress.
 */
package com.tortenex.h5sdk.unionpay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tortenex.http.ResponseCallback;
import com.tortenex.h5sdk.H5PayCallback;
import com.tortenex.h5sdk.net.HttpHelp;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银联支付管理类
 */
public class UnionPayHelper {

    private static ProgressDialog progressDialog = null;
    private static H5PayCallback callback = null;
    /**
     * Kept so that startUnionPay, which runs later from a network callback, can hand the plugin an
     * activity.
     */
    private static Activity activity = null;
    private static String merchantId = "";
    private static String notifyUrl = "";
    private static String orderAmount = "";

    public static void pay(final Activity activity, String ordername, String orderdesc, String coinpaysubject, String coinpaydesc, String orderMoney, H5PayCallback listener) {
        callback = listener;
        orderAmount = orderMoney;
        merchantId = coinpaysubject;
        // coinpaydesc is stored here and used both as the purchase request argument and as the
        // third payOrder argument.
        notifyUrl = coinpaydesc;
        UnionPayHelper.activity = activity;
        // new Handler() needs a Looper on the calling thread, so pay must be called from a thread
        // that has one, such as the main thread; messages are then handled on that thread.
        final Handler handler = createHandler();
        progressDialog = ProgressDialog.show(activity, "", "正在努力的获取交易流水号中,请稍候...", true);
        HttpHelp.purchase(UnionPayHelper.notifyUrl, new ResponseCallback() {
            @Override
            public void onSuccess(String jsonString, int responseCode) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A reply counts as usable only if it is not the literal "error" and contains no
                // line break. Such text is passed on as JSON with what 3, and anything else
                // becomes what 4 with empty text.
                if (!jsonString.equals("error") && !jsonString.contains("\n")) {
                    Message message = handler.obtainMessage();
                    message.what = 3;
                    message.obj = jsonString;
                    handler.sendMessage(message);
                } else {
                    Log.d("union_pay", "cannot get trade number");
                    Message message = handler.obtainMessage();
                    message.what = 4;
                    message.obj = "";
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(int responseCode, Exception e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.d("union_pay", "cannot get trade number");
                Message message = handler.obtainMessage();
                message.what = 4;
                message.obj = "";
                handler.sendMessage(message);
            }
        });
    }

    private static Handler createHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 3: {
                        // A null or empty reply text, or JSON lacking a key that is read, ends in
                        // onFailure instead of a payment.
                        if (msg.obj != null && ((String) msg.obj).length() != 0) {
                            String orderNo;
                            String tradeNo;
                            try {
                                JSONObject jsonObject = new JSONObject((String) msg.obj);
                                orderNo = jsonObject.getString("orderId");
                                tradeNo = jsonObject.getString("");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailure("");
                                // This break leaves the switch, so startUnionPay is never reached
                                // with unassigned order or trade numbers.
                                break;
                            }
                            startUnionPay(orderNo, tradeNo);
                        } else {
                            callback.onFailure("");
                        }
                        break;
                    }
                    case 4: {
                        callback.onFailure(msg.obj.toString());
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        };
    }

    private static void startUnionPay(final String orderno, final String tradeNo) {
        // Records the order using the orderId from the reply, the stored merchantId and notifyUrl,
        // the type "unionpay" and the stored amount.
        HttpHelp.payOrder(orderno, merchantId, notifyUrl, "unionpay", orderAmount, new ResponseCallback() {
            private String errorMessage;

            @Override
            public void onSuccess(String jsonStr, int responseCode) {
                if (jsonStr != null && jsonStr.equals("success")) {
                    Log.d("union_pay", "save information succeeded!");
                    // Posting to a main-looper handler makes the plugin launch, and each failure
                    // callback below, run on the main thread, whatever thread delivers the
                    // response.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The plugin receives the trade number from the reply, not the order
                            // number.
                            UPPayAssistEx.startPayByJAR(UnionPayHelper.activity, PayActivity.class, null, null, tradeNo, "00");
                        }
                    });
                } else {
                    this.errorMessage = "";
                    if ("vouchererror".equals(jsonStr)) {
                        this.errorMessage = "";
                    } else if ("moneyerror".equals(jsonStr)) {
                        this.errorMessage = "";
                    } else {
                        this.errorMessage = "";
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The Runnable reads the errorMessage field when it runs, after the
                            // branches above have set it.
                            callback.onFailure(errorMessage);
                        }
                    });
                    Log.d("union_pay", "save information failed!");
                }
            }

            @Override
            public void onError(int responseCode, Exception e) {
                Log.d("union_pay", "save information failed!");
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure("");
                    }
                });
            }
        });
    }
}
