/*
 * Screen that asks the user to confirm a trade with an SMS code before moving on to the trading
 * flow. createIntent packs six sale values as extras, and initDialogs reads them back. initData
 * binds the views, then builds the customer service dialog, the 60-second resend timer and the
 * masked phone number. Taps go through onViewClicked: the get-code label calls requestSmsCode,
 * which uses smsCall and canSendSms to block repeat sends, and the check label calls
 * submitVerifyCode, which uses submitting to block repeat submits. After a successful check the
 * six values go on to the agreement or trading screen, and this screen closes.
 */
package com.tortenex.gamecenter.view.trading;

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
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomerServiceDialog;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

public class TradingCheckActivity extends CommonToolbarActivity {
    @Bind(R.id.et_phone)
    TextView etPhone;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.iv_customer)
    ImageView ivCustomer;
    @Bind(R.id.tv_get_sms)
    TextView tvGetSms;
    @Bind(R.id.tv_check)
    TextView tvCheck;

    private String saleId;
    private String appId;
    private String gameId;
    private String pkgName;
    private String gameName;
    private String amount;

    /**
     * Started by requestSmsCode after a send and cancelled by onDestroy.
     */
    private CountDownTimer smsCountDownTimer;
    /**
     * False from a successful send until the timer finishes, which blocks new code requests in
     * between.
     */
    private boolean canSendSms = true;
    private CustomerServiceDialog customerService;

    /**
     * Non-null only while a code request is in flight, so a second tap cannot start a parallel
     * request; every callback path resets it.
     */
    private KCall smsCall;
    private boolean submitting = false;

    /**
     * The extra keys must match the ones initDialogs reads, or the values arrive as null.
     */
    public static Intent createIntent(Context context, String saleId, String appId, String gameId,
                                      String pkgName, String gameName, String amount) {
        Intent result = new Intent(context, TradingCheckActivity.class);
        result.putExtra("sale_id", saleId);
        result.putExtra("app_id", appId);
        result.putExtra("game_id", gameId);
        result.putExtra("pkg_name", pkgName);
        result.putExtra("game_name", gameName);
        result.putExtra("amount", amount);
        return result;
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
        saleId = getIntent().getStringExtra("sale_id");
        appId = getIntent().getStringExtra("app_id");
        gameId = getIntent().getStringExtra("game_id");
        pkgName = getIntent().getStringExtra("pkg_name");
        gameName = getIntent().getStringExtra("game_name");
        amount = getIntent().getStringExtra("amount");
    }

    @Override
    protected void initData() {
        // Binding must come before initViews, which uses tvGetSms and etPhone.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_check;
    }

    /**
     * Also masks the phone: an eleven-digit number such as 13812345678 is shown as 138****5678,
     * and a shorter number does not match the pattern and is shown unchanged.
     */
    private void initViews() {
        customerService = new CustomerServiceDialog(this);
        customerService.createDialog();

        // Counts down 60000 ms in 1000 ms steps; integer division shows whole seconds, so 42300 ms
        // left gives 42.
        smsCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetSms.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // Re-enables requests and restores the original label once the minute is over.
                canSendSms = true;
                tvGetSms.setText(R.string.text_get_sms);
            }
        };

        // 手机号中间四位用*遮挡
        etPhone.setText(App.getUserInfo().getCellphone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, so the timer does not write to tvGetSms after the screen
        // is gone.
        smsCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 请求验证码
     */
    private void requestSmsCode() {
        // Requests only when no request is in flight and the resend countdown is not running;
        // otherwise the tap does nothing.
        if (smsCall == null && canSendSms) {
            smsCall = RemoteService.getInstance(this).requestCodeType3(new KResponse.SimpleKResponse() {
                @Override
                public void onSuccess(Object object) {
                    showSmsSent((CodeEntity) object);
                }

                @Override
                public void onFailure(String msg) {
                    // Clearing smsCall on failure lets the user tap again at once, because the
                    // countdown never started.
                    smsCall = null;
                    ToastHelper.showToast(TradingCheckActivity.this, msg);
                }

                @Override
                public void onError(Throwable t) {
                    smsCall = null;
                    ToastHelper.showToast(TradingCheckActivity.this, R.string.toast_net_error);
                }

                public void showSmsSent(CodeEntity getCodeEntity) {
                    smsCall = null;
                    // Starting the timer and setting canSendSms to false together lock resending
                    // for 60 seconds.
                    smsCountDownTimer.start();
                    canSendSms = false;
                    ToastHelper.showToast(TradingCheckActivity.this, R.string.toast_sms_success);
                }
            }, App.getUserInfo().getCellphone());
        }
    }

    /**
     * 提交验证码
     */
    private void submitVerifyCode(){
        // Ignores taps while a check is pending; both callback paths reset submitting.
        if (!submitting) {
            final String code = etSms.getText().toString();
            // An empty code is rejected here, without calling the server.
            if (TextUtils.isEmpty(code)) {
                ToastHelper.showToast(this, "者验证码为空");
            } else {
                submitting = true;
                NetService.getInstance(this).checkTradingUser(App.getUserInfo().getUid(),
                        App.getUserInfo().getCellphone(), code, new ResponseCallBack() {
                    @Override
                    public boolean isActive() {
                        // Hands the network layer the inherited active flag of this screen.
                        return active;
                    }

                    @Override
                    public void onSuccess(int status, Object attach) {
                        submitting = false;
                        // Adds the entered code to the intent that launched this screen and
                        // returns it with RESULT_OK, which reaches the caller only if it started
                        // this screen for a result.
                        Intent intent = getIntent();
                        intent.putExtra("vcode", code);
                        setResult(RESULT_OK,intent);
                        // The stored preference picks the next step: the agreement screen, with a
                        // trailing true flag, or the trading screen directly. Both get the same
                        // six sale values.
                        if (AppPreferences.getInstance(TradingCheckActivity.this).isTradingAgreementNeedShow()) {
                            startActivity(TradingAgreementActivity.newIntent(TradingCheckActivity.this,
                                    saleId, appId, gameId, pkgName,
                                    gameName, amount, true));
                        } else {
                            startActivity(TradingActivity.newIntent(TradingCheckActivity.this,
                                    saleId, appId, gameId, pkgName,
                                    gameName, amount));
                        }
                        // Because this screen closes here, Back from the next screen skips it.
                        finish();
                    }

                    @Override
                    public void onError(int status, String msg, Throwable t) {
                        submitting = false;
                        ToastHelper.showToast(TradingCheckActivity.this, msg);
                    }
                });
            }
        }
    }

    @OnClick({R.id.iv_customer, R.id.tv_get_sms, R.id.tv_check})
    public void onViewClicked(View view) {
        // All bound click ids land here; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_customer:
                customerService.toggle();
                break;
            case R.id.tv_check:
                submitVerifyCode();
                break;
            case R.id.tv_get_sms:
                requestSmsCode();
                break;
        }
    }
}
