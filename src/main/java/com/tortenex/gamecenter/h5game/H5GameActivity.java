/*
 * Full-screen activity that runs an HTML5 game in a com.tencent.smtt WebView. Intent extras supply
 * the app id, game id and name. initContentView configures the WebView and exposes a JavaScript
 * bridge for the user id and payments, then initData fetches share info and asks the server for
 * the game URL for the logged-in user. When the URL arrives, a floating menu is added with this
 * activity as its listener, and loading flags stop either request from overlapping itself. Two
 * back presses within two seconds close the game.
 */
package com.tortenex.gamecenter.h5game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.H5GameUrl;
import com.tortenex.gamecenter.bean.H5ShareBean;
import com.tortenex.gamecenter.bean.event.MineH5ChangeEvent;
import com.tortenex.gamecenter.custom_view.floatmenu.FloatMenuView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.h5sdk.H5PayCallback;
import com.tortenex.h5sdk.H5Sdk;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

public class H5GameActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.web_view)
    WebView mWebView;

    @Bind(R.id.ib_share)
    ImageButton ibShare;

    @Bind(R.id.layout_to_add)
    FrameLayout layoutToAdd;


    private String gameId;
    private String appId;
    private String gameName;
    private String gameUrl;
    private H5ShareBean shareInfo;
    private FloatMenuView menuView;
    private long lastBackPressTime;
    private LoadPageController loadingView;

    /**
     * gameLoading and shareLoading block overlapping requests; horizontal comes from the server
     * response and is passed to the floating menu when it is created.
     */
    private boolean horizontal = false, gameLoading = false, shareLoading = false;
    private H5GameActivity activity;

    /**
     * These extra keys must match the ones read back in initDialogs.
     */
    static Intent createIntent(Context context, String appId, String gameId, String gameName) {
        Intent intent = new Intent(context, H5GameActivity.class);
        intent.putExtra("gameid.extra", gameId);
        intent.putExtra("appid.extra", appId);
        intent.putExtra("gamename.extra", gameName);
        return intent;
    }

    @Override
    protected void initDialogs() {
        final Intent intent = getIntent();
        gameId = intent.getStringExtra("gameid.extra");
        appId = intent.getStringExtra("appid.extra");
        gameName = intent.getStringExtra("gamename.extra");

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initContentView() {
        super.initContentView();
        activity = this;
        // Binding must happen first, because LoadPageController and the settings below use
        // mWebView.
        ButterKnife.bind(this);
        loadingView = new LoadPageController(mWebView);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);/** 是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞 */
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);/** 设置允许JS弹窗 */
        webSettings.setAllowFileAccess(true);/** 设置允许访问文件数据 */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);/** 设置布局算法 */
        webSettings.setSupportZoom(false);        /** 不支持缩放 */
        webSettings.setBuiltInZoomControls(true); /** 启用内置缩放控件 */

        webSettings.setUseWideViewPort(true);/** 大视图模式 */
        webSettings.setSupportMultipleWindows(true);/** 多窗口模式 */
        webSettings.setLoadWithOverviewMode(true);/** 缩放至屏幕大小 */

        //设置缓存与存储
        webSettings.setAppCacheEnabled(true);/** 开启 Application Caches 功能 */
        webSettings.setDatabaseEnabled(true);/** 启用数据库存储 */
        webSettings.setDomStorageEnabled(true);/** DOM Storage */
        webSettings.setGeolocationEnabled(true);/** 启用定位 */
        webSettings.setPluginState(WebSettings.PluginState.ON);/** 设置可以使用插件 */
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);/** 提高渲染优先级 */
        // LOAD_NO_CACHE sends each load to the network, even though app cache and DOM storage are
        // enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存

        mWebView.setWebViewClient(webViewClient);
        // Page scripts reach these methods as JsObjectFromAndroid. The WebView calls them off the
        // UI thread, so the pay callbacks post their WebView work back with runOnUiThread.
        mWebView.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public String getUid() {
                // Without a logged-in user, the page gets an empty id while the activity opens
                // login and finishes itself. Otherwise H5Sdk is configured with uid, appId and
                // channel before the uid is returned.
                if (!App.isInitialized()) {
                    ToastHelper.showToast(activity, "请先登陆");
                    startActivity(new Intent(activity, LoginActivity.class));
                    finish();
                    return "";
                } else {
                    H5Sdk.INSTANCE.setConfig(App.getUserInfo().getUid(), appId, ChannelUtil.getChannel(activity));
                    return App.getUserInfo().getUid();
                }
            }

            @JavascriptInterface
            public String pay(String orderNo, String pay_account, String product_amount, String product_id) {
                // Returns the uid right away; the outcome reaches the page later as a call to
                // paySuc() or payFail(message).
                H5Sdk.INSTANCE.startPay(activity, orderNo, pay_account, product_amount, product_id, new H5PayCallback() {
                    @Override
                    public void onSuccess() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.showToast(activity, "支付成功");
                                mWebView.loadUrl("javascript: paySuc()");
                            }
                        });
                    }

                    @Override
                    public void onFailure(final String message) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.showToast(activity, message);
                                // 转义后再拼接进脚本字符串
                                String escaped = message == null ? null : message.replace("\\", "\\\\")
                                        .replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
                                // For example, the message it's bad becomes it\'s bad, which keeps
                                // the single-quoted script argument intact; a null message is sent
                                // as the text null.
                                mWebView.loadUrl("javascript:payFail('" + escaped + "')");
                            }
                        });
                    }
                });
                return App.getUserInfo().getUid();
            }
        }, "JsObjectFromAndroid");

        // A null game name is shown as the text null.
        titleText.setText(gameName + "");
        // The toolbar back button goes through onBackPressed, so it also needs the double press.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5GameActivity.this.onBackPressed();
            }
        });
        ibShare.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_web;
    }

    @Override
    protected void initData() {
        // Share info and the game URL load independently; neither request waits for the other.
        loadShareInfo();
        loadGameUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    private void loadShareInfo() {
        // A call made while a request is still pending returns without sending another.
        if (shareLoading) return;
        shareLoading = true;
        NetService.getInstance(H5GameActivity.this).getH5Share(gameId, new ResponseCallBack<H5ShareBean>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int status, H5ShareBean obj) {
                shareLoading = false;
                shareInfo = obj;
                // A null result or an error hides the share button; onClick still checks shareInfo
                // before sharing.
                if (shareInfo == null) ibShare.setVisibility(View.GONE);
            }

            @Override
            public void onError(int errType, String exception, Throwable e) {
                shareLoading = false;
                ibShare.setVisibility(View.GONE);
            }
        });
    }

    private void loadGameUrl() {
        if (gameLoading) return;
        gameLoading = true;
        loadingView.showLoading();
        // The server returns the game URL for this user and appId, plus a flag where only the
        // value 1 sets horizontal.
        NetService.getInstance(this).saveH5GameLoginInfo(App.getUserInfo().getUid(), App.getUserInfo().getUsername(), appId, new ResponseCallBack<H5GameUrl>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int status, H5GameUrl obj) {
                gameLoading = false;
                horizontal = obj.getHorizontal() == 1;

                // The menu is created only on the first success, so a retry does not add a second
                // one.
                if (menuView == null) {
                    menuView = new FloatMenuView(H5GameActivity.this, horizontal);
                    menuView.setMenuListener(H5GameActivity.this);
                    layoutToAdd.addView(menuView);
                }

                gameUrl = obj.getGame_url();
                mWebView.loadUrl(gameUrl);
                loadingView.hide();
                // A MineH5ChangeEvent is posted on the default EventBus after every successful URL
                // load.
                EventBus.getDefault().post(new MineH5ChangeEvent());
            }

            @Override
            public void onError(int errType, String exception, Throwable e) {
                // The flag is cleared before the error view is shown, so its retry click can call
                // loadGameUrl again.
                gameLoading = false;
                loadingView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadGameUrl();
                    }
                });
            }
        });

        // updateBuzz runs on every call, including retries, whatever the URL request returns, and
        // its result is ignored.
        NetService.getInstance(this).updateBuzz(gameId, new ResponseCallBack() {
            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public void onSuccess(int status, Object obj) {

            }

            @Override
            public void onError(int errType, String exception, Throwable e) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // For example, if the last press was at 10000 ms, a press at 11500 ms (1500 ≤ 2000)
        // finishes the activity. A press at 13000 ms only shows the toast and becomes the new
        // reference time. lastBackPressTime starts at 0, so the first press always shows the
        // toast.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 2000L) {
            lastBackPressTime = currentTime;
            ToastHelper.showToast(this, "再按一次退出游戏");
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading about:blank replaces the game page in the WebView when the activity is
        // destroyed.
        mWebView.loadUrl("about:blank");
    }

    /**
     * This client is built with the activity, so it exists before initContentView installs it.
     * Page start, page finish and errors drive showLoading and hideLoading.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            hideLoading();
        }
    };


    @Override
    public void onClick(View v) {
        // Share needs loaded share info with a non-empty URL, and refresh needs a loaded gameUrl;
        // otherwise the click does nothing.
        switch (v.getId()) {
            case R.id.ib_share:
            case R.id.qxz_tv_share:
                if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShare_url())) {
                    startActivity(ShareActivity.createIntent(
                            this,
                            shareInfo.getShare_title(),
                            shareInfo.getShare_content(),
                            shareInfo.getShare_img(),
                            shareInfo.getShare_url()));
                }
                break;

            case R.id.qxz_tv_exit:
                // Exit closes the activity at once, without the double back press.
                finish();
                break;

            case R.id.qxz_tv_refresh:
                if (!TextUtils.isEmpty(gameUrl)) mWebView.loadUrl(gameUrl);
                break;
        }
    }
}
