/*
 * Lets the user apply for an overdraft amount of K点. createIntent carries the total and remaining
 * limits as strings. initDialogs reads them back, and initData binds the views, shows both limits
 * and hooks up the submit button. submit validates the typed amount locally and only then sends it
 * with the user's uid through NetService, closing the screen on success and showing the server's
 * reason on error.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class CreditActivity extends CommonToolbarActivity {

    @Bind(R.id.credit_limit)
    TextView mCreditLimit;
    @Bind(R.id.credit_limit_remain)
    TextView mCreditLimitRemain;
    @Bind(R.id.credit_num)
    EditText mCreditNum;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;

    private String creditLimit;
    private String creditLimitRemain;

    public static Intent createIntent(Context context, String creditLimit, String creditLimitRemain) {
        Intent intent = new Intent(context, CreditActivity.class);
        intent.putExtra("creditLimit", creditLimit);
        intent.putExtra("creditLimitRemain", creditLimitRemain);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit;
    }

    /**
     * Stores the extras in fields that initData later formats into the two labels.
     */
    @Override
    protected void initDialogs() {
        creditLimit = getIntent().getStringExtra("creditLimit");
        creditLimitRemain = getIntent().getStringExtra("creditLimitRemain");
        showElevation = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Moves the cursor to the end of any preset text in the amount field.
        mCreditNum.setSelection(mCreditNum.getText().length());
        mCreditLimit.setText(creditLimit + " K点");
        mCreditLimitRemain.setText(creditLimitRemain + " K点");
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks run in order: empty input, non-integer input, not a multiple of 100, then above the
     * remaining limit, and each failure shows a toast and stops. For example, 250 fails the
     * multiple test, while 300 with a remaining limit of 200 fails the limit test.
     */
    private void submit() {
        String moneyStr = mCreditNum.getText().toString();
        if (TextUtils.isEmpty(moneyStr)) {
            ToastHelper.showToast(this, "申请金额不能为空");
        } else {
            int money_int;
            try {
                // Integer.valueOf rejects decimals, spaces and values beyond int range, and all of
                // these end in the format toast.
                money_int = Integer.valueOf(moneyStr);
            } catch (NumberFormatException e) {
                ToastHelper.showToast(this, "申请金额格式不正确");
                return;
            }
            if (money_int % 100 != 0) {
                ToastHelper.showToast(this, "申请金额必须为100整数倍");
            } else if (money_int > Integer.valueOf(creditLimitRemain)) {
                ToastHelper.showToast(this, "申请金额不能大于当月剩余额度");
            } else {
                // The original string is sent rather than the parsed int, so input such as 0300
                // reaches the server unchanged.
                NetService.getInstance(this).applyPrivilege(App.getUserInfo().getUid(), moneyStr, new ResponseCallBack() {
                    @Override
                    public void onSuccess(int action, Object result) {
                        ToastHelper.showToast(CreditActivity.this, "申请成功");
                        finish();
                    }

                    @Override
                    public void onError(int action, String reason, Throwable e) {
                        ToastHelper.showToast(CreditActivity.this, reason);
                    }

                    // Exposes this activity's active flag to the network layer through the
                    // callback.
                    @Override
                    public boolean isActive() {
                        return CreditActivity.this.active;
                    }
                });
            }
        }
    }

}
