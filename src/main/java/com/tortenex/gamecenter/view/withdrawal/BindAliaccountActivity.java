/*
 * Collects a bank name, card number and payee name, validates them on a button tap and sends them
 * to the server through NetService. onClick reads and trims the three fields into instance state
 * and checks them in a fixed order. Only then does it call submitBinding, which reuses that state
 * for the request and for the result extras. A submitting flag blocks a second request until a
 * callback resets it. Text watchers clear each field's error as soon as its text starts to change.
 */
package com.tortenex.gamecenter.view.withdrawal;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.DensityUtil;
import com.tortenex.gamecenter.util.FormatUtils;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class BindAliaccountActivity extends CommonToolbarActivity {

    @Bind(R.id.et_bank_name)
    EditText etBankName;
    @Bind(R.id.et_card_number)
    EditText etCardNumber;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.bind_btn)
    TextView bindBtn;

    /**
     * One shared error drawable, shown beside whichever field fails validation and sized once in
     * initData.
     */
    private Drawable errorIcon;

    /**
     * Trimmed copies of the inputs taken by onClick; submitBinding and its success callback read
     * them, so they must be set before a request starts.
     */
    private String bankName;
    private String cardNumber;
    private String accountName;

    /**
     * True while a bind request is in flight; both onSuccess and onError reset it.
     */
    private boolean submitting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_aliaccount;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        // Binding has to come first, because every line below uses the bound EditText fields.
        ButterKnife.bind(this);

        errorIcon = getResources().getDrawable(R.drawable.edit_text_error);
        // setError only draws an icon whose bounds are already set; 18dp on each side is converted
        // to pixels for the current density.
        errorIcon.setBounds(0, 0, DensityUtil.dip2px(this, 18.0F), DensityUtil.dip2px(this, 18.0F));

        etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Removes any shown error before the text changes, so a stale message disappears
                // as soon as the user edits.
                etBankName.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etCardNumber.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etName.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void submitBinding() {
        // Guards against duplicate taps: while a request is already running, this call does
        // nothing.
        if (!submitting) {
            submitting = true;
            NetService.getInstance(this).bindAliPayAccount(
                    App.getUserInfo().getUid(),
                    App.getUserInfo().getCellphone(),
                    bankName,
                    cardNumber,
                    accountName, new ResponseCallBack() {
                        @Override
                        public boolean isActive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int code, Object result) {
                            submitting = false;
                            ToastHelper.showToast(BindAliaccountActivity.this, "银行账号设置成功");
                            // The launching intent is reused as the result and carries back the
                            // three values that were just sent.
                            Intent intent = getIntent();
                            intent.putExtra("result_bank_name", bankName);
                            intent.putExtra("result_card_number", cardNumber);
                            intent.putExtra("result_name", accountName);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(int code, String msg, Throwable cause) {
                            // Clearing the flag lets the user tap again to retry; the entered
                            // values stay in the fields.
                            submitting = false;
                            ToastHelper.showToast(BindAliaccountActivity.this, "银行账号设置失败");
                        }
                    });
        }
    }

    @OnClick(R.id.bind_btn)
    public void onClick() {
        bankName = etBankName.getText().toString().trim();
        cardNumber = etCardNumber.getText().toString().trim();
        accountName = etName.getText().toString().trim();
        // Only the first failing check is flagged: with all fields empty, only the bank name shows
        // an error, and the card format check runs only once all three are non-empty.
        if (TextUtils.isEmpty(bankName)) {
            etBankName.setError("开户行不能为空", errorIcon);
        } else if (TextUtils.isEmpty(cardNumber)) {
            etCardNumber.setError("银行帐号不能为空", errorIcon);
        } else if (TextUtils.isEmpty(accountName)) {
            etName.setError("收款人不能为空", errorIcon);
        } else if (!FormatUtils.isBankCardNumber(cardNumber)) {
            etCardNumber.setError("请检查银行卡号", errorIcon);
        } else {
            submitBinding(); // submit
        }
    }
}
