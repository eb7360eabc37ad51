/*
 * A single-button message dialog whose text is chosen by type: 1 and 2 give the two shortfall
 * messages, and any other value gives the success message.
 */
package com.tortenex.gamecenter.custom_view.dialog;

import android.content.Context;

import com.tortenex.gamecenter.custom_view.MessageDialog;

/**
 * K粉兑换结果提示：1 等级不足，2 K粉不足，3 兑换成功
 */
public class KExchangeDialog extends MessageDialog {

    public KExchangeDialog(Context context, int type) {
        super(context);
        setMessage(type == 1 ? "您的等级不足，暂时无法兑换" : type == 2 ? "您的K粉不足，暂时无法兑换" : "兑换成功");
    }
}
