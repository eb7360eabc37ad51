/*
 * Hosts a BrowserView in one of two layouts, chosen by the type intent extra. Type 0 shows a
 * full-screen page from the url extra. Type 1 builds a red title bar with back, page title and
 * close controls above the browser, and loads the wallet URL with the webToken appended. Both
 * layouts register the same JavaScript bridge and chrome client on the WebView. The back key, the
 * back button and the bridge's close call all go through goBackOrClose, which steps back in the
 * browser history before finishing the activity; the close button finishes at once.
 */
package com.velnetor.dbo.sdk.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.dbo.sdk.BrowserView;

public class JrmfBrowserActivity extends Activity implements View.OnClickListener {
    private BrowserView browserView;
    /**
     * The three title-bar views are created only for type 1; in type 0 they stay null, and
     * onReceivedTitle checks for that.
     */
    TextView backButton;
    TextView titleView;
    TextView closeButton;

    /**
     * Converts dp to pixels, rounded to the nearest pixel: at density 2.0, 16 dp gives 16*2+0.5 =
     * 32.5, which the cast truncates to 32 px.
     */
    private int dpToPx(float f) {
        return (int) (f * this.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Any value other than 0 or 1 sets no content and loads nothing.
        int type = getIntent().getIntExtra("type", 0); // 0:网页 1：钱包

        if (type == 0) {
            this.browserView = new BrowserView(this);
            browserView.getWebView().addJavascriptInterface(new JsBridge(), "js2java_android");
            browserView.getWebView().setWebChromeClient(new ChromeClient());
            this.setContentView(browserView);
            String url = getIntent().getStringExtra("url");
            loadUrl(url);
        } else if (type == 1) {
            LinearLayout linearLayout = new LinearLayout(this);
            this.setContentView(linearLayout);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));

            LinearLayout titleLayout = new LinearLayout(this);
            titleLayout.setBackgroundColor(Color.parseColor("#e54141"));
            titleLayout.setOrientation(LinearLayout.HORIZONTAL);
            titleLayout
                    .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(48)));
            linearLayout.addView(titleLayout);

            backButton = new TextView(this);
            backButton.setText("返回");
            // Text sizes are given in raw pixels from dpToPx, so they scale with screen density
            // but not with the user's font-size setting.
            backButton.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, dpToPx(16));
            backButton.setGravity(android.view.Gravity.CENTER_VERTICAL);
            backButton.setTextColor(Color.parseColor("#FFFFFF"));
            backButton.setPadding(dpToPx(9), dpToPx(0), dpToPx(9), dpToPx(0));
            LinearLayout.LayoutParams backlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            backButton.setLayoutParams(backlp);

            titleView = new TextView(this);
            titleView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, dpToPx(18));
            titleView.setGravity(android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.CENTER_VERTICAL);
            titleView.setTextColor(Color.parseColor("#FFFFFF"));
            titleView.setPadding(dpToPx(9), dpToPx(0), dpToPx(9), dpToPx(0));
            // Weight 1 gives the title all the width left between the back and close buttons,
            // which keeps close at the right edge.
            LinearLayout.LayoutParams titlelp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            titleView.setLayoutParams(titlelp);

            closeButton = new TextView(this);
            closeButton.setText("关闭");
            closeButton.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, dpToPx(16));
            closeButton.setGravity(android.view.Gravity.CENTER_VERTICAL);
            closeButton.setTextColor(Color.parseColor("#FFFFFF"));
            closeButton.setPadding(dpToPx(9), dpToPx(0), dpToPx(9), dpToPx(0));
            LinearLayout.LayoutParams closelp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            closelp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            closeButton.setLayoutParams(closelp);

            titleLayout.addView(backButton);
            titleLayout.addView(titleView);
            titleLayout.addView(closeButton);

            this.browserView = new BrowserView(this);
            browserView.getWebView().addJavascriptInterface(new JsBridge(), "js2java_android");
            browserView.getWebView().setWebChromeClient(new ChromeClient());
            // Added after the title bar, so the browser sits below it in the vertical layout.
            linearLayout.addView(this.browserView);

            backButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);

            String token = getIntent().getStringExtra("webToken");
            // Example: a walletUrl of /w and a token of abc give /w?webToken=abc; the token is
            // appended as it is, without URL encoding.
            String walletUrl = getIntent().getStringExtra("walletUrl") + "?webToken=" + token;
            loadUrl(walletUrl);
        }
    }

    private void loadUrl(String url) {
        browserView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event navigates; true is returned for every key, so the
        // activity reports each key press as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBackOrClose();
        }
        return true;
    }

    private void goBackOrClose() {
        // Steps back in page history while BrowserView reports it can, and finishes the activity
        // once there is nothing to go back to.
        if (browserView.canGoBack(this)) {
            browserView.goBack(this);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Back walks the history like the hardware back key; close leaves the activity whatever
        // the history holds.
        if (view == backButton) {
            goBackOrClose();
        } else if (view == closeButton) {
            finish();
        }
    }

    /**
     * Passes console and progress events to the default WebChromeClient; only the title callback
     * adds behavior.
     */
    class ChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        @Deprecated
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }


        @Override
        public void onReceivedTitle(WebView webView, String s) {
            // Copies a non-empty page title into the title bar; titleView is null in type 0, so
            // titles are ignored there.
            if (titleView != null && s != null && s.length() > 0) {
                titleView.setText(s);
            }
            super.onReceivedTitle(webView, s);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Exposed to page scripts as js2java_android in both layouts.
     */
    class JsBridge {
        // 提供给js的方法，返回上一页或关闭当前activity
        @JavascriptInterface
        public void h5_2_close() {
            // JavaScript interface methods are called on a WebView background thread, so the
            // navigation is posted to the WebView's UI thread before it touches the view.
            browserView.getWebView().post(new Runnable() {
                @Override
                public void run() {
                    goBackOrClose();
                }
            });
        }
    }
}
