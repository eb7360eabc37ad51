/*
 * Shows the detail of one K-store gift, picked by the "gift_id" intent extra, and lets the user
 * redeem it with K粉. initData binds the views, covers the page with a loading state and calls
 * loadGiftDetail, whose success callback fills every field, starts the deadline countdown and
 * stores the cost in needCoin. The submit button checks App.isInitialized() first and then
 * compares needCoin with App.getLevelInfo().getK_fans() before calling exchangeGift. The balance
 * text and button label are recomputed in updateKInt when a LevelUpdateEvent arrives, and the
 * countdown timer is cancelled in onDestroy.
 */
package com.tortenex.gamecenter.view.k_store;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.KStoreGiftDetailBean;
import com.tortenex.gamecenter.bean.event.LevelUpdateEvent;
import com.tortenex.gamecenter.custom_view.dialog.KExchangeDialog;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.TimeFormatter;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.k_store.adapter.ImgListAdapter;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;

import org.greenrobot.eventbus.Subscribe;

public class ExchangeGiftActivity extends LoginCommonToolbarActivity {

    @Bind(R.id.cast_value)
    TextView mCastValue;
    @Bind(R.id.tv_dead_time)
    TextView mTvDeadTime;
    @Bind(R.id.gift_img)
    ImageView mGiftImg;
    @Bind(R.id.gift_name)
    TextView mGiftName;
    @Bind(R.id.gift_value)
    TextView mGiftValue;
    @Bind(R.id.gift_stock)
    TextView mGiftStock;
    @Bind(R.id.gift_condition)
    TextView mGiftCondition;
    @Bind(R.id.gift_detail)
    TextView mGiftDetail;
    @Bind(R.id.gift_notice)
    TextView mGiftNotice;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;
    @Bind(R.id.all_value)
    TextView mAllValue;
    @Bind(R.id.img_list)
    RecyclerView mImgList;
    @Bind(R.id.scroll_view)
    NestedScrollView mScrollView;

    /**
     * Read from the "gift_id" extra in initData, and 0 when the extra is absent; it is sent as a
     * string in exchangeGift.
     */
    private int giftId;
    /**
     * Cost of the gift, set only in the detail success callback; both the click handler and
     * updateKInt compare it with the current K粉 balance.
     */
    private int needCoin;
    /**
     * Self reference used as the Context inside the anonymous callbacks.
     */
    private ExchangeGiftActivity activity;
    private ImgListAdapter imgListAdapter;
    private LoginHelper loginHelper;
    private LoadPageController stateView;
    /**
     * At most one timer runs: startCountDown cancels the previous one and onDestroy cancels and
     * clears it.
     */
    private CountDownTimer countDownTimer;

    /**
     * The extra key here must match the key read in initData.
     */
    public static Intent newIntent(Context context, int giftId) {
        Intent intent = new Intent(context, ExchangeGiftActivity.class);
        intent.putExtra("gift_id", giftId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_gift;
    }

    @Override
    protected void initData() {
        activity = this;
        giftId = getIntent().getIntExtra("gift_id", 0);
        loginHelper = new LoginHelper();
        // Must run before any @Bind field is used, since those fields stay null until binding.
        ButterKnife.bind(this);

        // The loading state wraps the scroll view, so the content is hidden until loadGiftDetail
        // answers.
        stateView = new LoadPageController(mScrollView);
        stateView.showLoading();
        loadGiftDetail();

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When App.isInitialized() is false the user is prompted to log in instead of
                // redeeming.
                if (!App.isInitialized()) {
                    loginHelper.promptLogin(ExchangeGiftActivity.this);
                } else if (needCoin > Integer.valueOf(App.getLevelInfo().getK_fans())) {
                    ToastHelper.showToast(activity, "K粉不足");
                    v.getContext().startActivity(TaskActivity.createIntent(v.getContext()));
                } else {
                    exchangeGift();
                }
            }
        });

        imgListAdapter = new ImgListAdapter();
        mImgList.setLayoutManager(new LinearLayoutManager(this));
        mImgList.setAdapter(imgListAdapter);
    }

    /**
     * 启动倒计时
     *
     * @param end_time 截止时间，单位秒
     */
    private void startCountDown(long end_time) {
        // end_time is in seconds, so it is scaled to milliseconds before subtracting the current
        // time; an end time already past gives a duration of zero or less, and the Android timer
        // then goes straight to onFinish.
        long duration = end_time * 1000 - System.currentTimeMillis();
        // Cancelling first keeps an earlier timer, for example one started before a retry, from
        // also writing to mTvDeadTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every 1000 ms, redrawing the remaining time in the highlighted font.
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvDeadTime.setText(Html.fromHtml("距离截止兑换还有<font color='#FF81AD'>"
                        + TimeFormatter.INSTANCE.formatDuration(millisUntilFinished) + "</font>"));
            }

            @Override
            public void onFinish() {
                mTvDeadTime.setText("兑换已结束");
            }
        }.start();
    }

    private void loadGiftDetail() {
        NetService.getInstance(this).getKStoreDetail(giftId, new ResponseCallBack<KStoreGiftDetailBean>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, KStoreGiftDetailBean data) {
                stateView.hide();
                // The image load runs only while active is true, as Glide needs a live activity.
                if (active) {
                    Glide.with(activity).load(data.getCover_image()).asBitmap()
                            .transform(new BitmapTransformation[]{new RoundedCornerTransformation(activity)})
                            .placeholder(R.drawable.default_icon).into(mGiftImg);
                }
                mGiftName.setText(data.getName());
                mGiftValue.setText(data.getNeed_coin() + "K粉");
                mGiftStock.setText(data.getInventory());
                // An end_time of 0 means no deadline, so the countdown line is hidden and no timer
                // starts.
                if (0 == data.getEnd_time()) {
                    mTvDeadTime.setVisibility(View.GONE);
                } else {
                    startCountDown(data.getEnd_time());
                }
                // Four cases: no level and both limits 0 hides the line, no level with limits
                // shows only the limits, a level with both limits 0 shows only the level, and
                // otherwise both are shown; for example level "3", per_user 2 and per_user_day 1
                // gives "3及以上等级可兑换；每人限兑2次；每天限兑1次".
                if (TextUtils.isEmpty(data.getNeed_level())) {
                    if (data.getPer_user() == 0 && data.getPer_user_day() == 0) {
                        mGiftCondition.setVisibility(View.GONE);
                    } else {
                        mGiftCondition.setText(Html.fromHtml("每人限兑<font color='#FF81AD'>" + data.getPer_user()
                                + "</font>次；每天限兑<font color='#FF81AD'>" + data.getPer_user_day() + "</font>次"));
                    }
                } else {
                    if (data.getPer_user() == 0 && data.getPer_user_day() == 0) {
                        mGiftCondition.setText(Html.fromHtml("<font color='#FF81AD'>"
                                + data.getNeed_level() + "</font>及以上等级可兑换"));
                    } else {
                        mGiftCondition.setText(Html.fromHtml("<font color='#FF81AD'>"
                                + data.getNeed_level() + "</font>及以上等级可兑换；每人限兑<font color='#FF81AD'>"
                                + data.getPer_user() + "</font>次；每天限兑<font color='#FF81AD'>" + data.getPer_user_day() + "</font>次"));
                    }
                }
                mGiftDetail.setText(data.getContent());
                mCastValue.setText(Html.fromHtml("消耗K粉：<font color='#FF81AD'>" + data.getNeed_coin() + "</font>"));
                mAllValue.setText("K粉：" + App.getLevelInfo().getK_fans());

                // The label uses a strict greater-than test: a cost of 100 with a balance of 100
                // shows "立即兑换", and a balance of 99 shows "赚K粉".
                needCoin = data.getNeed_coin();
                if (needCoin > Integer.valueOf(App.getLevelInfo().getK_fans())) {
                    mSubmitBtn.setText("赚K粉");
                } else {
                    mSubmitBtn.setText("立即兑换");
                }

                imgListAdapter.setImages(data.getImages());
            }

            @Override
            public void onError(int code, String message, Throwable e) {
                // The toast and the error page with retry appear only for code 1 or while the page
                // is still loading; the retry shows loading again and repeats the whole request.
                if (1 == code || stateView.getState() == LoadPageController.State_LOADING) {
                    ToastHelper.showToast(ExchangeGiftActivity.this, message);
                    stateView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stateView.showLoading();
                            loadGiftDetail();
                        }
                    });
                }
            }
        });
    }

    private void exchangeGift() {
        NetService.getInstance(this).exchangeGood(App.getUserInfo().getUid(), giftId + "", new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                // The level info is refreshed before the result dialog is shown, with 3 passed to
                // KExchangeDialog.
                App.refreshLevel();
                new KExchangeDialog(ExchangeGiftActivity.this.activity, 3).show();
            }

            @Override
            public void onError(int code, String message, Throwable e) {
                // A failed exchange only shows the server message; the page and button stay as
                // they were.
                ToastHelper.showToast(activity, message);
            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }

    /**
     * mAllValue is checked for null since bound views are null until ButterKnife.bind runs; the
     * label uses the same rule as the detail callback.
     */
    @Subscribe
    public void updateKInt(LevelUpdateEvent event) {
        if (null != mAllValue) mAllValue.setText("K粉：" + App.getLevelInfo().getK_fans());
        if (needCoin > Integer.valueOf(App.getLevelInfo().getK_fans())) {
            mSubmitBtn.setText("赚K粉");
        } else {
            mSubmitBtn.setText("立即兑换");
        }
    }

    @Override
    public void onUserLoggedIn() {
        // Only the balance text is updated here; the button label is left as it was.
        mAllValue.setText("K粉：" + App.getLevelInfo().getK_fans());
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from writing to views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
