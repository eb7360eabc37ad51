/*
 * Opens PayActivity with the purchase details passed as intent extras. The callback goes through a
 * static setter on PayActivity rather than through the intent, so it must be set before
 * startActivity, and a later launch replaces it. Both methods send the same extras; the second
 * also sets FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.tortenex.pay;

import android.content.Context;
import android.content.Intent;

import com.tortenex.PayCallback;
import com.tortenex.view.PayActivity;

public class PayLauncher {
    /**
     * @param context     上下文
     * @param uid         用户UID
     * @param channelId   渠道号
     * @param gametbIndex 商品编号
     * @param goodsNum    金额
     * @param payWayFalg  支付方式flag
     * @param payByWhat   购买类型
     * @param payCallback 支付回调接口
     */
    public static void startPay(Context context, String uid, String channelId, String gametbIndex, String goodsNum,
                                int payWayFalg, int payByWhat, PayCallback payCallback) {
        PayActivity.setCallback(payCallback);
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("channel", channelId);
        intent.putExtra("good_id", gametbIndex);
        intent.putExtra("money", goodsNum);
        // Both launch methods always send start_flag as 1.
        intent.putExtra("start_flag", 1);
        intent.putExtra("pay_way_flag", payWayFalg);
        intent.putExtra("pay_buy_what", payByWhat);
        context.startActivity(intent);
    }

    public static void startPayNewTask(Context context, String uid, String channelId, String gametbIndex, String Money,
                                       int flag, int payByWhat, PayCallback payCallback) {
        PayActivity.setCallback(payCallback);
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("channel", channelId);
        intent.putExtra("good_id", gametbIndex);
        intent.putExtra("money", Money);
        intent.putExtra("start_flag", 1);
        intent.putExtra("pay_way_flag", flag);
        intent.putExtra("pay_buy_what", payByWhat);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
