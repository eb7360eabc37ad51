/*
 * Shows a web page in a WebView with the activity_web_blue toolbar layout, a share button,
 * download hand-off and a JavaScript bridge named JsObjectFromAndroid. createIntent packs the
 * start URL and title as extras, initDialogs reads them back, initContentView sets up the view and
 * the bridge from those fields, and initData loads the start URL. currentPageUrl follows each page
 * start, and getUid, getCellphone and startMyActivity compare it with the start URL through
 * isTrustedPage before answering.
 */
package com.tortenex.gamecenter.view.web;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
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
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;

public final class WebBlueActivity extends CommonToolbarActivity {
    @Bind(R.id.web_view)
    WebView mWebView;
    private String url;
    private boolean showShare = true;
    public String title;
    private String shareIcon;
    private String shareTitle;
    private String shareMessage;
    /**
     * Written on the main thread and read by bridge methods on the WebView's background thread;
     * volatile lets those reads see the latest page.
     */
    private volatile String currentPageUrl;
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            currentPageUrl = url;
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


    /**
     * Sets only the URL and title extras, so the other settings read in initDialogs keep their
     * defaults: showShare is true and the share strings are null.
     */
    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebBlueActivity.class);
        intent.putExtra("url.extra", url);
        intent.putExtra("title.extra", title);
        return intent;
    }

    /**
     * True only when the start URL has a host and the current page matches both its scheme and its
     * host; the start-host check keeps two null hosts from counting as equal. For example, start
     * and page both on https host h give true, while a page on host h2 gives false.
     */
    private boolean isTrustedPage() {
        String page = currentPageUrl;
        if (page == null || url == null) return false;
        Uri pageUri = Uri.parse(page);
        Uri startUri = Uri.parse(url);
        return startUri.getHost() != null
                && TextUtils.equals(pageUri.getScheme(), startUri.getScheme())
                && TextUtils.equals(pageUri.getHost(), startUri.getHost());
    }


    @Override
    protected void initDialogs() {
        // this screen turns off the base activity's default styling flag
        showElevation = false;
        // Fields are filled here because initContentView reads showShare, title and the share
        // strings.
        Intent intent = getIntent();
        url = intent.getStringExtra("url.extra");
        title = intent.getStringExtra("title.extra");
        showShare = intent.getBooleanExtra("is_show.extra", true);
        shareIcon = intent.getStringExtra("share_icon.extra");
        shareTitle = intent.getStringExtra("share_title.extra");
        shareMessage = intent.getStringExtra("shareMessage.extra");
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        WebSettings webSettings = this.mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new WebChromeClient());
        if (showShare) {
            findViewById(R.id.ib_share).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ib_share).setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.ib_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty shareTitle falls back to fixed default text and the logo_url
                // resource, and the shared link is always the start URL.
                if (TextUtils.isEmpty(shareTitle)) {
                    startActivity(ShareActivity.createIntent(WebBlueActivity.this, "优惠充值海量福利", "送你的不仅仅只有一张首充券，豪华福利等你来！", WebBlueActivity.this.getResources().getString(R.string.logo_url), url));
                } else {
                    startActivity(ShareActivity.createIntent(WebBlueActivity.this, shareTitle, shareMessage, shareIcon, url));
                }
            }
        });
        // A non-null title goes into the toolbar and hides the share button after showShare made
        // it visible, so a title passed through createIntent keeps the button hidden.
        if (title != null) {
            ((TextView) findViewById(R.id.title_text_view)).setText(title);
            findViewById(R.id.ib_share).setVisibility(View.INVISIBLE);
        }
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                // The first argument is the download URL; another app opens it through
                // ACTION_VIEW.
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // Page script calls these methods as JsObjectFromAndroid, and they run off the main
        // thread.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public boolean shareFromJs(String title, String message, String iconUrl, String shareUrl) {
                boolean result = false;
                // Returns true and opens the share screen only for a non-null, non-empty share
                // URL.
                if (shareUrl != null && !"".equals(shareUrl)) {
                    result = true;
                    startActivity(ShareActivity.createIntent(WebBlueActivity.this, title, message, iconUrl, shareUrl));
                }
                return result;
            }

            @JavascriptInterface
            public String getUid() {
                // Returns null instead of the user id when the page's scheme or host differs from
                // the start URL.
                if (!isTrustedPage()) return null;
                return App.getUserInfo().getUid();
            }

            @JavascriptInterface
            public String getCellphone() {
                if (!isTrustedPage()) return null;
                return App.getUserInfo().getCellphone();
            }

            @JavascriptInterface
            public void startRecharge() {
                startActivity(new Intent(WebBlueActivity.this, Recharge2Activity.class));
            }

            @JavascriptInterface
            public void startMyActivity(String packageName, String data) {
                if (!isTrustedPage()) return;
                // For null or empty data Gson returns null, and the next check then returns
                // without starting anything.
                JsStartActivityBean startActivityBean = new Gson().fromJson(data, JsStartActivityBean.class);
                if (startActivityBean == null || startActivityBean.getData() == null) return;
                Intent intent = new Intent();
                // packageName is used as the class name inside the fixed package named here.
                intent.setComponent(new ComponentName("com.tortenex.gamecenter", packageName));
                // Each key/value entry becomes an extra, and a repeated key keeps its last value.
                for (JsStartActivityBean.KeyMaps keyMaps : startActivityBean.getData()) {
                    intent.putExtra(keyMaps.getKey(), keyMaps.getValue());
                }
                startActivity(intent);
            }
        }, "JsObjectFromAndroid");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_blue;
    }

    @Override
    protected void initData() {
        // Seeding currentPageUrl before loadUrl lets the start page pass bridge checks before
        // onPageStarted fires.
        currentPageUrl = url;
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
        // Back steps through the WebView history first, and the default handling runs only when no
        // history is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
