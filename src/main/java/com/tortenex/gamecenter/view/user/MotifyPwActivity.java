/*
 * Screen for changing the password, working in one of two modes chosen by
 * App.isNotificationEnabled(). When that returns true, the account field takes a phone number, a
 * code is requested through requestCodeType2, and modifyPassword sends the new password along with
 * the code. Otherwise the account field takes the old password, pw1 and pw2 hold the new one
 * twice, and modifyPassword2 sends them. The same fields are reused with different hints and input
 * types per mode, and the click handler repeats the mode check to pick the matching validation. A
 * 60-second timer re-enables the send-code button.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.RemoteService;

/**
 * 修改密码
 */
public class MotifyPwActivity extends CommonToolbarActivity {

    @Bind(R.id.account_text_view)
    TextView accountTextView;
    /**
     * Holds the phone number in code mode and the old password in the other mode.
     */
    @Bind(R.id.account)
    EditText account;
    @Bind(R.id.pw_1)
    EditText pw1;
    @Bind(R.id.code_edit)
    EditText codeEdit;
    @Bind(R.id.send_code)
    TextView sendCode;
    @Bind(R.id.code_layout)
    RelativeLayout codeLayout;
    /**
     * Holds the new password in code mode and its confirmation in the other mode.
     */
    @Bind(R.id.pw_2)
    EditText pw2;
    @Bind(R.id.motify_btn)
    Button motifyBtn;

    /**
     * Kept so the anonymous listeners and callbacks can refer to this activity as a Context.
     */
    private MotifyPwActivity activity;
    private RemoteService remoteService;

    public static Intent createIntent(Context context, String account) {
        Intent intent = new Intent(context, MotifyPwActivity.class);
        intent.putExtra("ACCOUNT", account);
        return intent;
    }

    @Override
    protected void initDialogs() {
        // initData uses activity and remoteService, so this setup has to happen before initData
        // runs.
        activity = this;
        remoteService = RemoteService.getInstance(activity);
        showElevation = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        accountTextView.setText("我的账号：" + getIntent().getStringExtra("ACCOUNT"));
        if (App.isNotificationEnabled()) {
            account.setHint("输入手机号");
            account.setInputType(InputType.TYPE_CLASS_PHONE);
            codeEdit.setHint("输入验证码");
            codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            pw2.setHint("输入新密码(8-12位)");
            pw2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            codeLayout.setVisibility(View.VISIBLE);
            pw1.setVisibility(View.GONE);
            sendCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A phone number must be non-empty and exactly 11 characters long; its content
                    // is not checked for digits here, beyond the phone input type.
                    if (account.getText().toString().equals(""))
                        ToastHelper.showToast(activity, "手机号不可为空");
                    else if (account.getText().toString().length() != 11)
                        ToastHelper.showToast(activity, "请输入11位手机号");
                    else {
                        //倒计时实现
                        sendCode.setEnabled(false);
                        // The button is disabled and the countdown started before the request is
                        // sent, so the 60-second lock applies even if sending fails.
                        countDownTimer.start();

                        KResponse kResponse = new KResponse() {
                            @Override
                            public void onSuccess(Object object) {
                                onCodeSent((CodeEntity) object);
                            }

                            public void onCodeSent(CodeEntity entity) {
                                ToastHelper.showToast(activity, "发送成功");
                            }

                            @Override
                            public void onFailure(String message) {
                                ToastHelper.showToast(activity, message);
                            }

                            @Override
                            public void onError(Throwable error) {
                                ToastHelper.showToast(activity, "链接服务器失败");
                            }
                        };
                        remoteService.requestCodeType2(kResponse, account.getText().toString());

                    }
                }
            });
        } else {
            // Old-password mode: the code row is hidden and pw1 becomes visible for the new
            // password.
            account.setHint("输入原密码");
            account.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pw1.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            pw1.setHint("输入新密码");
            pw1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pw2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pw2.setHint("确认新密码");
        }

        motifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is checked again on each click, so validation follows the current value
                // of App.isNotificationEnabled() rather than the one used to set up the fields.
                if (App.isNotificationEnabled()) {
                    if (account.getText().toString().equals("")) {
                        ToastHelper.showToast(activity, "手机号不可为空");
                    } else if (codeEdit.getText().toString().equals("")) {
                        ToastHelper.showToast(activity, "验证码不可为空");
                    } else if (pw2.getText().toString().equals("")) {
                        ToastHelper.showToast(activity, "新密码不可为空");
                    } else if (pw2.getText().toString().length() < 8
                            || pw2.getText().toString().length() > 12) {
                        // Length is counted in chars: 8 through 12 pass, so 7 or 13 characters
                        // show this toast.
                        ToastHelper.showToast(activity, "密码必须为8-12位");
                    } else {
                        KResponse kResponse = new KResponse() {
                            @Override
                            public void onSuccess(Object object) {
                                onChanged((String) object);
                            }

                            public void onChanged(String msg) {
                                ToastHelper.showToast(activity, "修改成功");
                                // Closes the screen with no result set after a success.
                                finish();
                            }

                            @Override
                            public void onFailure(String message) {
                                ToastHelper.showToast(activity, message);
                            }

                            @Override
                            public void onError(Throwable error) {
                                ToastHelper.showToast(activity, "链接服务器失败");
                            }
                        };
                        // Sends the user id from App.getUserInfo(), the entered code and the new
                        // password from pw2.
                        remoteService.modifyPassword(kResponse, App.getUserInfo().getUid(),
                                codeEdit.getText().toString(), pw2.getText().toString());
                    }
                } else {
                    // Any empty field stops here first; the length rule is then applied to pw1
                    // only, and pw2 is only compared with it for equality.
                    if (account.getText().toString().equals("")
                            || pw1.getText().toString().equals("")
                            || pw2.getText().toString().equals("")) {
                        ToastHelper.showToast(activity, "账号或密码不可为空");
                    } else if (pw1.getText().toString().length() < 8
                            || pw1.getText().toString().length() > 12) {
                        ToastHelper.showToast(activity, "密码必须为8-12位");
                    } else if (!pw1.getText().toString().equals(pw2.getText().toString())) {
                        ToastHelper.showToast(activity, "两次密码不一致");
                    } else {
                        KResponse kResponse = new KResponse() {
                            @Override
                            public void onSuccess(Object object) {
                                onChanged((String) object);
                            }

                            public void onChanged(String msg) {
                                ToastHelper.showToast(activity, "修改成功");
                                finish();
                            }

                            @Override
                            public void onFailure(String message) {
                                ToastHelper.showToast(activity, message);
                            }

                            @Override
                            public void onError(Throwable error) {
                                ToastHelper.showToast(activity, "链接服务器失败");
                            }
                        };
                        // Sends the user id, the old password typed in account and the new
                        // password from pw1.
                        remoteService.modifyPassword2(kResponse, App.getUserInfo().getUid(),
                                account.getText().toString(), pw1.getText().toString());
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motify_pw;
    }

    /**
     * Counts down 60 seconds with a tick each second; field initializers run before any lifecycle
     * callback, so the timer exists when the send-code listener starts it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, e.g. 45500 ms shows 45秒后重发.
            sendCode.setText((millisUntilFinished / 1000) + "秒后重发");
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button once the 60 seconds have passed.
            sendCode.setText("发送验证码");
            sendCode.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating sendCode after the activity is destroyed.
        countDownTimer.cancel();
    }
}
