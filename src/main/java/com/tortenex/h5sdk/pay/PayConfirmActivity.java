/*
 * Shows a confirmation dialog for a coin payment, with the order details passed in the launching
 * Intent. Confirming hands those details to CoinPayHelper.pay with payCallback. Cancelling, by
 * button or back, reports a cancelled payment to the SDK-wide callback and closes the dialog.
 */
package com.tortenex.h5sdk.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortenex.e.R;
import com.tortenex.h5sdk.H5PayCallback;
import com.tortenex.h5sdk.H5Sdk;
import com.tortenex.h5sdk.base.BaseDialogActivity;
import com.tortenex.h5sdk.coinpay.CoinPayHelper;
import com.tortenex.h5sdk.utils.ToastUtils;

public class PayConfirmActivity extends BaseDialogActivity {
    /**
     * These come from Intent extras whose keys differ from some field names: "orderDescript" and
     * "couponsID".
     */
    private String orderName;
    private String orderDescription;
    private String shouldPayMoney;
    private String surePayMoney;
    private String couponsId;

    private View sureButton;
    private View cancelButton;
    private TextView contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderName = intent.getStringExtra("orderName");
        orderDescription = intent.getStringExtra("orderDescript");
        shouldPayMoney = intent.getStringExtra("shouldPayMoney");
        surePayMoney = intent.getStringExtra("surePayMoney");
        couponsId = intent.getStringExtra("couponsID");
        // The extras are read before super.onCreate, so they are already set for any setup the
        // base class runs during creation, such as initViews reading surePayMoney.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qxz_dialog_activity_confirm_pay;
    }

    @Override
    public void initData() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button goes through onBackPressed, so both ways out report the
                // cancellation.
                onBackPressed();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinPayHelper.pay(PayConfirmActivity.this, orderName, orderDescription, shouldPayMoney, surePayMoney, couponsId, payCallback);
            }
        });
    }

    @Override
    public void initViews() {
        cancelButton = findViewById(R.id.qxz_pay_confirm_cancel);
        sureButton = findViewById(R.id.qxz_pay_confirm_sure);

        contentText = (TextView) findViewById(R.id.qxz_pay_confirm_content);
        // amount times ten, rounded up, gives the K points to pay
        int money = (int) Math.ceil(Double.valueOf(surePayMoney)*10);
        contentText.setText("本次支付将支付" + money + "K点，请确认支付");
    }

    /**
     * A failure only shows its message and keeps the dialog open, so the user can retry or cancel.
     * A success reports to the SDK callback and then closes.
     */
    H5PayCallback payCallback = new H5PayCallback() {
        @Override
        public void onSuccess() {
            ToastUtils.showToast(getApplicationContext(), "支付成功");
            H5Sdk.INSTANCE.getCallback().onSuccess();
            finish();
        }

        @Override
        public void onFailure(String error) {
            ToastUtils.showToast(getApplicationContext(), error);
        }
    };

    @Override
    public void onBackPressed() {
        // Payment failure and cancellation both reach the SDK callback as onFailure, distinguished
        // only by the message text.
        H5Sdk.INSTANCE.getCallback().onFailure("取消支付");
        finish();
    }
}
