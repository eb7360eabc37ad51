/*
 * Shows a dialog with the coupon name taken from the "coupon_name" Intent extra. Its confirm
 * button only closes the dialog and returns no result. Everything is wired in initViews, so
 * initData has nothing to do.
 */
package com.tortenex.h5sdk.pay;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortenex.e.R;
import com.tortenex.h5sdk.base.BaseDialogActivity;

public class ShowCouponActivity extends BaseDialogActivity {

    private String couponName;

    @Override
    public int getLayoutId() {
        return R.layout.qxz_dialog_activity_show_coupon;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        couponName = intent.getStringExtra("coupon_name");
        TextView couponTip = (TextView)findViewById(R.id.qxz_coupon_tip);
        couponTip.setText(couponName);
        findViewById(R.id.qxz_coupon_confirm_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
