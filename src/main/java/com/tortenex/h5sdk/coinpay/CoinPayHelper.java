/*
 * Runs a two-step platform-currency payment. pay shows a blocking progress dialog, stores the
 * order and account in static fields and submits an order record through HttpHelp.payOrder. When
 * that call answers "success", a message with what 3 makes the handler call checkPayResult, which
 * calls HttpHelp.coinPay. Its answer becomes what 1 (success) or what 2 (failure, with text in
 * msg.obj), which the handler forwards to the stored H5PayCallback. Because all state is static,
 * pay must run before checkPayResult, and a new pay call replaces the callback, handler, order and
 * account of one still running.
 */
package com.tortenex.h5sdk.coinpay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tortenex.http.ResponseCallback;
import com.tortenex.h5sdk.H5PayCallback;
import com.tortenex.h5sdk.net.HttpHelp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 平台支付方式管理类
 */
public class CoinPayHelper {

    /**
     * Set by pay and read by the handler; cases 1 and 2 call this field rather than the listener
     * passed to createHandler.
     */
    private static H5PayCallback callback = null;
    private static ProgressDialog progressDialog = null;
    /**
     * Holds spName, which is passed as the second argument of payOrder and later as the order id
     * for coinPay.
     */
    private static String orderId = "";
    private static Handler handler = null;
    private static String account;

    public static void pay(Activity activity, String title, String desc, String spName, String accountName, String payKey, H5PayCallback listener) {
        // Indeterminate dialog shown before the first request. Every response path of both
        // requests checks isShowing before dismissing, so the second step does not dismiss a
        // dialog that is already closed.
        progressDialog = ProgressDialog.show(activity, "", "交易进行中,请稍候...", true);
        callback = listener;
        handler = createHandler(listener);
        orderId = spName;
        account = accountName;

        // The first argument is a fresh 15-character number from generateOrderNo, and payKey goes
        // in the fifth position.
        HttpHelp.payOrder(generateOrderNo(), orderId, accountName, "coinpay", payKey, new ResponseCallback() {

            @Override
            public void onSuccess(String jsonStr, int responseCode) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.d("coin_pay", jsonStr);
                // Only the exact body "success" moves on to checkPayResult; any other text,
                // including null, is reported as a failure with what 2.
                if (jsonStr != null && jsonStr.equals("success")) {
                    Log.d("coin_pay", "save information succeeded!");
                    Message message = handler.obtainMessage();
                    message.what = 3;
                    handler.sendMessage(message);
                } else {
                    Log.d("coin_pay", "save information failed!");
                    String errorMessage = "";
                    if ("vouchererror".equals(jsonStr)) {
                        errorMessage = "";
                    } else if ("moneyerror".equals(jsonStr)) {
                        errorMessage = "";
                    } else {
                        errorMessage = "";
                    }
                    Message message = handler.obtainMessage();
                    message.obj = errorMessage;
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(int responseCode, Exception e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.d("coin_pay", "save information failed!");
                Message message = handler.obtainMessage();
                message.obj = "示例平台虚拟货币支付失败了";
                message.what = 2;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Second step, reached only through what 3 in the handler; it reads the orderId and account
     * that pay stored. The "notenough" answer and any other non-success answer both end as what 2.
     */
    private static void checkPayResult(final Handler handler) {
        HttpHelp.coinPay(orderId, account, new ResponseCallback() {
            @Override
            public void onSuccess(String jsonStr, int responseCode) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (jsonStr.equals("success")) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                } else if (jsonStr.equals("notenough")) {
                    Message message = handler.obtainMessage();
                    message.obj = "";
                    message.what = 2;
                    handler.sendMessage(message);
                } else {
                    Message message = handler.obtainMessage();
                    message.obj = "示例平台虚拟货币支付失败了";
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(int responseCode, Exception e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                String errorMessage = "示例平台虚拟货币支付失败了";
                Message message = handler.obtainMessage();
                message.obj = errorMessage;
                message.what = 2;
                handler.sendMessage(message);
            }
        });
    }

    private static Handler createHandler(final H5PayCallback listener) {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 1 ends in onSuccess, what 2 ends in onFailure with msg.obj's text, and what
                // 3 starts checkPayResult using the static handler field; other codes are ignored.
                switch (msg.what) {
                    case 1: {
                        callback.onSuccess();
                        break;
                    }
                    case 2: {
                        callback.onFailure(msg.obj.toString());
                        break;
                    }
                    case 3: {
                        checkPayResult(handler);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        };
    }

    /**
     * Ten date digits (month, day, hour, minute, second) plus a random number from 10000 to 99999
     * make 15 characters, so the substring keeps all of them; for example, 0315142530 and 48213
     * give 031514253048213.
     */
    private static String generateOrderNo() {
        return (new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date()) + (new Random().nextInt(90000) + 10000))
                .substring(0, 15);
    }

}
