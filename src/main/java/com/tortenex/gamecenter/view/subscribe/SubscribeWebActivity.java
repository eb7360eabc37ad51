/*
 * Shows a subscription page for one app in a web view and connects it to native screens. The app
 * id from the launching intent builds the order URL, which initData loads. The page then calls the
 * JavaScript object to report game details, button state and title-bar color, or to ask for a
 * share or a native action. The reported state decides whether the submit button opens the
 * subscribe dialog or the game detail screen. Native actions may go through the privilege dialog
 * first and end in onConfirm, which maps a target number to a screen.
 */
package com.tortenex.gamecenter.view.subscribe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.BenefitsBean;
import com.tortenex.gamecenter.bean.ShareInfoBean;
import com.tortenex.gamecenter.custom_view.ScrollWebView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.detail.TaskActivity;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;
import com.tortenex.gamecenter.view.level.VipShowActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.rebate.RebateActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.recycle.RecycleGamesActivity;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribeDialog;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribePrivilegeDialog;

import java.util.List;

public final class SubscribeWebActivity extends CommonToolbarActivity
        implements SubscribeDialog.SubscribeListener, SubscribePrivilegeDialog.PrivilegeListener {


    @Bind(R.id.web_view)
    ScrollWebView mWebView;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;
    @Bind(R.id.title_bar)
    RelativeLayout mTitleBar;

    private SubscribeDialog subscribeDialog;
    private String appId;
    public String gameCode;
    public int subscribeState;
    private String orderUrl;
    /**
     * Written on the UI thread in onPageStarted and read from JavaScript bridge calls, which run
     * on a WebView thread, so volatile makes the latest page URL visible to isTrustedPage.
     */
    private volatile String currentUrl;
    public String gameIcon, gameName;

    /**
     * Hold the RGB parts of the page's background color from loadFinish, and the scroll listener
     * combines them with a changing alpha for the title bar.
     */
    public int colorRed, colorGreen, colorBlue;

    private SubscribePrivilegeDialog privilegeDialog;

    /**
     * Filled by loadBenefits and null until that request succeeds; only target 5 hands it to the
     * privilege dialog.
     */
    private List<BenefitsBean> benefitsList;

    /**
     * Guards loadBenefits so that a call made while a request is still running is skipped; both
     * callbacks reset it.
     */
    private boolean isLoadingBenefits = false;

    /**
     * The app id goes under the "app_id" extra that initDialogs reads back.
     */
    public static Intent createIntent(Context context, String appId) {
        Intent intent = new Intent(context, SubscribeWebActivity.class);
        intent.putExtra("app_id", appId);
        return intent;
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
        appId = getIntent().getStringExtra("app_id");
        // initData loads this URL and isTrustedPage compares its host with the current page, so
        // appId and orderUrl must be set here before initData runs.
        orderUrl = getString(R.string.api_base_url) + "order/index?app_id=" + appId;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //设置内置的缩放控件  如果为false  则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        //支持多窗口
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        //开启H5缓存
        webSettings.setAppCacheEnabled(true);
        //允许使用数据库缓存
        webSettings.setDatabaseEnabled(true);
        //开启DOM缓存
        webSettings.setDomStorageEnabled(true);
        // 启动地理定位
        webSettings.setGeolocationEnabled(true);
        //允许使用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Any download the page starts is handed to an ACTION_VIEW intent on its URL so another
        // app handles it; the MIME type, length and other arguments are not used.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        mWebView.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            // 根据滚动距离渐变标题栏背景透明度
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Alpha follows the scroll offset t: up to 50 the bar is transparent, from 51 to
                // 399 alpha is t/400*255 truncated (t=200 gives 127, t=51 gives 32), and above 400
                // it is opaque; at exactly 400 no branch runs, so the last color stays.
                if (t <= 50) {
                    mTitleBar.setBackgroundColor(Color.argb(0, colorRed, colorGreen, colorBlue));
                }
                if (t > 50 && t < 400) {
                    mTitleBar.setBackgroundColor(Color.argb((int) (t / 400f * 255), colorRed, colorGreen, colorBlue));
                }
                if (t > 400) {
                    mTitleBar.setBackgroundColor(Color.argb(255, colorRed, colorGreen, colorBlue));
                }
            }

            @Override
            public void onScrollStart(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollEnd(int l, int t, int oldl, int oldt) {

            }
        });
        // Exposed to page scripts as JsObjectFromAndroid; its methods run on a WebView thread, so
        // every view change is posted with runOnUiThread.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getUid() {
                // Returns the user id only while the current page's host equals the order URL's
                // host; any other page gets null.
                if (!isTrustedPage()) {
                    return null;
                }
                return App.getUserInfo().getUid();
            }

            @JavascriptInterface
            public String getAppid() {
                return appId;
            }

            @JavascriptInterface
            public boolean shareFromJs(String title, String describe, String share_icon, String share_url) {
                // A null or empty share URL yields false and opens nothing; otherwise the share
                // screen opens and true goes back to the page.
                if (share_url == null || "".equals(share_url)) {
                    return false;
                } else {
                    startActivity(ShareActivity.createIntent(SubscribeWebActivity.this,
                            title, describe, share_icon, share_url));
                    return true;
                }
            }

            @JavascriptInterface
            public void loadFinish(final int button_status, String game_name, String game_code, String game_icon, String bg_color) {
                gameName = game_name;
                gameCode = game_code;
                gameIcon = game_icon;
                subscribeState = button_status;
                // Benefits are fetched with the game code just stored, so they can be ready for a
                // later target 5 in onActionClick.
                loadBenefits(gameCode);
                // bg_color is parsed by Color.parseColor; for example "#FF8800" gives red 255,
                // green 136 and blue 0.
                colorRed = Color.red(Color.parseColor(bg_color));
                colorBlue = Color.blue(Color.parseColor(bg_color));
                colorGreen = Color.green(Color.parseColor(bg_color));
                // Views may only be touched on the UI thread, so the transparent title bar and the
                // button look for button_status are applied there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTitleBar.setBackgroundColor(Color.argb(0, colorRed, colorGreen, colorBlue));
                        updateSubmitButton(button_status);
                    }
                });
            }

            @JavascriptInterface
            public void clickBtn(final int target, String target_id) {
                // Posted to the UI thread because onActionClick may show a dialog or start an
                // activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onActionClick(target, target_id);
                    }
                });
            }
        }, "JsObjectFromAndroid");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subcribe_web;
    }

    @Override
    protected void initData() {
        subscribeDialog = new SubscribeDialog(this, this, appId);
        privilegeDialog = new SubscribePrivilegeDialog(this, this);
        currentUrl = orderUrl;
        mWebView.loadUrl(orderUrl);
    }

    /**
     * Only hosts are compared, so any path or query on the same host passes; a null current URL or
     * an order URL with no host gives false.
     */
    private boolean isTrustedPage() {
        String page = currentUrl;
        if (page == null) {
            return false;
        }
        String host = Uri.parse(orderUrl).getHost();
        return host != null && host.equals(Uri.parse(page).getHost());
    }

    private void loadBenefits(String gameCode) {
        if (isLoadingBenefits) return;
        isLoadingBenefits = true;
        // On success the list replaces benefitsList, and on error the old list is kept; either way
        // the flag is cleared so a later loadFinish can request again.
        NetService.getInstance(this).getBenefits(gameCode, new ResponseCallBack<List<BenefitsBean>>() {
            @Override
            public boolean isActive() {
                return SubscribeWebActivity.this.active;
            }

            @Override
            public void onSuccess(int code, List<BenefitsBean> data) {
                isLoadingBenefits = false;
                benefitsList = data;
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                isLoadingBenefits = false;
            }
        });
    }

    /**
     * Maps the page's button status to label and background: 1 is the pink subscribe button, 2, 3
     * and 5 share one grey label, and 4 is the grey subscribed label. Any other value keeps the
     * current look, but the button is still made visible.
     */
    public void updateSubmitButton(int status) {
        switch (status) {
            case 1:
                mSubmitBtn.setText("预约");
                Drawable drawable = getResources().getDrawable(R.drawable.btn_pink);
                mSubmitBtn.setBackgroundDrawable(drawable);
                break;
            case 2:
            case 3:
            case 5:
                mSubmitBtn.setText("预约结束，点击查看详情");
                mSubmitBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_grey_normal));
                break;
            case 4:
                mSubmitBtn.setText("已预约");
                mSubmitBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_grey_normal));
                break;
        }
        mSubmitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view resumes after the activity and is paused before it in onPause, so it
        // follows the activity lifecycle.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onSubscribed() {
        // State 4 matches updateSubmitButton's case 4 label, and onViewClicked has no case for 4,
        // so later taps on the button do nothing.
        subscribeState = 4;
        mSubmitBtn.setText("已预约");
        mSubmitBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_grey_normal));
        shareSubscription();
    }

    private void shareSubscription() {
        // On success the share screen opens for a result with request code 243, which
        // onActivityResult checks to record a completed share.
        NetService.getInstance(this).getShareInfo("3", appId,
                new ResponseCallBack<ShareInfoBean>() {
                    @Override
                    public void onSuccess(int code, ShareInfoBean data) {
                        // No share screen opens when the response is null or has an empty title,
                        // and errors are ignored.
                        if (data != null && !TextUtils.isEmpty(data.getShare_title())) {
                            startActivityForResult(ShareActivity.createIntent(
                                    SubscribeWebActivity.this,
                                    data.getShare_title(), data.getShare_info(), data.getShare_icon(), data.getShare_url(),
                                    "预约成功！", "将预约活动分享给朋友\n让他们也来领取代金券吧！"), 243);
                            Analytics.trackShareStart(SubscribeWebActivity.this, 3);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Throwable e) {

                    }

                    @Override
                    public boolean isActive() {
                        return SubscribeWebActivity.this.active;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with request code 243 and RESULT_OK is tracked, reading the chosen share
        // way from the returned intent.
        if (requestCode == 243 && resultCode == RESULT_OK) {
            Analytics.trackShareSuccess(this, 3,
                    data.getStringExtra("shareWay"));
        }
    }

    public void onActionClick(int target, String target_id) {
        // Until App reports it is initialized, every action becomes a login prompt.
        if (!App.isInitialized()) {
            new LoginHelper().promptLogin(this);
            return;
        }
        // A stored preference for each target decides whether the privilege dialog appears first;
        // if not, the action runs at once through onConfirm.
        boolean needShow = AppPreferences.getInstance(this).isGamePrivilegeDialogNeedShow(target);
        if (needShow) {
            // Only target 5 passes the benefits list, which is null if loadBenefits has not yet
            // succeeded.
            if (target == 5) {
                privilegeDialog.showPrivilege(target, target_id, benefitsList);
            } else {
                privilegeDialog.showPrivilege(target, target_id, null);
            }
        } else {
            onConfirm(target);
        }
    }

    /**
     * Also the privilege dialog's confirm callback. Each target number opens one screen, except 8,
     * which only shows a toast; unknown values do nothing.
     */
    @Override
    public void onConfirm(int target) {
        switch (target) {
            case 0:
                startActivity(new Intent(this, Recharge2Activity.class));
                break;
            case 1:
                // The VIP screen needs a level id above 9: level 10 opens it, and level 9 shows
                // the toast.
                if (App.getLevelInfo().getLevel_id() > 9) {
                    startActivity(VipShowActivity.newIntent(this));
                } else {
                    ToastHelper.showToast(this, "用户等级达【黄金】及以上，可解锁1对1的VIP优质服务。");
                }
                break;
            case 2:
                startActivity(TaskActivity.getStartIntent(this, appId, gameCode, gameName, gameIcon));
                break;
            case 3:
                startActivity(DiscountAccountDetailActivity.createIntent(this, appId));
                break;
            case 4:
                startActivity(GiftDetailActivity.createIntent(this, gameCode));
                break;
            case 5:
                startActivity(RebateActivity.createIntent(this, appId, gameName));
                break;
            case 6:
                startActivity(new Intent(SubscribeWebActivity.this, RecycleGamesActivity.class));
                break;
            case 7:
                startActivity(CouponListActivity.newIntent(SubscribeWebActivity.this, gameCode));
                break;
            case 8:
                ToastHelper.showToast(SubscribeWebActivity.this, "已在预约申请页面");
                break;
            case 9:
                startActivity(com.tortenex.gamecenter.view.level.TaskActivity.createIntent(SubscribeWebActivity.this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing any dialog that is still showing keeps its window from outliving the
        // destroyed activity.
        if (subscribeDialog != null && subscribeDialog.isShowing()) {
            subscribeDialog.dismiss();
        }
        if (privilegeDialog != null && privilegeDialog.isShowing()) {
            privilegeDialog.dismiss();
        }
    }

    /**
     * The field initializer runs at construction, before initContentView installs the client on
     * the web view.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each navigation updates currentUrl, so isTrustedPage judges bridge calls by the page
            // now loading.
            currentUrl = url;
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Hiding the loading indicator here too keeps it from staying up when a load fails.
            hideLoading();
        }
    };

    /**
     * Uses the same login gate as onActionClick. After that, state 1 opens the subscribe dialog,
     * 2, 3 or 5 open the game detail screen, and 4 or any other value does nothing.
     */
    @OnClick(R.id.submit_btn)
    public void onViewClicked(View view) {
        if (!App.isInitialized()) {
            new LoginHelper().promptLogin(this);
            return;
        }
        switch (subscribeState) {
            case 1:
                subscribeDialog.show();
                break;
            case 2:
            case 3:
            case 5:
                Intent intent = GameDetailActivity.createIntent(SubscribeWebActivity.this, gameCode);
                startActivity(intent);
                break;
        }
    }
}
