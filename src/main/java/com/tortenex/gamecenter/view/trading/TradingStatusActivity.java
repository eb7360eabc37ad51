/*
 * Shows the trade progress of one sale identified by saleId. initData binds the views, builds the
 * off-shelf confirmation dialog, shows a loading state and calls loadStatus, whose response fills
 * tradingStatus and drives the three step labels, the notice text, the view-count link and the
 * bottom bar. The four action labels route through onViewClicked, which reads tradingStatus, so
 * they depend on a successful load. Confirming in the dialog calls requestOffShelf, which on
 * success opens TradingActivity, posts a TradingChangeEvent and finishes. A share guide is shown
 * over the share label on each visit until the user dismisses it once, tracked in AppPreferences.
 */
package com.tortenex.gamecenter.view.trading;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.guide.GuideBuilder;
import com.tortenex.gamecenter.guide.GuideDialog;
import com.tortenex.gamecenter.guide.GuideListener;
import com.tortenex.gamecenter.guide.GuideStyle;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.TradingStatusBean;
import com.tortenex.gamecenter.bean.event.TradingChangeEvent;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.web.WebBlueActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 交易状态页
 */

public class TradingStatusActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.tv_status_share)
    TextView tvStatusShare;
    @Bind(R.id.tv_status_buy)
    TextView tvStatusBuy;
    @Bind(R.id.tv_status_deal)
    TextView tvStatusDeal;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_link)
    TextView tvLink;
    @Bind(R.id.tv_access)
    TextView tvAccess;
    @Bind(R.id.tv_off)
    TextView tvOff;
    @Bind(R.id.layout_content)
    NestedScrollView layoutContent;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * These in-flight guards make a second request a no-op while one is pending; each is reset in
     * both onSuccess and onError so a failed request can be retried.
     */
    private boolean statusRequesting = false;
    private boolean offShelfRequesting = false;
    private Dialog offDialog;
    private LoadPageController stateLayout;
    private String saleId;
    private TradingStatusBean tradingStatus;
    private ViewHolder dialogHolder;
    /**
     * Set once the guide has been opened so that later layout passes in this activity do not open
     * it again.
     */
    private boolean shareAnimated = false;
    private GuideDialog guidePopup;

    /**
     * 构建启动该Activity
     */
    public static Intent getStartIntent(Context context, String saleId) {
        Intent intent = new Intent(context, TradingStatusActivity.class);
        // The "saleId" key must match the one read back in initDialogs.
        intent.putExtra("saleId", saleId);
        return intent;
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
        // getStringExtra returns null when the intent carries no "saleId" extra.
        saleId = getIntent().getStringExtra("saleId");
    }

    @Override
    protected void initData() {
        // Binding must come first, because layoutContent is null until ButterKnife.bind fills it
        // and LoadPageController wraps that view.
        ButterKnife.bind(this);
        stateLayout = new LoadPageController(layoutContent);
        // The dialog is created up front, so onDestroy and the tv_off click can use offDialog
        // without a null check.
        initOffDialog();
        stateLayout.showLoading();
        loadStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_status;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (offDialog.isShowing()) {
            offDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 加载状态
     */
    private void loadStatus() {
        if (statusRequesting) {
            return;
        }
        statusRequesting = true;
        NetService.getInstance(this).getTradingStatus(App.getUserInfo().getUid(), saleId, new ResponseCallBack<TradingStatusBean>() {
            @Override
            public void onSuccess(int code, TradingStatusBean response) {
                statusRequesting = false;
                stateLayout.hide();
                // This runs on every successful load, so a retry can add another layout listener;
                // shareAnimated still limits the guide to one showing.
                observeShareLayout();
                tradingStatus = response;
                // Html.fromHtml turns the u tag into an underline span. For example, a view_num of
                // 12 yields the underlined sentence with 12 in place of %1$s.
                tvAccess.setText(Html.fromHtml(String.format("<u>有%1$s人浏览过您的账号</u>", tradingStatus.getView_num())));
                // An is_new of "1" puts a red dot at the left of the label. Any other value,
                // including null (TextUtils.equals accepts it), clears the dot.
                if (TextUtils.equals("1", tradingStatus.getIs_new())) {
                    tvAccess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.guide_dot_red, 0, 0, 0);
                } else {
                    tvAccess.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // Steps light up in order: 0 highlights only the share step, 2 highlights share
                // and buy, 3 highlights all three, and 1 leaves all grey. Status values outside
                // 0–3 leave the views as they were.
                switch (tradingStatus.getStatus()) {
                    case 0:
                        // The bottom bar holding the off-shelf action is shown only in status 0;
                        // the other states use INVISIBLE, which keeps the bar's space in the
                        // layout.
                        llBottom.setVisibility(View.VISIBLE);
                        tvStatusShare.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_share_blue, 0, 0);
                        tvStatusBuy.setTextColor(Color.parseColor("#999999"));
                        tvStatusBuy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_buy_grey, 0, 0);
                        tvStatusDeal.setTextColor(Color.parseColor("#999999"));
                        tvStatusDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_deal_grey, 0, 0);
                        tvNotice.setText("您的账号已上架，游戏登录被锁定；交易完成或者账号下架，锁定立即解除。");
                        tvNotice.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        llBottom.setVisibility(View.INVISIBLE);
                        tvStatusShare.setTextColor(Color.parseColor("#999999"));
                        tvStatusShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_share_grey, 0, 0);
                        tvStatusBuy.setTextColor(Color.parseColor("#999999"));
                        tvStatusBuy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_buy_grey, 0, 0);
                        tvStatusDeal.setTextColor(Color.parseColor("#999999"));
                        tvStatusDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_deal_grey, 0, 0);
                        tvNotice.setVisibility(View.GONE);
                        break;
                    case 2:
                        llBottom.setVisibility(View.INVISIBLE);
                        tvStatusShare.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_share_blue, 0, 0);
                        tvStatusBuy.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusBuy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_buy_blue, 0, 0);
                        tvStatusDeal.setTextColor(Color.parseColor("#999999"));
                        tvStatusDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_deal_grey, 0, 0);
                        tvNotice.setText("您售卖游戏账号所得K点将在24小时后发放您的星云账号中，在此之后游戏登录一并会解除。");
                        tvNotice.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        llBottom.setVisibility(View.INVISIBLE);
                        tvStatusShare.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_share_blue, 0, 0);
                        tvStatusBuy.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusBuy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_buy_blue, 0, 0);
                        tvStatusDeal.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_deal_blue, 0, 0);
                        tvNotice.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onError(int code, String msg, Throwable t) {
                statusRequesting = false;
                ToastHelper.showToast(TradingStatusActivity.this, msg);
                // The retry resets to loading and calls loadStatus again. statusRequesting was
                // already cleared above, so the retry is not dropped by the guard.
                stateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateLayout.showLoading();
                        loadStatus();
                    }
                });
            }

            @Override
            public boolean isActive() {
                // Hands the callback the activity's inherited active flag.
                return active;
            }
        });
    }

    /**
     * 监听分享区域的变化
     */
    private void observeShareLayout() {
        // The preference stays true until the guide's onDismiss clears it, so the guide appears
        // again on each visit until it has been dismissed once.
        if (AppPreferences.getInstance(this).isTradingShareNeedShow()) {
            // The listener is never removed. It fires on every layout pass and waits until tvShare
            // has a nonzero width, meaning it has been laid out, before anchoring the guide to it.
            tvShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (shareAnimated == false && tvShare.getWidth() > 0) {
                        shareAnimated = true;
                        showGuide(tvShare);
                    }
                }
            });
        }
    }

    /**
     * 显示分享引导
     */
    private void showGuide(View view) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setTargetCorner(16)
                .setTargetPadding(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setCallback(new GuideBuilder.GuideCallback() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // Only a dismissal turns the guide off for later visits.
                AppPreferences.getInstance(TradingStatusActivity.this).setTradingShareNeedShow(false);
            }
        });
        GuideStyle guideStyle = new GuideStyle(1);
        guideStyle.setListener(new GuideListener() {
        });
        builder.addStyle(guideStyle);

        guidePopup = builder.build();
        guidePopup.setCheckLocation(false);
        guidePopup.show(this);
    }

    @OnClick({R.id.tv_share, R.id.tv_link, R.id.tv_access, R.id.tv_off})
    public void onViewClicked(View view) {
        String title;
        // A null or empty title falls back to "账号交易" for both the share screen and the web page.
        if (TextUtils.isEmpty(tradingStatus.getTitle())) {
            title = "账号交易";
        } else {
            title = tradingStatus.getTitle();
        }
        switch (view.getId()) {
            case R.id.tv_share:
                // Tracks the share with the game's id and name before opening the share screen
                // with the title, content, icon and share_url.
                Analytics.trackTradingShare(this, tradingStatus.getGame_id(), tradingStatus.getGame_name());
                startActivity(ShareActivity.createIntent(this, title, tradingStatus.getContent(), tradingStatus.getIcon(), tradingStatus.getShare_url()));
                break;
            case R.id.tv_link:
                startActivity(WebBlueActivity.createIntent(this, tradingStatus.getShare_url(), title));
                break;
            case R.id.tv_access:
                startActivity(WebBlueActivity.createIntent(this, tradingStatus.getLog_url(), "浏览记录"));
                // Only the local bean is marked read; the next loadStatus replaces it with
                // whatever the response carries.
                tradingStatus.setIs_new("0");//置为已读
                tvAccess.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case R.id.tv_off:
                // Confirm and cancel in this dialog reach onClick below through the listeners set
                // in initOffDialog.
                offDialog.show();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the dialog buttons. tv_ok has no break, so confirming starts the request and
        // then dismisses the dialog the same way cancel does.
        switch (view.getId()) {
            case R.id.tv_ok:
                requestOffShelf();
            case R.id.tv_cancel:
                offDialog.dismiss();
                break;
        }
    }

    /**
     * 请求下架
     */
    private void requestOffShelf() {
        if (offShelfRequesting) {
            return;
        }
        offShelfRequesting = true;
        NetService.getInstance(TradingStatusActivity.this).offTrading(App.getUserInfo().getUid(), saleId, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object response) {
                offShelfRequesting = false;
                ToastHelper.showToast(TradingStatusActivity.this, "下架成功");
                // Opens TradingActivity with this saleId and the app_id, game_id, pkg, game_name
                // and real_money from the last loaded status. It then notifies EventBus
                // subscribers of the change and closes this screen.
                startActivity(TradingActivity.newIntent(TradingStatusActivity.this, saleId, tradingStatus.getApp_id(), tradingStatus.getGame_id(), tradingStatus.getPkg(), tradingStatus.getGame_name(), tradingStatus.getReal_money()));
                EventBus.getDefault().post(new TradingChangeEvent());
                finish();
            }

            @Override
            public void onError(int code, String msg, Throwable t) {
                offShelfRequesting = false;
                ToastHelper.showToast(TradingStatusActivity.this, msg);
            }

            @Override
            public boolean isActive() {
                return active;
            }
        });

    }

    /**
     * 初始化下架Dialog
     */
    private void initOffDialog() {
        offDialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background leaves only the inflated layout's own drawing visible,
        // without the default dialog frame.
        offDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        // Inflated with a null parent because setContentView below attaches the view to the
        // dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_trading_status_dialog, null, false);
        dialogHolder = new ViewHolder(view);
        // The activity itself is the listener, so both buttons land in onClick.
        dialogHolder.tvOk.setOnClickListener(this);
        dialogHolder.tvCancel.setOnClickListener(this);
        offDialog.setContentView(view);
    }

    /**
     * Holds the dialog's two buttons. ButterKnife.bind(this, view) looks them up in the inflated
     * dialog view rather than in the activity.
     */
    static class ViewHolder {
        @Bind(R.id.tv_ok)
        TextView tvOk;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
