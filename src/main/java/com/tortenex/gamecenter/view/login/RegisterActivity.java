/*
 * Registers a phone number using an SMS code and a password. The send-code button asks
 * RemoteService for a code, then starts a 60-second countdown that keeps the button disabled. The
 * register button validates the code and password, then calls RemoteService.login with the phone,
 * password and code. On success, the entity's fields plus the typed password and code go back to
 * the caller through setResult before finishing. Each request's KCall field stays non-null while
 * in flight, so repeated taps do nothing until a callback clears it.
 */
package com.tortenex.gamecenter.view.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.LoginEntity;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

/**
 * 手机号注册：短信验证码 + 设置密码，成功后把帐号信息交回 LoginActivity
 */
public class RegisterActivity extends CommonToolbarActivity implements View.OnClickListener {

    private EditText etPhone, etSms, etPwd;
    private TextView tvGetSms;
    /**
     * Each is non-null while its request is pending. Every callback of that request resets it to
     * null.
     */
    private KCall sendCodeCall, registerCall;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initDialogs() {
    }

    @Override
    protected void initData() {
        titleText.setText("注册");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etSms = (EditText) findViewById(R.id.et_sms);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        tvGetSms = (TextView) findViewById(R.id.tv_get_sms);
        tvGetSms.setOnClickListener(this);
        findViewById(R.id.register_button).setOnClickListener(this);
        // Counts down 60 seconds, ticking each second. Each tick shows whole seconds left, so
        // 42500 ms shows as 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetSms.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                tvGetSms.setEnabled(true);
                tvGetSms.setText(R.string.text_get_sms);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancelled so onTick and onFinish do not touch views after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        final String phone = etPhone.getText().toString();
        // Both buttons need a phone number first. An empty one only shows the format toast.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(this, R.string.toast_pn_format_error);
        } else if (v == tvGetSms) {
            // Skipped while an earlier code request is still in flight.
            if (sendCodeCall == null) sendCodeCall = RemoteService.getInstance(this).requestCodeType0(new KResponse.SimpleKResponse() {
                @Override
                public void onSuccess(Object data) {
                    sendCodeCall = null;
                    // The button is disabled only after the server accepts the request, and
                    // onFinish re-enables it.
                    tvGetSms.setEnabled(false);
                    countDownTimer.start();
                    ToastHelper.showToast(RegisterActivity.this, R.string.toast_sms_success);
                }

                @Override
                public void onFailure(String msg) {
                    sendCodeCall = null;
                    ToastHelper.showToast(RegisterActivity.this, msg);
                }

                @Override
                public void onError(Throwable t) {
                    sendCodeCall = null;
                    ToastHelper.showToast(RegisterActivity.this, R.string.toast_net_error);
                }
            }, phone);
        } else {
            final String sms = etSms.getText().toString();
            final String pwd = etPwd.getText().toString();
            // Checks run in order: the code must be exactly four characters, then the password
            // must be non-empty. Only the first failing check is reported.
            if (TextUtils.isEmpty(sms) || sms.length() != 4) {
                ToastHelper.showToast(this, R.string.toast_sms_format_error);
            } else if (TextUtils.isEmpty(pwd)) {
                ToastHelper.showToast(this, R.string.toast_pwd_empty);
            } else if (registerCall == null) {
                // A loading dialog stays up until one of the callbacks hides it.
                showLoadingDialog(false);
                registerCall = RemoteService.getInstance(this).login(new KResponse<LoginEntity>() {
                    @Override
                    public void onSuccess(LoginEntity entity) {
                        registerCall = null;
                        hideLoading();
                        // The result flags this as a phone login rather than an account login with
                        // false. It carries the entity's task, bind and user fields plus the
                        // password and code typed here, for the caller to read.
                        setResult(RESULT_OK, new Intent().putExtra("is_account.result", false)
                                .putExtra("task.result", entity.getIsTask()).putExtra("is_bind.result", entity.isBinded())
                                .putExtra("userEntity.result", entity.getArr()).putExtra("pwd.result", pwd).putExtra("sms.result", sms));
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        registerCall = null;
                        hideLoading();
                        ToastHelper.showToast(RegisterActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        registerCall = null;
                        hideLoading();
                        ToastHelper.showToast(RegisterActivity.this, R.string.toast_net_error);
                    }
                }, phone, pwd, sms, "0", "2", "");
            }
        }
    }
}
