/*
 * Runs a top-up page that only fills itself when started with the RECHARGE_FOR_SDK intent action,
 * and works for the user id passed in the SDK_UID extra. It fetches the amount presets and
 * promotion list, the coin balance and any unexchanged coins from NetService. It lets the user
 * pick a preset or type an amount and choose one of three pay types, then hands the amount to
 * PayLauncher. The fields payAmount, payType, activityList and autoSelectFirst are shared by the
 * click, text-watcher and network callbacks, so every path that changes the amount goes through
 * setAmount or resetAmount to keep labels, promotions and payAmount in step. On success it reloads
 * data, offers sharing and a result dialog, and it reports RESULT_OK or RESULT_CANCELED back to
 * the caller.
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
import com.tortenex.pay.PayLauncher;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CoinBean;
import com.tortenex.gamecenter.bean.PayInfoBean;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.ShareInfoBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.DecimalUtil;
import com.tortenex.gamecenter.util.FormatUtils;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.recharge.adapter.ActivityListAdapter;
import com.tortenex.gamecenter.view.user.ExchangeActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专门给渠道SDK用的充值页面
 */

public class SDKRechargeActivity extends LoginCommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.back_image_view)
    ImageView mBackImageView;
    @Bind(R.id.title_text_view)
    TextView mTitleTextView;
    @Bind(R.id.tv_explain2)
    TextView mTvExplain2;
    @Bind(R.id.tv_record)
    TextView mTvRecord;
    @Bind(R.id.title_bar)
    RelativeLayout mTitleBar;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.user_coin)
    TextView mUserCoin;
    @Bind(R.id.user_coin_left)
    TextView mUserCoinLeft;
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
    @Bind(R.id.activity_list)
    RecyclerView mActivityList;
    @Bind(R.id.alipay)
    RadioButton mAlipay;
    @Bind(R.id.wxpay)
    RadioButton mWxpay;
    @Bind(R.id.unionpay)
    RadioButton mUnionpay;
    @Bind(R.id.recharge_explain)
    TextView mRechargeExplain;
    @Bind(R.id.get_coin_num)
    TextView mGetCoinNum;
    @Bind(R.id.pay_money)
    TextView mPayMoneyTv;
    @Bind(R.id.input_rmb)
    EditText mInputRmb;
    @Bind(R.id.real_pay_money)
    TextView mRealPayMoneyTv;
    @Bind(R.id.real_pay_money_final_tv)
    TextView mRealPayMoneyFinalTv;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;
    @Bind(R.id.pay_sroll)
    NestedScrollView mPaySroll;

    /**
     * Set in initDialogs so anonymous callbacks and toasts have an Activity context without
     * qualifying this.
     */
    private Context context;
    /**
     * User id from the SDK_UID extra; every NetService request and the payment call are made for
     * this id, not for a logged-in account read elsewhere.
     */
    private String sdkUid;

    private RadioButton[] moneyButtons;
    private RadioButton[] payTypeButtons;

    private LoadPageController stateView;
    /**
     * Holds the remembered default pay way and the one-time guide flag; initViews reads it, so
     * initDialogs must have run first.
     */
    private AppPreferences payManager;
    /**
     * Amount string sent to PayLauncher; resetAmount sets it to "0", which submitRecharge refuses
     * along with an empty value.
     */
    private String payAmount;
    /**
     * 1, 2 or 3, matching the mAlipay, mWxpay and mUnionpay buttons; it stays 1 if the stored
     * default is none of these.
     */
    private int payType = 1;
    /**
     * While true, the next showPayInfo clicks the first preset for the user; it is cleared after
     * that click and set again before each reload.
     */
    private boolean autoSelectFirst = true;
    private ActivityListAdapter activityAdapter;
    /**
     * Starts empty so setAmount and resetAmount can loop over it before the first pay info
     * response arrives.
     */
    private List<PayInfoBean.ActivityListBean> activityList = new ArrayList<>();
    private View toastView;
    private TextView toastMessage;
    private Dialog paySuccessDialog;
    /**
     * Set only by the finish button of the success dialog; onDestroy reports RESULT_CANCELED while
     * it is false.
     */
    private boolean rechargeDone = false;
    private TextView successTip;
    private Dialog noticeDialog, guideDialog;
    private TextView noticeContent;
    private TextView cancelTextView;
    private TextView okTextView;

    @Override
    protected void initDialogs() {
        // initViews reads payManager during initData, so this assignment has to come before it.
        super.initDialogs();
        context = this;
        payManager = AppPreferences.getInstance(this);
    }

    @Override
    protected void initData() {
        // Binding happens here rather than in initDialogs because the @Bind fields are only needed
        // by the methods below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Any other action leaves the page unbound to data: no listeners, dialogs or requests are
        // set up.
        if (TextUtils.equals(intent.getAction(), "com.tortenex.gamecenter.RECHARGE_FOR_SDK")) {
            sdkUid = intent.getStringExtra("SDK_UID");
            initViews();
            // Dialogs are built before loadPayInfo because its success callback may show
            // guideDialog, and checkExchangeNotice later fills noticeContent.
            initDialogs4();
            loadPayInfo();
            loadCoinBalance();
            initToast();
            initPaySuccessDialog();
            checkExchangeNotice();
        }
    }

    /**
     * Builds two dialogs with transparent window backgrounds: the unexchanged-coin notice, whose
     * buttons route to onClick as tv_cancel and tv_ok, and the guide opened from tv_explain2.
     */
    private void initDialogs4() {
        noticeDialog = new Dialog(this, R.style.CustomDialogStyle);
        noticeDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        noticeDialog.setContentView(R.layout.layout_notice_exchange_dialog);
        noticeContent = (TextView) noticeDialog.findViewById(R.id.tv_content);
        cancelTextView = (TextView) noticeDialog.findViewById(R.id.tv_cancel);
        okTextView = (TextView) noticeDialog.findViewById(R.id.tv_ok);
        cancelTextView.setOnClickListener(this);
        okTextView.setOnClickListener(this);
        guideDialog = new Dialog(this, R.style.CustomDialogStyle);
        guideDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        guideDialog.setContentView(R.layout.layout_recharge_guide_dialog);
        guideDialog.findViewById(R.id.tv_i_know).setOnClickListener(this);
        // Clearing the flag on any dismissal, not just the tv_i_know button, keeps loadPayInfo
        // from showing the guide again on the next load.
        guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                AppPreferences.getInstance(SDKRechargeActivity.this).setRechargeGuideNeedShow(false);
            }
        });
    }

    private void initToast() {
        // One shared toast layout is inflated once; both payment error paths only change its text
        // and wrap it in a new Toast.
        toastView = LayoutInflater.from(this).inflate(R.layout.toast_center, null);
        toastMessage = (TextView) toastView.findViewById(R.id.msg_text);
    }

    private void initViews() {
        mTvExplain2.setText(Html.fromHtml("2、K点消费折扣，请登录游戏后选择K点支付。<font color='#50C2F8'><u>操作指南 ></u></font>"));
        mTvExplain2.setOnClickListener(this);
        activityAdapter = new ActivityListAdapter(this);
        mActivityList.setLayoutManager(new LinearLayoutManager(this));
        mActivityList.setAdapter(activityAdapter);
        moneyButtons = new RadioButton[]{mMoney1, mMoney2, mMoney3, mMoney4,
                mMoney5, mMoney6};
        payTypeButtons = new RadioButton[]{mAlipay, mWxpay, mUnionpay};
        // The controller wraps the scroll view and starts in loading state until loadPayInfo
        // succeeds or fails.
        stateView = new LoadPageController(mPaySroll);
        stateView.showLoading();
        for (RadioButton btn : moneyButtons) {
            btn.setOnClickListener(this);
        }
        for (RadioButton btn : payTypeButtons) {
            btn.setOnClickListener(this);
        }
        mSubmitBtn.setOnClickListener(this);
        // Typing into an empty field strips leading zeros through FormatUtils.trimLeadingZeros;
        // once the field holds 5 or more characters any further input becomes "", so "12345" plus
        // "6" stays "12345".
        mInputRmb.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (TextUtils.isEmpty(dest)) {
                    source = FormatUtils.trimLeadingZeros(source.toString());
                } else if (dest.length() >= 5) {
                    source = "";
                }
                return source;
            }
        }});
        mInputRmb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focusing the custom field unchecks every preset and zeroes the amount, so a
                // stale preset never stays paid alongside typed text.
                if (hasFocus) {
                    selectMoneyOption(null);
                    resetAmount();
                }
            }
        });
        mInputRmb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1,
                                          int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text, including the setText("") done by a preset click, goes
                // through resetAmount; any other text becomes the amount unchanged.
                String str = mInputRmb.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    resetAmount();
                } else {
                    setAmount(str);
                }
            }
        });
        // The record link keeps its click listener but is hidden, so it cannot be tapped.
        mTvRecord.setVisibility(View.INVISIBLE);
        mTvRecord.setOnClickListener(this);
        mRechargeExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebActivity.createIntent(context, getString(R.string.api_base_url) + "ptcz.html", "K点用途"));
            }
        });

        // Restores the pay type saved after the last successful payment; both payType and the
        // checked button are set so they agree.
        switch (payManager.getDefaultPayWay()) {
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

    /**
     * Fills the balance label on success and leaves it unchanged on error; isActive returns the
     * inherited active flag.
     */
    private void loadCoinBalance() {
        NetService.getInstance(this).getQiGuoCoin(sdkUid, new
                ResponseCallBack<QiGuoCoinBean>() {
                    @Override
                    public void onSuccess(int code, QiGuoCoinBean message) {
                        mUserCoin.setText(message.getQiguo_coin() + "");
                    }

                    @Override
                    public void onError(int code, String message, Throwable e) {

                    }

                    @Override
                    public boolean isActive() {
                        return active;
                    }
                });
    }

    private void checkExchangeNotice() {
        // Nothing is requested before App reports it is initialized; onUserLoggedIn calls this
        // again later.
        if (!App.isInitialized())
            return;
        NetService.getInstance(this).getCoin(sdkUid, new
                ResponseCallBack<CoinBean>() {
                    @Override
                    public void onSuccess(int code, CoinBean bean) {
                        // The notice appears only for a positive usercoin count; zero shows
                        // nothing.
                        if (bean.getUsercoin() > 0) {
                            noticeContent.setText(Html.fromHtml("您还有<font color='#F24334'>" + bean.getUsercoin() + "</font>平台币未兑换成K点"));
                            noticeDialog.show();
                        }
                    }

                    @Override
                    public void onError(int code, String message, Throwable e) {

                    }

                    @Override
                    public boolean isActive() {
                        return active;
                    }
                });
    }

    /**
     * On success hides the loading state, fills presets and promotions and shows the guide while
     * its flag is still set. On error it shows a retry view whose click reloads, and a toast.
     */
    private void loadPayInfo() {
        NetService.getInstance(this).getPayInfo(sdkUid, ChannelUtil.getChannel(this), new
                ResponseCallBack<PayInfoBean>() {
                    @Override
                    public void onSuccess(int code, PayInfoBean message) {
                        stateView.hide();
                        showPayInfo(message.getActivity_list(), message
                                .getMoney_list());
                        if (AppPreferences.getInstance(SDKRechargeActivity.this).isRechargeGuideNeedShow()) {
                            guideDialog.show();
                        }
                    }

                    @Override
                    public void onError(int code, String message, Throwable e) {
                        stateView.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stateView.showLoading();
                                loadPayInfo();
                            }
                        });
                        ToastHelper.showToast(context, "链接服务器失败");
                    }

                    @Override
                    public boolean isActive() {
                        return active;
                    }
                });
    }


    /**
     * Each preset string i goes to button i as text with the unit suffix and as its tag, which
     * onClick later reads as the amount; buttons past the list length keep their old text.
     */
    private void showPayInfo(List<PayInfoBean.ActivityListBean> activity_list,
                             List<String> money_list) {
        // activityList is replaced before the first preset is clicked so setAmount updates the new
        // promotion beans, not the old ones.
        activityList = activity_list;
        for (int i = 0; i < money_list.size(); i++) {
            moneyButtons[i].setText(money_list.get(i) + "元");
            moneyButtons[i].setTag("" + money_list.get(i));
            // Only index 0 and only when autoSelectFirst is set; e.g. presets "10","30" select
            // "10" once, and later reloads leave the choice alone until autoSelectFirst is set
            // true again.
            if (i == 0 && autoSelectFirst) {
                onClick(moneyButtons[i]);
                autoSelectFirst = false;
                for (PayInfoBean.ActivityListBean activityBean : activityList) {
                    activityBean.setSelectMoney(money_list.get(i));
                }
            }
        }
        // The adapter receives the new list last, after every bean already carries the selected
        // amount.
        activityAdapter.setItems(activity_list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.money_1:
            case R.id.money_2:
            case R.id.money_3:
            case R.id.money_4:
            case R.id.money_5:
            case R.id.money_6:
                // Clearing the text first fires afterTextChanged, which calls resetAmount;
                // setAmount below then overwrites the zeroed state with the preset value.
                mInputRmb.setText("");
                selectMoneyOption((RadioButton) v);
                // The tag is the preset string set in showPayInfo; an empty tag leaves the amount
                // at the zero just set.
                String payMoney = v.getTag().toString();
                if (!TextUtils.isEmpty(payMoney)) {
                    setAmount(payMoney);
                }
                break;
            case R.id.alipay:
                payType = 1;
                selectPayType((RadioButton) v);
                break;
            case R.id.wxpay:
                payType = 2;
                selectPayType((RadioButton) v);
                break;
            case R.id.unionpay:
                payType = 3;
                selectPayType((RadioButton) v);
                break;
            case R.id.submit_btn:
                // Taps within 1000 ms of the last accepted one are ignored; e.g. accepted at 5000
                // ms, a tap at 5800 ms does nothing and one at 6100 ms submits.
                long ts = Calendar.getInstance().getTimeInMillis();
                if (ts - lastSubmitTime > 1000L) {
                    lastSubmitTime = ts;
                    submitRecharge();
                }
                break;
            case R.id.tv_explain2:
                guideDialog.show();
                break;
            case R.id.tv_i_know:
                guideDialog.dismiss();
                break;
            case R.id.tv_cancel:
                noticeDialog.dismiss();
                break;
            case R.id.tv_ok:
                noticeDialog.dismiss();
                startActivity(ExchangeActivity.getStartIntent(this));
                break;
        }
    }

    /**
     * Writes the same amount into four labels, pushes it into every promotion bean and refreshes
     * the adapter, then stores it as payAmount for submitRecharge.
     */
    private void setAmount(String payMoney) {
        mGetCoinNum.setText(Html.fromHtml("充<font color='#F24334'>" + payMoney + "</font>K点"));
        mPayMoneyTv.setText(Html.fromHtml("应付<font color='#F24334'>￥" + payMoney + "</font>"));
        for (PayInfoBean.ActivityListBean activityBean : activityList) {
            activityBean.setSelectMoney(payMoney);
        }
        activityAdapter.notifyDataSetChanged();
        mRealPayMoneyFinalTv.setText(Html.fromHtml("<font color='#F24334'>￥" + payMoney + "</font>"));
        mRealPayMoneyTv.setText("￥" + payMoney);
        payAmount = payMoney;
    }

    /**
     * Passing null only unchecks all presets; passing a button also hides the keyboard and removes
     * focus from the custom field before checking it.
     */
    private void selectMoneyOption(RadioButton rb) {
        for (RadioButton btn : moneyButtons) {
            btn.setChecked(false);
        }
        if (rb != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(rb.getWindowToken(), 0);
            mInputRmb.clearFocus();
            rb.setChecked(true);
        }
    }

    /**
     * Radio buttons here are checked by hand, so all three are unchecked before the chosen one is
     * set.
     */
    private void selectPayType(RadioButton rb) {
        for (RadioButton btn : payTypeButtons) {
            btn.setChecked(false);
        }
        rb.setChecked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than the share request (241) that is not RESULT_OK closes the page; the
        // share request itself never closes it here.
        if (requestCode != 241 && resultCode != RESULT_OK) {
            finish();
        }
        // 241 is the request code used by showShareDialog, so only a successful share is tracked
        // with its shareWay extra.
        if (requestCode == 241 && resultCode == RESULT_OK) {
            String type = data.getStringExtra("shareWay");
            Analytics.trackShareSuccess(this, 1, type);
        }
    }

    private long lastSubmitTime = 0l;

    private void submitRecharge() {
        if (!TextUtils.isEmpty(payAmount) && !payAmount.equals("0")) {
            // The amount is sent as a string with the user id, channel, pay type and fixed "-1"
            // and 0 arguments; results come back through the three callbacks below.
            PayLauncher.startPayNewTask(this, sdkUid, ChannelUtil.getChannel(this), "-1", String.valueOf(payAmount), payType, 0, new PayCallback() {
                @Override
                public void onSuccess() {
                    // Success reloads presets and balance with the first preset reselected,
                    // broadcasts the coin change, then offers sharing and saves the pay type as
                    // the new default.
                    stateView.showLoading();
                    autoSelectFirst = true;
                    loadPayInfo();
                    loadCoinBalance();
                    EventBus.getDefault().post(new QxzCoinChangedEvent());
                    // payAmount still holds the paid amount here because the reload only changes
                    // it after its response arrives.
                    showShareDialog(payAmount);
                    payManager.setDefaultPayWay(payType);
                    paySuccessDialog.show();
                }

                @Override
                public void onError(String msg) {
                    // The error message from the payment library is shown in the shared centered
                    // toast layout.
                    toastMessage.setText(msg);
                    Toast toast = new Toast(context);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastView);
                    toast.show();
                }

                @Override
                public void onCancel() {
                    toastMessage.setText("充值取消");
                    Toast toast = new Toast(context);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastView);
                    toast.show();
                }
            });
        } else {
            ToastHelper.showToast(SDKRechargeActivity.this, "无法支付0元");
        }
    }

    /**
     * Builds the result dialog: finish returns the launching Intent with RESULT_OK and marks
     * rechargeDone before closing, pay again dismisses and reloads pay info with the first preset
     * reselected.
     */
    private void initPaySuccessDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout
                .dialog_show_pay_suc, null);
        TextView finish = (TextView) contentView.findViewById(R.id.finish_pay);
        successTip = (TextView) contentView.findViewById(R.id.suc_tip);
        TextView payAgain = (TextView) contentView.findViewById(R.id.pay_again);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                // 把Intent原封不动的返回去
                setResult(RESULT_OK, intent);
                // Set before finish so onDestroy does not replace the OK result with
                // RESULT_CANCELED.
                rechargeDone = true;
                paySuccessDialog.dismiss();
                finish();
            }
        });
        payAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paySuccessDialog.dismiss();
                autoSelectFirst = true;
                loadPayInfo();

            }
        });
        paySuccessDialog = new Dialog(this, R.style.GiftDialogStyle);
        paySuccessDialog.setContentView(contentView);
        paySuccessDialog.getWindow().setBackgroundDrawable(ContextCompat
                .getDrawable(this, android.R.color.transparent));
        paySuccessDialog.setCancelable(true);
    }

    /**
     * Sums payNum times each promotion's discount from DecimalUtil.multiplyStrings, adds payNum
     * and passes it through floorToTenth. If multiplyStrings returns the product, "100" with
     * discounts "0.05" and "0.1" gives 100 + 5 + 10 = 115 before rounding down.
     */
    private void showShareDialog(String payNum) {
        float activityTotal = 0.0f;
        for (PayInfoBean.ActivityListBean activityBean : activityList) {
            activityTotal += Float.valueOf(DecimalUtil.multiplyStrings(payNum,
                    activityBean.getActivity_discount()));
        }
        final float total = DecimalUtil.floorToTenth(Float.valueOf(payNum) + activityTotal);
        // The share screen opens only when a non-empty title comes back; the total is formatted
        // with %1$s, so a float prints as e.g. "115.0".
        NetService.getInstance(this).getShareInfo("1", "", new ResponseCallBack<ShareInfoBean>() {
            @Override
            public void onSuccess(int code, ShareInfoBean message) {
                if (message != null && !TextUtils.isEmpty(message.getShare_title()))
                    startActivityForResult(ShareActivity.createIntent(SDKRechargeActivity.this,
                            message.getShare_title(),
                            message.getShare_info(),
                            message.getShare_icon(),
                            message.getShare_url(), "充值成功！",
                            String.format("您充入了%1$sK点\n快把星游平台分享给您的朋友吧！",
                                    total)),
                            241);
            }

            @Override
            public void onError(int code, String message, Throwable e) {

            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }

    /**
     * Zeroes every promotion bean and the four amount labels and sets payAmount to "0", so a
     * submit after this shows the cannot-pay-0 toast.
     */
    private void resetAmount() {
        for (PayInfoBean.ActivityListBean activityBean : activityList) {
            activityBean.setSelectMoney("0");
        }
        activityAdapter.notifyDataSetChanged();
        payAmount = "0";
        mPayMoneyTv.setText(Html.fromHtml("应付<font color='#F24334'>￥" + payAmount + "</font>"));
        mRealPayMoneyTv.setText(Html.fromHtml("实付<font color='#F24334'>￥0</font>"));
        mRealPayMoneyFinalTv.setText(Html.fromHtml("待支付：<font color='#F24334'>0元</font>"));

        mGetCoinNum.setText(Html.fromHtml("获得<font color='#F24334'>0</font>K点"));
    }

    /**
     * The event's content is not read; it reuses the full reload in onUserInfoChange.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQxzCoinChanged(QxzCoinChangedEvent event){
        onUserInfoChange(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        // Skips reloading until App is initialized, matching the check in checkExchangeNotice.
        if (!App.isInitialized())
            return;
        stateView.showLoading();
        // Re-arming autoSelectFirst makes the coming showPayInfo select the first preset again.
        autoSelectFirst = true;
        loadPayInfo();
        loadCoinBalance();
    }

    @Override
    public void onUserLoggedIn() {
        // 登录成功, 检查兑换
        checkExchangeNotice();
    }

    /**
     * The layout must contain every id bound above, since ButterKnife.bind in initData fills those
     * fields from it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge2;
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before the window goes away so none outlives the Activity.
        if (paySuccessDialog != null && paySuccessDialog.isShowing())
            paySuccessDialog.dismiss();
        if (noticeDialog != null && noticeDialog.isShowing())
            noticeDialog.dismiss();
        if (guideDialog != null && guideDialog.isShowing())
            guideDialog.dismiss();
        // Any exit without the finish button, including back or a finish from onActivityResult,
        // reports RESULT_CANCELED with the original Intent.
        if (!rechargeDone)
            setResult(RESULT_CANCELED, getIntent());
        super.onDestroy();
    }
}
