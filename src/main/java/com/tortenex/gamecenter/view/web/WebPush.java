package com.tortenex.gamecenter.view.web;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.JsStartActivityBean;
import com.tortenex.gamecenter.bean.event.MsgStatusChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a page whose url comes from intent extras and marks the given message as read on open. It
 * also exposes a JavaScript bridge named JsObjectFromAndroid.
 */
public final class WebPush extends CommonToolbarActivity {

    private String url;
    private String msgId;
    /**
     * Written in onPageStarted and read by bridge calls, which run on a WebView background thread.
     * volatile keeps the latest value visible to both threads.
     */
    private volatile String currentUrl;
    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            currentUrl = url;
            showLoading();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            hideLoading();
        }
    };
    @Bind(R.id.web_view)
    WebView mWebView;
    public String title;

    /**
     * initDialogs reads these back under the same keys. A null title keeps the layout's own title
     * and leaves the invite button visible.
     */
    public static Intent newIntent(Context context, String url, String title, String msgid) {
        Intent intent = new Intent(context, WebPush.class);
        intent.putExtra("url.extra", url);
        intent.putExtra("title.extra", title);
        intent.putExtra("msgid.extra", msgid);
        return intent;
    }

    /**
     * url, title and msgId must be set here before initContentView and initData read them.
     */
    @Override
    protected void initDialogs() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url.extra");
        title = intent.getStringExtra("title.extra");
        msgId = intent.getStringExtra("msgid.extra");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initContentView() {
        super.initContentView();
        // mWebView is only assigned by this bind, and every settings call below depends on it.
        ButterKnife.bind(this);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes each load go to the network, even with app cache and database
        // storage enabled above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The client keeps currentUrl in step with navigation and drives the loading indicator.
        // isTrustedPage depends on that currentUrl.
        mWebView.setWebViewClient(webViewClient);
        findViewById(R.id.tv_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShareActivity.createIntent(WebPush.this, "乐享平台，一款专门做手游充值的APP", "一个app在手，免费首充，无限礼包，超低折扣全都有，玩游戏不用愁。", "", url));
            }
        });
        findViewById(R.id.ib_share).setVisibility(View.GONE);
        // A title from the intent replaces the toolbar text and hides the invite button. Without a
        // title, the invite button shares the launch url.
        if (title != null) {
            ((TextView) findViewById(R.id.title_text_view)).setText(title);
            findViewById(R.id.tv_invite).setVisibility(View.GONE);
        }

        // Downloads are not handled inside the WebView. The URL is handed to whichever app answers
        // ACTION_VIEW for it.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // mark the message as read and decrease the unread counter
        NetService.getInstance(this).postCheckedMsg(App.getUserInfo().getUid(), msgId, "1", new ResponseCallBack() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, Object result) {
                // notice_no_read is stored as a string, and an unparseable value counts as 0.
                int msgCount = 0;
                try {
                    msgCount = Integer.parseInt(App.getUserInfo().getNotice_no_read());
                } catch (Exception e) {
                    msgCount = 0;
                    e.printStackTrace();
                }
                // The count never goes below zero: 3 becomes "2", while 1, 0 or a negative count
                // becomes "0".
                if (1 < msgCount) {
                    App.getUserInfo().setNotice_no_read(msgCount - 1 + "");
                } else {
                    App.getUserInfo().setNotice_no_read("0");
                }
                // Posted after the counter is updated, so subscribers read the new value.
                EventBus.getDefault().post(new MsgStatusChangeEvent());
            }

            @Override
            public void onError(int code, String msg, Throwable cause) {
                ToastHelper.showToast(WebPush.this, msg);
            }
        });

        // Page JavaScript calls these as JsObjectFromAndroid.name(...). They run on a WebView
        // background thread, not the UI thread.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public boolean shareFromJs(String title, String description, String thumbnailUrl, String targetUrl) {
                // A null or empty target returns false to the page and opens nothing.
                if (targetUrl == null || "".equals(targetUrl)) {
                    return false;
                }
                startActivity(ShareActivity.createIntent(WebPush.this, title, description, thumbnailUrl, targetUrl));
                return true;
            }

            @JavascriptInterface
            public String getUid() {
                // The page gets null unless isTrustedPage passes; the same gate applies to
                // getCellphone and startMyActivity.
                if (!isTrustedPage()) {
                    return null;
                }
                return App.getUserInfo().getUid();
            }

            @JavascriptInterface
            public String getCellphone() {
                if (!isTrustedPage()) {
                    return null;
                }
                return App.getUserInfo().getCellphone();
            }

            @JavascriptInterface
            public void startRecharge() {
                startActivity(new Intent(WebPush.this, Recharge2Activity.class));
            }

            @JavascriptInterface
            public void startMyActivity(String className, String maps) {
                if (!isTrustedPage()) {
                    return;
                }
                // maps is JSON for JsStartActivityBean. Null or empty JSON gives a null bean, and
                // a missing data list also starts nothing.
                JsStartActivityBean bean = new Gson().fromJson(maps, JsStartActivityBean.class);
                if (bean == null || bean.getData() == null) {
                    return;
                }
                Intent intent = new Intent();
                // The component is always in this app's package, so className must be a full class
                // name inside it. Each key/value pair becomes one extra.
                intent.setComponent(new ComponentName("com.tortenex.gamecenter", className));
                for (JsStartActivityBean.KeyMaps keyMaps : bean.getData()) {
                    intent.putExtra(keyMaps.getKey(), keyMaps.getValue());
                }
                startActivity(intent);
            }
        }, "JsObjectFromAndroid");
    }

    /**
     * Returns true when the current page is exactly the launch url or has the same host, and false
     * if either is null. Hosts must match exactly, so a subdomain of the launch host returns
     * false.
     */
    private boolean isTrustedPage() {
        // The volatile field is read once, so both checks see the same value.
        String page = currentUrl;
        if (page == null || url == null) {
            return false;
        }
        if (page.equals(url)) {
            return true;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(page).getHost());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        // Set before loadUrl so that bridge calls made before onPageStarted fires compare against
        // the launch url rather than null.
        currentUrl = url;
        mWebView.loadUrl(url);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only when there is none does the activity handle
        // the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
