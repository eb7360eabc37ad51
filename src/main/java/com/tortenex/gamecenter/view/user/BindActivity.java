/*
 * Binds a phone number to the account whose uid arrives in "uid.extra": the user requests an SMS
 * code, types it, then submits. sendSmsCode asks the server for a code; on success it enables the
 * submit button and starts a 60-second countdown that blocks resending. bindAccount validates the
 * input and calls bindPhone with uid, phone, code and channel. On success it returns "bind.result"
 * true plus the UserEntity, enables notifications and stores the phone on the app's user info.
 * Each pending request is held in a field that also blocks duplicate taps.
 */
package com.tortenex.gamecenter.view.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

public class BindActivity extends CommonToolbarActivity implements View.OnClickListener {

    /**
     * The uid is read back from this extra in initDialogs.
     */
    public static Intent newIntent(Context context, String uid) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("uid.extra", uid);
        return intent;
    }

    @Bind(R.id.login_button)
    Button mLoginButton;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.tv_get_sms)
    TextView tvGetSms;
    /**
     * Non-null while a code request is pending; each of its callback paths sets it back to null so
     * another request can start.
     */
    private KCall sendCodeCall;
    private KCall bindCall;
    private CountDownTimer countDownTimer;
    /**
     * Cleared when a code is sent and set again by the countdown's onFinish.
     */
    private boolean canSendSms = true;
    private String uid;

    @Override
    protected void initDialogs() {
        uid = getIntent().getStringExtra("uid.extra");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        tvGetSms.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        // Stays disabled until a code has been sent successfully.
        mLoginButton.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    protected void initData() {
        // Runs 60,000 ms in 1,000 ms ticks. onTick shows whole seconds by integer division, so
        // 59,400 ms left shows 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetSms.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                canSendSms = true;
                tvGetSms.setText(R.string.text_get_sms);
            }
        };
    }

    @Override
    public void onClick(View v) {
        if (v == tvGetSms) {
            sendSmsCode();
        } else if (v == mLoginButton) {
            bindAccount();
        }
    }


    private void bindAccount() {
        if (bindCall != null) return;
        final String phone = etPhone.getText().toString();
        // Only emptiness is checked, so any non-empty text is sent as the phone.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(this, R.string.toast_pn_format_error);
            return;
        }
        String sms = etSms.getText().toString();
        // The code must be exactly four characters; "123" or "12345" is rejected before any
        // network call.
        if (TextUtils.isEmpty(sms) || sms.length() != 4) {
            ToastHelper.showToast(this, R.string.toast_sms_format_error);
            return;
        }
        // The loading dialog is hidden again by every callback path.
        showLoadingDialog(false);
        bindCall = RemoteService.getInstance(this).bindPhone(new KResponse<UserEntity>() {
            @Override
            public void onSuccess(UserEntity data) {
                bindSuccess(data);
            }

            @Override
            public void onFailure(String errorMessage) {
                bindCall = null;
                hideLoading();
                ToastHelper.showToast(BindActivity.this, errorMessage);
            }

            @Override
            public void onError(Throwable throwable) {
                bindCall = null;
                hideLoading();
                ToastHelper.showToast(BindActivity.this, R.string.toast_net_error);
            }

            public void bindSuccess(UserEntity entity) {
                bindCall = null;
                hideLoading();
                Intent result = new Intent();
                result.putExtra("bind.result", true);
                result.putExtra("user.result", entity);
                setResult(Activity.RESULT_OK, result);
                App.setNotificationEnabled(true);
                // phone is the value captured at submit time, not the field's current text.
                App.getUserInfo().setCellphone(phone);
                finish();

            }
        }, uid, phone, sms, ChannelUtil.getChannel(this));
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        if (sendCodeCall != null) return;
        // Blocked while the countdown runs, even after an earlier request has finished.
        if (!canSendSms) return;
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(this, R.string.toast_pn_format_error);
            return;
        }
        sendCodeCall = RemoteService.getInstance(this).requestCodeType1(new KResponse<CodeEntity>() {
            @Override
            public void onSuccess(CodeEntity data) {
                sendSuccess(data);
            }

            @Override
            public void onFailure(String errorMessage) {
                sendCodeCall = null;
                ToastHelper.showToast(BindActivity.this, errorMessage);
            }

            @Override
            public void onError(Throwable throwable) {
                sendCodeCall = null;
                // Network errors show the throwable's own message here, while bindAccount shows a
                // fixed string for the same case.
                ToastHelper.showToast(BindActivity.this, throwable.getMessage());
            }

            public void sendSuccess(CodeEntity entity) {
                mLoginButton.setEnabled(true);
                sendCodeCall = null;
                ToastHelper.showToast(BindActivity.this, R.string.toast_sms_success);
                countDownTimer.start();
                // Set after start(), so onFinish 60 s later turns it back to true.
                canSendSms = false;
            }

        }, phone);
    }

}
