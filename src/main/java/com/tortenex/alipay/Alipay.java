/*
 * Enum singleton that runs an Alipay client payment in two stages. First, a server request through
 * ApiManager returns an order; then the Alipay SDK's PayTask runs that order on a newly started
 * thread. All four public methods share this flow and differ only in which ApiManager call
 * supplies the order. Each shows a progress dialog while the request is in flight and closes it on
 * either outcome. The SDK's status string is mapped to onSuccess or onError on the activity's UI
 * thread.
 */
package com.tortenex.alipay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tortenex.PayCallback2;
import com.tortenex.TradeCallback;
import com.tortenex.bean.AliPayBean;
import com.tortenex.utils.ApiManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 支付宝支付模块
 */

public enum Alipay {
    /**
     * The only enum constant, so Alipay.INSTANCE is the single instance in the process.
     */
    INSTANCE;

    private ProgressDialog progressDialog = null;

    /**
     * 通过支付宝客户端完成支付
     */
    public void pay(final Activity activity, String imei, String partner, String sign, final PayCallback2 callback) {
        // This overload is indeterminate and non-cancelable, so the dialog stays up until
        // onResponse or onFailure dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(activity, "", "正在努力的获取交易流水号中,请稍候...", true);
        // Requests the order with the payment type "alipay"; both callback paths dismiss the
        // dialog before reporting anything.
        ApiManager.getInstance(activity).buyCoinByAliPay(imei, partner, sign, "alipay", new TradeCallback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {

                // The isShowing guard skips dismiss when the dialog is no longer on screen.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Declared final so the payment Runnable below can capture it.
                final AliPayBean bean = response.body();
                // Retrofit gives a null body for non-2xx replies or an empty payload; the flow
                // then ends with the server-error message and no payment.
                if (bean == null) {
                    callback.onError("服务器异常");
                    return;
                }

                // Only error == 1 goes on to payment. For example, 0 or any other value hands the
                // server's getMsg() text straight to onError.
                if (bean.getError() == 1) {
                    // PayTask.pay blocks until the user leaves the Alipay screen, so it runs on a
                    // separate thread rather than the one delivering this response.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(activity);

                            String orderInfo = null;
                            try {
                                // order_info arrives URL-encoded and is decoded as UTF-8 before
                                // PayTask receives it; for example, %3D becomes =.
                                orderInfo = URLDecoder.decode(bean.getData().getOrder_info(), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 is a charset every Java runtime must support, so this
                                // branch is not expected to run. If it did, onError would be
                                // called on this worker thread, not the UI thread.
                                e.printStackTrace();
                                callback.onError("服务器异常");
                                return;
                            }

                            // Blocks until the payment screen returns. AlipayResult then parses
                            // the returned string to extract resultStatus.
                            String result = alipay.pay(orderInfo);
                            String resultStatus = new AlipayResult(result).resultStatus;
                            // TextUtils.equals is null-safe, so a missing status falls through to
                            // the final else. For example, "9000" calls onSuccess, "8000" calls
                            // onError with the awaiting-confirmation message, and null or any
                            // other value calls onError with the payment-failed message.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                // Posting to the UI thread means callers receive every SDK outcome
                                // on the main thread, not on payThread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess();
                                    }
                                });

                            } else if (TextUtils.equals(resultStatus, "8000")) {

                                // Status "8000" reaches the caller through onError, not onSuccess.
                                // Callers can tell it apart from a failure only by the message
                                // text.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError("等待支付结果确认");
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError("支付失败");
                                    }
                                });
                            }
                        }
                    };


                    // A new Thread is started for each payment; nothing joins or cancels it, and
                    // it ends after posting its callback.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    // The server's own message is passed to the caller unchanged.
                    callback.onError(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The throwable is dropped; the caller gets only the fixed connection-failure
                // message.
                callback.onError("服务器连接失败");
            }
        });


    }

    /**
     * 通过支付宝客户端完成支付，附带额外的商品参数
     */

    public void payWithChannel(final Activity activity, String imei, String partner, String sign, String couponGoodsId,
                               final PayCallback2 callback) {

        // Same two-stage flow as pay, but the order comes from buyCouponByAliPay with
        // couponGoodsId added to the request.
        final ProgressDialog dialog = ProgressDialog.show(activity, "", "正在努力的获取交易流水号中,请稍候...", true);
        ApiManager.getInstance(activity).buyCouponByAliPay(imei, partner, sign, couponGoodsId, "alipay", new TradeCallback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Not declared final, but effectively final, which lets the Runnable capture it.
                AliPayBean bean = response.body();
                if (bean == null) {
                    callback.onError("服务器异常");
                    return;
                }

                // As in pay, only error == 1 starts the Alipay client; other values report
                // getMsg().
                if (bean.getError() == 1) {

                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(activity);

                            String orderInfo = null;
                            try {
                                // Decoded on the worker thread; the encoding-error path reports
                                // from this thread, not the UI thread.
                                orderInfo = URLDecoder.decode(bean.getData().getOrder_info(), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                callback.onError("服务器异常");
                                return;
                            }

                            // Blocking SDK call; this is why the whole block runs on payThread.
                            String result = alipay.pay(orderInfo);
                            String resultStatus = new AlipayResult(result).resultStatus;
                            // Same mapping as pay: "9000" calls onSuccess; "8000" and every other
                            // status call onError with different messages.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess();
                                    }
                                });

                            } else if (TextUtils.equals(resultStatus, "8000")) {

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError("等待支付结果确认");
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError("支付失败");
                                    }
                                });
                            }
                        }
                    };


                    // Started without being kept, so no reference remains to interrupt it.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                } else {
                    callback.onError(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Reached on transport failure; the dialog is closed first, as in onResponse.
                callback.onError("服务器连接失败");
            }
        });
    }

    /**
     * Same flow as pay; only the order source differs, and it comes from discountAccountByAliPay.
     */
    public void payAsync(final Activity activity,String imei,String partner,String sign,
                                 final PayCallback2 callback ) {


        final ProgressDialog dialog = ProgressDialog.show(activity, "", "正在努力的获取交易流水号中,请稍候...", true);
        // Only the ApiManager call differs from pay; the payment type is still "alipay".
        ApiManager.getInstance(activity).discountAccountByAliPay(imei, partner, sign, "alipay", new TradeCallback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                AliPayBean bean = response.body();
                if (bean == null) {
                    callback.onError("服务器异常");
                    return;
                }

                // error == 1 starts payment; any other value ends here with getMsg().
                if (bean.getError() == 1) {

                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(activity);

                            String orderInfo = null;
                            try {
                                // A null getData() is not checked here, so decoding assumes the
                                // server filled data whenever error is 1.
                                orderInfo = URLDecoder.decode(bean.getData().getOrder_info(), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                callback.onError("服务器异常");
                                return;
                            }

                            String result = alipay.pay(orderInfo);
                            String resultStatus = new AlipayResult(result).resultStatus;
                            // "9000" is the only status that reports success.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess();
                                    }
                                });

                            } else if (TextUtils.equals(resultStatus, "8000")) {

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError("等待支付结果确认");
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError("支付失败");
                                    }
                                });
                            }
                        }
                    };


                    // Runs independently of the activity; callbacks are posted back through
                    // runOnUiThread.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();


                } else {
                    callback.onError(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The caller sees the same message for every transport failure, whatever the
                // cause.
                callback.onError("服务器连接失败");
            }
        });


    }

    /**
     * Despite the name, this performs a payment, not a status lookup. It runs the same flow as
     * pay, with the order from discountAccountForFreeByAliPay.
     */
    public void payQuery(final Activity activity,String imei,String partner,String sign,
                                 final PayCallback2 callback) {
        final ProgressDialog dialog = ProgressDialog.show(activity, "", "正在努力的获取交易流水号中,请稍候...", true);
        // The response is handled exactly as in pay; only the server endpoint differs.
        ApiManager.getInstance(activity).discountAccountForFreeByAliPay(imei, partner, sign, "alipay", new TradeCallback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                AliPayBean bean = response.body();
                if (bean == null) {
                    callback.onError("服务器异常");
                    return;
                }

                // Only error == 1 leads to the Alipay client being opened.
                if (bean.getError() == 1) {

                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(activity);

                            String orderInfo = null;
                            try {
                                orderInfo = URLDecoder.decode(bean.getData().getOrder_info(), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                callback.onError("服务器异常");
                                return;
                            }

                            // The result string is parsed only for resultStatus; any other fields
                            // are not passed to the caller.
                            String result = alipay.pay(orderInfo);
                            String resultStatus = new AlipayResult(result).resultStatus;
                            if (TextUtils.equals(resultStatus, "9000")) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess();
                                    }
                                });

                            } else if (TextUtils.equals(resultStatus, "8000")) {

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError("等待支付结果确认");
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError("支付失败");
                                    }
                                });
                            }
                        }
                    };


                    // A new thread for each call, so concurrent payments each get their own
                    // PayTask.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    callback.onError(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Dismisses the dialog, then reports the connection-failure message.
                callback.onError("服务器连接失败");
            }
        });

    }


}
