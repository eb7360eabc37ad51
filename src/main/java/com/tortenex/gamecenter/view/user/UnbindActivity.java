/*
 * Screen for unbinding a phone number from the signed-in account. newIntent passes the account and
 * phone as extras. initData binds the views, builds the confirmation dialog, shows the masked
 * phone and the account, and sets up two buttons. The send-code button requests an SMS code for
 * the phone and starts a 60-second countdown that blocks resends. The modify button reads the
 * typed code and opens the dialog, whose confirmation sends the unbind request with uid, phone and
 * code. sendCodeCall and unbindCall stay non-null while a request is in flight, which blocks
 * duplicate requests.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.custom_view.CustomDialog;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.LoginRepository;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.util.ArrayList;

/**
 * 解除绑定
 */

public class UnbindActivity extends CommonToolbarActivity {

    @Bind(R.id.code_edit)
    EditText mCodeEdit;
    @Bind(R.id.send_code)
    TextView mSendCode;
    @Bind(R.id.code_layout)
    RelativeLayout mCodeLayout;
    @Bind(R.id.motify_btn)
    Button mMotifyBtn;
    @Bind(R.id.account_text_view)
    TextView accountTextView;
    @Bind(R.id.phone_text_view)
    TextView phoneTextView;
    /**
     * Set in initDialogs and used as the Context for toasts and the code request inside the click
     * listeners.
     */
    private UnbindActivity activity;
    private CustomDialog unbindDialog;
    /**
     * False from a successful code request until the countdown finishes; together with
     * sendCodeCall it gates the send-code click.
     */
    private boolean canSendCode = true;
    private KCall sendCodeCall = null;
    private KCall unbindCall = null;

    private String phone;
    private String account;
    /**
     * Holds the code read when the modify button was pressed; the dialog confirmation sends this
     * value, not whatever the edit text holds later.
     */
    private String code;
    private CountDownTimer countDownTimer;

    @Override
    protected void initDialogs() {
        activity = this;
        showElevation = false;
    }

    private void setupDialog() {
        unbindDialog = new CustomDialog(this);
        unbindDialog.setMessage(R.string.unbind_warning);
        unbindDialog.setOnButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // the negative button confirms the unbind
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    // A non-null unbindCall means a request is pending, so repeated confirmations
                    // send nothing; every outcome resets it so the user can retry.
                    if (unbindCall == null) {
                        unbindCall = RemoteService.getInstance(UnbindActivity.this).unbindPhone(new KResponse() {
                            @Override
                            public void onSuccess(Object result) {
                                onUnbindSuccess((ArrayList)result);
                            }

                            @Override
                            public void onFailure(String message) {
                                unbindCall = null;
                                ToastHelper.showToast(UnbindActivity.this,message);
                            }

                            @Override
                            public void onError(Throwable error) {
                                unbindCall = null;
                                ToastHelper.showToast(UnbindActivity.this,R.string.toast_net_error);
                            }

                            public void onUnbindSuccess(ArrayList arrayList) {

                                // Removes the stored login for the current uid and disables
                                // auto-login before logging out, then opens the login screen and
                                // finishes with RESULT_OK for any caller waiting on a result.
                                LoginRepository.INSTANCE.deleteLoginInfo(App.getUserInfo().getUid());
                                AppPreferences.getInstance(UnbindActivity.this).setAutoLogin(false);
                                LoginHelper.logout();
                                ToastHelper.showToast(UnbindActivity.this, "解绑成功！");
                                UnbindActivity.this.startActivity(LoginActivity.createIntent(UnbindActivity.this));
                                unbindCall = null;
                                setResult(RESULT_OK);
                                finish();
                            }

                        }, App.getUserInfo().getUid(), phone, code);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity is destroyed avoids
        // leaking its window.
        if (unbindDialog.isShowing())
            unbindDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Binding must come before the view calls below, since the bound fields are null until
        // then.
        ButterKnife.bind(this);
        setupDialog();
        phone = getIntent().getStringExtra("PHONE");
        account = getIntent().getStringExtra("ACCOUNT");
        if (!TextUtils.isEmpty(phone))
            phoneTextView.setText("已绑手机号：" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        if (!TextUtils.isEmpty(account))
            accountTextView.setText("我的账号：" + account);
        // Counts down 60 seconds in 1-second ticks, showing whole seconds left on the send button,
        // e.g. 45300 ms left shows 45s; on finish it re-enables sending and restores the label.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSendCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                canSendCode = true;
                mSendCode.setText(R.string.text_get_sms);
            }
        };

        mSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendCodeCall == null && canSendCode) {
                    // Only an 11-character phone is accepted; the phone comes from the intent
                    // extra, not from user input.
                    if (phone.length() != 11) {
                        ToastHelper.showToast(activity, "输入合法的手机号");
                        return;
                    }
                    sendCodeCall = RemoteService.getInstance(activity).requestCodeType3(new KResponse() {
                        @Override
                        public void onSuccess(Object result) {
                            onCodeSent((CodeEntity) result);
                        }

                        @Override
                        public void onFailure(String message) {
                            sendCodeCall = null;
                            ToastHelper.showToast(UnbindActivity.this,message);
                        }

                        @Override
                        public void onError(Throwable error) {
                            sendCodeCall = null;
                            ToastHelper.showToast(UnbindActivity.this,R.string.toast_net_error);
                        }

                        public void onCodeSent(CodeEntity entity) {
                            // Clearing the call and setting canSendCode to false hands the resend
                            // block from the in-flight guard to the countdown.
                            sendCodeCall = null;
                            countDownTimer.start();
                            canSendCode = false;
                            ToastHelper.showToast(UnbindActivity.this, R.string.toast_sms_success);
                        }
                    }, phone);
                }
            }
        });
        mMotifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows a toast and stops; any other text opens the confirmation
                // dialog without further checks.
                code = mCodeEdit.getText().toString();
                if (code.length() == 0)
                    ToastHelper.showToast(activity, "验证码不能为空");
                else
                    unbindDialog.show();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind;
    }

    /**
     * The extra keys must match the ones read in initData.
     */
    public static Intent newIntent(Context context, String account, String phone) {
        Intent intent = new Intent(context, UnbindActivity.class);
        intent.putExtra("ACCOUNT", account);
        intent.putExtra("PHONE", phone);
        return intent;
    }

}
