// Stand-in for BrowserView of the anonymised JRMF wallet SDK (com.velnetor.dbo.sdk), not served by any registry.
// A FrameLayout holding a platform WebView that opens links inside itself.
package com.velnetor.dbo.sdk;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class BrowserView extends FrameLayout {
    private final WebView webView;

    public BrowserView(Context context) {
        super(context);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public boolean canGoBack(Activity activity) {
        return webView.canGoBack();
    }

    public void goBack(Activity activity) {
        webView.goBack();
    }
}
