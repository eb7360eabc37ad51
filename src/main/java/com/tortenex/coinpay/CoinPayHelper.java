/*
 * Requests a coin-pay purchase through ApiManager while a blocking progress dialog is shown, then
 * reports the outcome to a PayCallback2. The dialog is dismissed in both the response and failure
 * paths before the callback runs. Success requires a parsed body whose error field equals "1";
 * every other outcome becomes onError.
 */
package com.tortenex.coinpay;

import android.app.Activity;
import android.app.ProgressDialog;

import com.tortenex.PayCallback2;
import com.tortenex.TradeCallback;
import com.tortenex.bean.CoinPayBean;
import com.tortenex.utils.ApiManager;

import retrofit2.Call;
import retrofit2.Response;

public enum CoinPayHelper {
    INSTANCE;

    public static void requestPayOrder(Activity context, String goodsId, String appgoodsndex, String goodsNum, String goodsName, final PayCallback2 callback) {
        // This overload makes the dialog indeterminate and not cancelable, so it stays up until
        // one of the two callbacks below dismisses it.
        final ProgressDialog progress = ProgressDialog.show(context, "", "正在努力的获取交易流水号中,请稍候...", true);
        ApiManager.getInstance(context).buyCouponByCoinPay(goodsId, appgoodsndex,
                goodsNum, goodsName, "qiguocoinpay", new TradeCallback<CoinPayBean>() {
                    @Override
                    public void onResponse(Call<CoinPayBean> call, Response<CoinPayBean> response) {
                        if (progress.isShowing()){
                            progress.dismiss();
                        }

                        CoinPayBean body = response.body();

                        // An unparsable or failed HTTP reply leaves body null and is reported with
                        // the same connection-failure text as onFailure. A non-null body with any
                        // other error value passes its own msg.
                        if (body != null && body.getError().equals("1")) {
                            callback.onSuccess();
                        } else {
                            callback.onError(body != null ? body.getMsg() : "服务器连接失败");
                        }

                    }

                    @Override
                    public void onFailure(Call<CoinPayBean> call, Throwable t) {
                        if (progress.isShowing()){
                            progress.dismiss();
                        }

                        callback.onError("服务器连接失败");
                    }
                });


    }
}
