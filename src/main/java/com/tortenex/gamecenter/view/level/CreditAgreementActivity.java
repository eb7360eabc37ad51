/*
 * Shows the overdraft agreement and lets the user reach CreditActivity only after ticking the
 * agree box. The two limit strings arrive through createIntent, are read in initDialogs, and are
 * passed unchanged to CreditActivity.createIntent.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class CreditAgreementActivity extends CommonToolbarActivity {

    @Bind(R.id.agree_check)
    CheckBox mAgreeCheck;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;

    private String creditLimit;
    private String creditLimitRemain;

    public static Intent createIntent(Context context, String creditLimit, String creditLimitRemain) {
        Intent intent = new Intent(context, CreditAgreementActivity.class);
        intent.putExtra("creditLimit", creditLimit);
        intent.putExtra("creditLimitRemain", creditLimitRemain);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_agreement;
    }

    @Override
    protected void initDialogs() {
        creditLimit = getIntent().getStringExtra("creditLimit");
        creditLimitRemain = getIntent().getStringExtra("creditLimitRemain");
        showElevation = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box ticked, this screen finishes after starting CreditActivity, so
                // pressing back from the application skips the agreement. If the box is unticked,
                // a toast asks the user to read and accept the agreement first.
                if (mAgreeCheck.isChecked()) {
                    startActivity(CreditActivity.createIntent(CreditAgreementActivity.this, creditLimit, creditLimitRemain));
                    finish();
                } else {
                    ToastHelper.showToast(CreditAgreementActivity.this, "请先阅读透支协议，并勾选同意选项");
                }
            }
        });
    }

}
