/*
 * Four purchase entry points each ask ApiManager for a UnionPay order on the "unionpay" channel
 * and pass it a callback built by startPlugin. That callback shows a blocking progress dialog and
 * dismisses it on either outcome. On a good order it launches the UnionPay plugin with the
 * returned transaction number. PayCallback2 hears onSuccess once the plugin has been launched, or
 * onError with a message otherwise.
 */
package com.tortenex.bankpay;

import android.app.Activity;
import android.app.ProgressDialog;

import com.tortenex.PayCallback2;
import com.tortenex.TradeCallback;
import com.tortenex.bean.UnionPayBean;
import com.tortenex.utils.ApiManager;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 银联支付：下单取得交易流水号后启动银联控件，结果经 activity 的 onActivityResult（pay_result）返回
 */
public enum BankPayment {
    /**
     * The single enum constant serves as the shared instance and keeps no state between calls.
     */
    INSTANCE;

    /** 充值币 */
    public void pay(Activity activity, String uid, String tune, String money, PayCallback2 callback) {
        // startPlugin runs while the arguments are evaluated, so the dialog is already on screen
        // before the request is sent.
        ApiManager.getInstance(activity).buyCoinByUnionPay(uid, tune, money, "unionpay", startPlugin(activity, callback));
    }

    /** 购买优惠券 */
    public void payExtra(Activity activity, String goodId, String uid, String tune, String money, PayCallback2 callback) {
        ApiManager.getInstance(activity).buyCouponByUnionPay(goodId, uid, tune, money, "unionpay", startPlugin(activity, callback));
    }

    /** 购买小号 */
    public void payDirect(Activity activity, String goodId, String uid, String tune, PayCallback2 callback) {
        ApiManager.getInstance(activity).discountAccountByUnionPay(goodId, uid, tune, "unionpay", startPlugin(activity, callback));
    }

    /** 免费购买小号 */
    public void payWeb(Activity activity, String goodId, String uid, String tune, PayCallback2 callback) {
        ApiManager.getInstance(activity).discountAccountForFreeByUnionPay(goodId, uid, tune, "unionpay", startPlugin(activity, callback));
    }

    private TradeCallback<UnionPayBean> startPlugin(final Activity activity, final PayCallback2 callback) {
        final ProgressDialog dialog = ProgressDialog.show(activity, "", "正在努力的获取交易流水号中,请稍候...", true);
        return new TradeCallback<UnionPayBean>() {
            @Override
            public void onResponse(Call<UnionPayBean> call, Response<UnionPayBean> response) {
                dialog.dismiss();
                UnionPayBean bean = response.body();
                // An error of 1 counts as success here. A null body, any other error code or
                // missing data goes to onError, and a null body gets the fixed server-exception
                // text.
                if (bean != null && bean.getError() == 1 && bean.getData() != null) {
                    UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, bean.getData().getTn(), "00");
                    callback.onSuccess();
                } else {
                    callback.onError(bean == null ? "服务器异常" : bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UnionPayBean> call, Throwable t) {
                dialog.dismiss();
                callback.onError("服务器连接失败");
            }
        };
    }
}
