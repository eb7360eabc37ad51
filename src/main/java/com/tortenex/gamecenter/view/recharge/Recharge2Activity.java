/*
 * Drives a recharge screen where a logged-in user picks or types an amount and a pay type, then
 * starts payment through PayLauncher. initData binds views, builds dialogs and fires three
 * independent requests: pay info (preset amounts and activity list), current coin balance, and a
 * check for unexchanged coins. Every amount change flows through updateAmount or resetAmount,
 * which keep selectedAmount, the summary texts and each activity's selected money in step. A
 * successful payment reloads pay info and balance, posts a coin-changed event, saves the pay type
 * as default and starts sharing. The autoSelectFirst flag is set before each reload so the first
 * preset amount is selected again.
 */
package com.tortenex.gamecenter.view.recharge;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.PayCallback;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CoinBean;
import com.tortenex.gamecenter.bean.PayInfoBean;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.ShareInfoBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.DecimalUtil;
import com.tortenex.gamecenter.util.FormatUtils;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.recharge.adapter.ActivityListAdapter;
import com.tortenex.gamecenter.view.user.ExchangeActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.pay.PayLauncher;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值页面
 */

public class Recharge2Activity extends LoginCommonToolbarActivity implements View.OnClickListener {
    @Bind(R.id.back_image_view)
    ImageView mBackImageView;
    @Bind(R.id.title_text_view)
    TextView mTitleTextView;
    @Bind(R.id.tv_record)
    TextView mTvRecord;
    @Bind(R.id.title_bar)
    RelativeLayout mTitleBar;
    @Bind(R.id.user_coin_left)
    TextView mUserCoinLeft;
    @Bind(R.id.user_coin)
    TextView mUserCoin;
    @Bind(R.id.tv_explain2)
    TextView mTvExplain2;
    @Bind(R.id.activity_list)
    RecyclerView mActivityList;
    @Bind(R.id.money_1)
    RadioButton mMoney1;
    @Bind(R.id.money_2)
    RadioButton mMoney2;
    @Bind(R.id.money_3)
    RadioButton mMoney3;
    @Bind(R.id.money_4)
    RadioButton mMoney4;
    @Bind(R.id.money_5)
    RadioButton mMoney5;
    @Bind(R.id.money_6)
    RadioButton mMoney6;
    @Bind(R.id.input_rmb)
    EditText mInputRmb;
    @Bind(R.id.alipay)
    RadioButton mAlipay;
    @Bind(R.id.wxpay)
    RadioButton mWxpay;
    @Bind(R.id.unionpay)
    RadioButton mUnionpay;
    @Bind(R.id.recharge_explain)
    TextView mRechargeExplain;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;
    @Bind(R.id.pay_money)
    TextView mPayMoneyTv;
    @Bind(R.id.real_pay_money)
    TextView mRealPayMoneyTv;
    @Bind(R.id.get_coin_num)
    TextView mGetCoinNum;
    @Bind(R.id.real_pay_money_final_tv)
    TextView mRealPayMoneyFinalTv;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.pay_sroll)
    NestedScrollView mPaySroll;
    private Context context;
    /**
     * Holds the six preset amount buttons, in order, so bindPayInfo can pair the i-th server
     * amount with the i-th button.
     */
    private RadioButton[] moneyButtons;
    private RadioButton[] payTypeButtons;

    private View toastView;
    private TextView toastText;

    private Dialog paySuccessDialog;
    private TextView paySuccessTip;


    private ActivityListAdapter activityAdapter;
    private LoadPageController loadingView;
    private Dialog exchangeDialog;

    private AppPreferences payPrefs;

    private TextView exchangeContentText;
    private TextView cancelView;
    private TextView okView;

    /**
     * Only 1, 2 or 3 are ever assigned; the value goes straight to PayLauncher.startPay and, after
     * success, into the saved default.
     */
    private int payType = 1; // 1支付宝 2微信 3银联
    /**
     * Empty means nothing to pay; submitRecharge refuses an empty value or exactly "0".
     */
    private String selectedAmount;
    /**
     * When true, the next bindPayInfo selects the first preset amount and then clears the flag, so
     * later binds do not override the user's choice.
     */
    private boolean autoSelectFirst = true;
    private Dialog guideDialog;

    private LoginHelper loginHelper;
    /**
     * Time of the last accepted submit tap, used for the one-second debounce in onClick.
     */
    private long lastSubmitTime = 0;

    @Override
    protected void initDialogs() {
        // initViews reads payPrefs, so this setup must have run before initData.
        super.initDialogs();
        context = this;
        loginHelper = new LoginHelper();
        payPrefs = AppPreferences.getInstance(this);
    }

    @Override
    protected void initData() {
        // Binding must come first because every step below touches @Bind fields.
        ButterKnife.bind(this);
        initViews();
        // Dialogs are built before loadPayInfo and checkUnexchangedCoin, whose callbacks may show
        // them.
        initDialogs3();
        loadPayInfo();
        loadUserCoin();
        initToastView();
        initPaySuccessDialog();
        checkUnexchangedCoin();
    }

    private void initDialogs3() {
        exchangeDialog = new Dialog(this, R.style.CustomDialogStyle);
        exchangeDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        exchangeDialog.setContentView(R.layout.layout_notice_exchange_dialog);
        exchangeContentText = (TextView) exchangeDialog.findViewById(R.id.tv_content);
        cancelView = (TextView) exchangeDialog.findViewById(R.id.tv_cancel);
        okView = (TextView) exchangeDialog.findViewById(R.id.tv_ok);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);

        guideDialog = new Dialog(this, R.style.CustomDialogStyle);
        guideDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        guideDialog.setContentView(R.layout.layout_recharge_guide_dialog);
        guideDialog.findViewById(R.id.tv_i_know).setOnClickListener(this);
        guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal, whether by the tv_i_know button or otherwise, turns off the
                // automatic guide shown after pay info loads.
                AppPreferences.getInstance(Recharge2Activity.this).setRechargeGuideNeedShow(false);
            }
        });
    }

    private void initToastView() {
        // One toast layout is inflated once and reused; the pay callbacks set its text before each
        // show.
        toastView = LayoutInflater.from(this).inflate(R.layout.toast_center, null);
        toastText = (TextView) toastView.findViewById(R.id.msg_text);
    }

    /**
     * Replaced wholesale by bindPayInfo; updateAmount and resetAmount write the selected money
     * into each item before refreshing the adapter.
     */
    private List<PayInfoBean.ActivityListBean> activityList = new ArrayList<>();

    private void initViews() {
        mTvExplain2.setText(Html.fromHtml(""));
        mTvExplain2.setOnClickListener(this);

        activityAdapter = new ActivityListAdapter(this);
        mActivityList.setLayoutManager(new LinearLayoutManager(this));
        mActivityList.setAdapter(activityAdapter);
        moneyButtons = new RadioButton[]{mMoney1, mMoney2, mMoney3, mMoney4, mMoney5, mMoney6};
        payTypeButtons = new RadioButton[]{mAlipay, mWxpay, mUnionpay};

        // Created before loadPayInfo runs, since the pay info callbacks hide it or switch it to
        // the error state.
        loadingView = new LoadPageController(mPaySroll);
        loadingView.showLoading();
        for (RadioButton button : moneyButtons) {
            button.setOnClickListener(this);
        }
        for (RadioButton button : payTypeButtons) {
            button.setOnClickListener(this);
        }

        mSubmitBtn.setOnClickListener(this);
        mInputRmb.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Only the first text typed into an empty field goes through
                        // FormatUtils.trimLeadingZeros; after that, once the field holds five or
                        // more characters, any insertion is replaced by nothing. For example, with
                        // "12345" typing "6" is dropped, while deletions still pass.
                        if (TextUtils.isEmpty(dest)) {
                            source = FormatUtils.trimLeadingZeros(source.toString());
                        } else {
                            if (dest.length() >= 5) {
                                source = "";
                            }
                        }
                        return source;
                    }
                }
        });
        mInputRmb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the custom field unchecks every preset button and clears the amount, so
                // a preset and typed amount are never active together.
                if (hasFocus) {
                    selectMoneyButton(null);
                    resetAmount();
                }
            }
        });
        mInputRmb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strVal = mInputRmb.getText().toString();
                // Clearing the field resets the summary; any other text is taken as the amount
                // as-is.
                if (TextUtils.isEmpty(strVal)) {
                    resetAmount();
                } else {
                    updateAmount(strVal);
                }
            }
        });
        mTvRecord.setOnClickListener(this);
        mRechargeExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WebActivity.createIntent(context, "", ""));
            }
        });
        // A stored value other than 1, 2 or 3 keeps payType at 1 and leaves every pay type button
        // unchecked.
        switch (payPrefs.getDefaultPayWay()) {
            case 1:
                payType = 1;
                selectPayType(mAlipay);
                break;
            case 2:
                payType = 2;
                selectPayType(mWxpay);
                break;
            case 3:
                payType = 3;
                selectPayType(mUnionpay);
                break;
        }
    }

    private void loadUserCoin() {
        // Only writes the balance on success; errors leave the old text shown.
        NetService.getInstance(this).getQiGuoCoin(App.getUserInfo().getUid(), new ResponseCallBack<QiGuoCoinBean>() {
            @Override
            public void onSuccess(int code, QiGuoCoinBean msg) {
                mUserCoin.setText(msg.getQiguo_coin() + "");
            }

            @Override
            public void onError(int code, String errMsg, Throwable e) {

            }

            @Override
            public boolean isActive() {
                // Reports the inherited active flag; the same pattern is used in every request
                // callback here.
                return active;
            }
        });
    }

    private void checkUnexchangedCoin() {
        // Skipped when no user is logged in; onUserLoggedIn calls this again after login.
        if (App.isInitialized()) {
            NetService.getInstance(this).getCoin(App.getUserInfo().getUid(), new ResponseCallBack<CoinBean>() {
                @Override
                public void onSuccess(int code, CoinBean msg) {
                    // The dialog appears only for a positive unexchanged coin count; its OK button
                    // leads to ExchangeActivity.
                    if (msg.getUsercoin() > 0) {
                        exchangeContentText.setText(Html.fromHtml(String
                                .format("您还有<font color='#F24334'>%s</font>平台币未兑换成K点", msg.getUsercoin())));
                        exchangeDialog.show();
                    }
                }

                @Override
                public void onError(int code, String errMsg, Throwable e) {

                }

                @Override
                public boolean isActive() {
                    return active;
                }
            });
        }
    }

    private void loadPayInfo() {
        NetService.getInstance(this).getPayInfo(App.getUserInfo().getUid(), ChannelUtil.getChannel(this), new ResponseCallBack<PayInfoBean>() {
            @Override
            public void onSuccess(int code, PayInfoBean msg) {
                loadingView.hide();
                bindPayInfo(msg.getActivity_list(), msg.getMoney_list());
                // The guide is shown after the amounts are in place, and only until it has once
                // been dismissed.
                if (AppPreferences.getInstance(Recharge2Activity.this).isRechargeGuideNeedShow()) {
                    guideDialog.show();
                }
            }

            @Override
            public void onError(int code, String errMsg, Throwable e) {
                // The retry handler shows loading and calls loadPayInfo again, so each tap on the
                // error view makes a fresh request.
                loadingView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading();
                        loadPayInfo();
                    }
                });
                ToastHelper.showToast(context, "");
            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }

    private void bindPayInfo(List<PayInfoBean.ActivityListBean> activityListBeen, List<String> moneyList) {
        // The list is swapped in before the auto-select below, so updateAmount writes the amount
        // into the new items.
        this.activityList = activityListBeen;
        // Expects at most six amounts, one per button in moneyButtons; each amount is stored both
        // as label and as tag, and the tag is what onClick reads.
        for (int i = 0; i < moneyList.size(); i++) {
            moneyButtons[i].setText(moneyList.get(i) + "");
            moneyButtons[i].setTag(moneyList.get(i) + "");
            if (i == 0 && autoSelectFirst) {
                // Routes through the normal click path, so the first preset is checked and
                // updateAmount runs with its tag.
                onClick(moneyButtons[i]);
                autoSelectFirst = false;
                for (PayInfoBean.ActivityListBean activity : activityList) {
                    activity.setSelectMoney(moneyList.get(i));
                }
            }
        }
        activityAdapter.setItems(activityListBeen);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.money_1:
            case R.id.money_2:
            case R.id.money_3:
            case R.id.money_4:
            case R.id.money_5:
            case R.id.money_6:
                // Clearing the field first makes its watcher run resetAmount before updateAmount
                // below, so the preset amount is what remains.
                mInputRmb.setText("");
                selectMoneyButton((RadioButton) view);
                String amount = view.getTag().toString();
                if (!TextUtils.isEmpty(amount)) {
                    updateAmount(amount);
                }
                break;
            case R.id.alipay:
                payType = 1;
                selectPayType((RadioButton) view);
                break;
            case R.id.wxpay:
                payType = 2;
                selectPayType((RadioButton) view);
                break;
            case R.id.unionpay:
                payType = 3;
                selectPayType((RadioButton) view);
                break;
            case R.id.submit_btn:
                long current = Calendar.getInstance().getTimeInMillis();
                // Taps within one second of the last accepted submit are ignored; e.g. taps at 0
                // ms and 600 ms start one payment, a tap at 1200 ms starts another. Ignored taps
                // do not move lastSubmitTime.
                if (current - lastSubmitTime > 1000) {
                    lastSubmitTime = current;
                    submitRecharge();
                }
                break;
            case R.id.tv_record:
                // Recharge records need a logged-in user; otherwise the login prompt is shown
                // instead.
                if (App.isInitialized()) {
                    startActivity(RechargeRecordActivity.createIntent(this));
                } else {
                    loginHelper.promptLogin(this);
                }
                break;
            case R.id.tv_explain2:
                guideDialog.show();
                break;
            case R.id.tv_i_know:
                guideDialog.dismiss();
                break;
            case R.id.tv_cancel:
                exchangeDialog.dismiss();
                break;
            case R.id.tv_ok:
                exchangeDialog.dismiss();
                startActivity(ExchangeActivity.getStartIntent(this));
                break;
        }
    }

    private void updateAmount(String amount) {
        // Shows the same amount in all four summary views and records it as selectedAmount, the
        // value submitRecharge pays.
        mGetCoinNum.setText(Html.fromHtml("充<font color='#F24334'>" + amount + "</font>K点"));
        mPayMoneyTv.setText(Html.fromHtml("应付<font color='#F24334'>￥" + amount + "</font>"));
        for (PayInfoBean.ActivityListBean activity : activityList) {
            activity.setSelectMoney(amount);
        }
        // Items read their selected money when rebound, so the refresh must follow the loop.
        activityAdapter.notifyDataSetChanged();
        mRealPayMoneyFinalTv.setText(Html.fromHtml("<font color='#F24334'>￥" + amount + "</font>"));
        mRealPayMoneyTv.setText(amount + "");
        selectedAmount = amount;
    }

    private void selectMoneyButton(RadioButton button) {
        // Exclusivity is kept here by unchecking every preset button first; a null button just
        // unchecks them all.
        for (RadioButton moneyButton : moneyButtons) {
            moneyButton.setChecked(false);
        }
        if (button != null) {
            // Hides the keyboard and drops focus from the custom field when a preset is picked.
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(button.getWindowToken(), 0);
            mInputRmb.clearFocus();
            button.setChecked(true);
        }
    }

    private void selectPayType(RadioButton button) {
        for (RadioButton payTypeButton : payTypeButtons) {
            payTypeButton.setChecked(false);
        }
        button.setChecked(true);
    }

    private void submitRecharge() {
        if (App.isInitialized()) {
            // Rejects an empty amount or exactly "0"; other values go unchanged to the payment
            // call.
            if (TextUtils.isEmpty(selectedAmount) || selectedAmount.equals("0")) {
                ToastHelper.showToast(this, "无法支付0元");
            } else {
                PayLauncher.startPay(this, App.getUserInfo().getUid(), ChannelUtil.getChannel(this)
                        , "", selectedAmount + "", payType, 0, new PayCallback() {
                            @Override
                            public void onSuccess() {
                                // Reloads start asynchronously, so shareRecharge below still sees
                                // the paid selectedAmount and the current activity list.
                                loadingView.showLoading();
                                autoSelectFirst = true;
                                loadPayInfo();
                                loadUserCoin();
                                EventBus.getDefault().post(new QxzCoinChangedEvent());
                                shareRecharge(selectedAmount);
                                // The pay type becomes the default only after a successful
                                // payment; initViews restores it next time.
                                payPrefs.setDefaultPayWay(payType);
                            }

                            @Override
                            public void onError(String s) {
                                toastText.setText(s);
                                Toast toast = new Toast(context);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(toastView);
                                toast.show();
                            }

                            @Override
                            public void onCancel() {
                                toastText.setText("充值取消");
                                Toast toast = new Toast(context);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(toastView);
                                toast.show();
                            }
                        });
            }
        } else {
            loginHelper.promptLogin(this);
        }
    }

    private void initPaySuccessDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_show_pay_suc, null);
        TextView finishPayBtn = (TextView) dialogView.findViewById(R.id.finish_pay);
        paySuccessTip = (TextView) dialogView.findViewById(R.id.suc_tip);
        TextView againPayBtn = (TextView) dialogView.findViewById(R.id.pay_again);
        // Finishing closes the recharge page; paying again dismisses the dialog and reloads pay
        // info with the first preset auto-selected.
        finishPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paySuccessDialog.dismiss();
                finish();
            }
        });
        againPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paySuccessDialog.dismiss();
                autoSelectFirst = true;
                loadPayInfo();
            }
        });
        paySuccessDialog = new Dialog(this, R.style.GiftDialogStyle);
        paySuccessDialog.setContentView(dialogView);
        paySuccessDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        paySuccessDialog.setCancelable(true);
    }

    private void shareRecharge(String realPay) {
        // Adds DecimalUtil.multiplyStrings of the paid amount and each activity's discount, then
        // passes the paid amount plus that total through DecimalUtil.floorToTenth.
        float allGive = 0;
        for (PayInfoBean.ActivityListBean activity : activityList) {
            allGive += Float.valueOf(DecimalUtil.multiplyStrings(realPay, activity.getActivity_discount()));
        }
        final float coin = DecimalUtil.floorToTenth(Float.valueOf(realPay) + allGive);
 /*======分享======*/

        NetService.getInstance(Recharge2Activity.this).getShareInfo("1", "", new ResponseCallBack<ShareInfoBean>() {
            @Override
            public void onSuccess(int code, ShareInfoBean msg) {
                //调起分享
                if (msg != null && !TextUtils.isEmpty(msg.getShare_title())) {
                    startActivityForResult(ShareActivity.createIntent(Recharge2Activity.this
                            , msg.getShare_title(), msg.getShare_info(), msg.getShare_icon(), msg.getShare_url(),
                            "", String.format("", coin)), 241);
                    Analytics.trackShareStart(Recharge2Activity.this, 1);
                }

            }

            @Override
            public void onError(int code, String errMsg, Throwable e) {

            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }

    /*分享的回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the share screen started with code 241 is tracked, with
        // the share way read from the result.
        if (requestCode == 241 && resultCode == RESULT_OK) {
            Analytics.trackShareSuccess(this, 1, data.getStringExtra("shareWay"));
        }
    }

    private void resetAmount() {
        // Sets every activity's selected money to "0" and clears selectedAmount, so submitRecharge
        // will refuse until a new amount is chosen.
        for (PayInfoBean.ActivityListBean activity : activityList) {
            activity.setSelectMoney("0");
        }
        activityAdapter.notifyDataSetChanged();
        selectedAmount = "";
        mPayMoneyTv.setText(Html.fromHtml("应付<font color='#F24334'>￥" + selectedAmount + "</font>"));
        mRealPayMoneyTv.setText(Html.fromHtml("实付<font color='#F24334'>￥0</font>"));
        mRealPayMoneyFinalTv.setText(Html.fromHtml("待支付：<font color='#F24334'>0元</font>"));
        mGetCoinNum.setText(Html.fromHtml("获得<font color='#F24334'>0</font>K点"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQxzCoinChanged(QxzCoinChangedEvent event) {
        // Handled like a user info change; submitRecharge's success path also posts this event.
        onUserInfoChange(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        // Reloads only for a logged-in user, re-arming autoSelectFirst so the first preset is
        // selected again.
        if (App.isInitialized()) {
            loadingView.showLoading();
            autoSelectFirst = true;
            loadPayInfo();
            loadUserCoin();
        }
    }

    @Override
    public void onUserLoggedIn() {
        checkUnexchangedCoin();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge2;
    }

    @Override
    protected void onDestroy() {
        // Showing dialogs are dismissed before the activity is destroyed so no dialog window
        // outlives it.
        if (paySuccessDialog.isShowing()) {
            paySuccessDialog.dismiss();
        }
        if (exchangeDialog.isShowing()) {
            exchangeDialog.dismiss();
        }
        if (guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        super.onDestroy();
    }
}
