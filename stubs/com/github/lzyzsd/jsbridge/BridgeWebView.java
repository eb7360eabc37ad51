// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), not served by any registry.
// The page calls window.WebViewJavascriptBridge.send(handlerName, data); the registered handler runs on the
// main thread and its answer goes back to the page as window.onBridgeResponse(handlerName, answer).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The page sees only send(name, data) here, not JsBridge's callHandler(name, data,
        // callback).
        addJavascriptInterface(new Bridge(), "WebViewJavascriptBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public class Bridge {
        private final Handler main = new Handler(Looper.getMainLooper());

        @JavascriptInterface
        public void send(final String handlerName, final String data) {
            main.post(() -> {
                BridgeHandler h = handlers.get(handlerName);
                if (h != null) h.handler(data, answer -> evaluateJavascript("window.onBridgeResponse&&window.onBridgeResponse("
                        + JSONObject.quote(handlerName) + "," + JSONObject.quote(answer) + ")", null));
            });
        }
    }
}
