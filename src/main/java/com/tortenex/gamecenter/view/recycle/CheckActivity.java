/*
 * Confirms the logged-in user with an SMS code before opening the recycle flow. createIntent packs
 * the app id, game id and style into extras, and initDialogs reads them back. initData binds the
 * views and builds the customer service dialog, the 60-second resend timer and the masked phone
 * text. Tapping tv_get_sms asks RemoteService for a code and starts the timer on success. Tapping
 * tv_check sends the entered code, with the user's uid and phone, to NetService; when the code is
 * accepted it opens RecycleActivity and closes this screen. The smsCall, canSendSms and submitting
 * fields stop any request from being sent twice at once.
 */
package com.tortenex.gamecenter.view.recycle;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomerServiceDialog;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

public class CheckActivity extends CommonToolbarActivity {
    @Bind(R.id.iv_customer)
    ImageView ivCustomer;
    @Bind(R.id.et_phone)
    TextView etPhone;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.tv_get_sms)
    TextView tvGetSms;
    @Bind(R.id.tv_check)
    TextView tvCheck;

    private String appId;
    private String gameId;
    private String regameStyle;
    private CustomerServiceDialog customerService;

    private CountDownTimer countDownTimer;
    /**
     * 获取短信验证码的请求
     */
    private KCall smsCall;
    /**
     * 是否可以请求验证码
     */
    private boolean canSendSms = true;
    /**
     * 是否正在提交
     */
    private boolean submitting = false;

    /**
     * The keys written here must match the ones read in initDialogs; a mismatched key reads back
     * as null.
     */
    public static Intent createIntent(Context context, String appId, String gameId, String regameStyle) {
        Intent intent = new Intent(context, CheckActivity.class);
        intent.putExtra("appid", appId);
        intent.putExtra("gameid", gameId);
        intent.putExtra("regame_style", regameStyle);
        return intent;
    }

    @Override
    protected void initDialogs() {
        // A missing extra comes back as null and is passed on unchanged to RecycleActivity.
        appId = getIntent().getStringExtra("appid");
        gameId = getIntent().getStringExtra("gameid");
        regameStyle = getIntent().getStringExtra("regame_style");
    }

    @Override
    protected void initData() {
        // Binding must run before setupViews, which writes to etPhone and tvGetSms.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check;
    }

    private void setupViews() {
        customerService = new CustomerServiceDialog(this);
        customerService.createDialog();

        // Counts 60 seconds in one-second ticks, and each tick shows the whole seconds left: 45500
        // ms remaining gives 45500 / 1000 = 45. onFinish allows sending again and restores the
        // default label.
        countDownTimer = new CountDownTimer(60000, 1000) {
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

        // 隐藏手机号中间四位
        etPhone.setText(App.getUserInfo().getCellphone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that pending ticks don't write to the views of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 获取短信验证码
     */
    private void requestSmsCode() {
        // A non-null smsCall means a request is in flight, and canSendSms is false while the
        // countdown runs. Either one blocks a new request, so repeated taps send only one.
        if (smsCall == null && canSendSms) {
            String cellPhone = App.getUserInfo().getCellphone();

            smsCall = RemoteService.getInstance(this).requestCodeType3(
                    new KResponse.SimpleKResponse() {

                        // This is not an override: onSuccess casts its result to CodeEntity and
                        // hands it here. Clearing smsCall, starting the timer and setting
                        // canSendSms to false locks the resend button for 60 seconds.
                        public void onCodeSent(CodeEntity response) {
                            smsCall = null;
                            countDownTimer.start();
                            canSendSms = false;
                            ToastHelper.showToast(CheckActivity.this, R.string.toast_sms_success);
                        }

                        @Override
                        public void onFailure(String message) {
                            // Failure and network error both clear smsCall so the user can tap
                            // again at once. canSendSms stays true because no countdown started.
                            smsCall = null;
                            ToastHelper.showToast(CheckActivity.this, message);
                        }

                        @Override
                        public void onError(Throwable t) {
                            smsCall = null;
                            ToastHelper.showToast(CheckActivity.this, R.string.toast_net_error);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            onCodeSent((CodeEntity) o);
                        }
                    }, cellPhone);
        }
    }

    private void submitSmsCode() {
        // Ignores taps while a check is pending; the flag is reset on both success and error.
        if (submitting) return;
        final String code = etSms.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showToast(this, "验证码为空");
            return;
        }

        submitting = true;
        // The code is checked against the full stored phone number, not the masked text shown in
        // etPhone.
        NetService.getInstance(this).checkUser(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), code,
                new ResponseCallBack() {
                    @Override
                    public boolean isActive() {
                        // Reports the activity's active flag to the network callback.
                        return active;
                    }

                    @Override
                    public void onSuccess(int next, Object data) {
                        submitting = false;
                        // The accepted code and the full phone number are passed to
                        // RecycleActivity. finish then removes this verification step from the
                        // back stack.
                        startActivity(RecycleActivity.buildIntent(CheckActivity.this, appId, gameId,
                                App.getUserInfo().getCellphone(), code, regameStyle));
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg, Throwable e) {
                        submitting = false;
                        ToastHelper.showToast(CheckActivity.this, msg);
                    }
                });
    }

    @OnClick({R.id.iv_customer, R.id.tv_get_sms, R.id.tv_check})
    public void onViewClicked(View view) {
        // Ids that are not listed fall through with no action.
        switch (view.getId()) {
            case R.id.iv_customer:
                customerService.toggle();
                break;
            case R.id.tv_get_sms:
                requestSmsCode();
                break;
            case R.id.tv_check:
                submitSmsCode();
                break;
        }
    }
}
