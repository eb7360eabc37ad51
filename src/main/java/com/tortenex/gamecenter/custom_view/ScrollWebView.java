/*
 * A WebView that reports scrolling as start, change and end events. The first scroll change after
 * a quiet period fires onScrollStart and records the starting offset. Every change re-arms a 100
 * ms timer, and when no further change arrives within it, the scrollEnd runnable fires onScrollEnd
 * with that recorded start.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可监听内容滚动的 WebView
 */
public class ScrollWebView extends WebView {

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onScrollStart(int l, int t, int oldl, int oldt);

        void onScrollEnd(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangeListener listener;
    private boolean scrolling;
    /**
     * Scroll position before the first change of the current burst, passed to onScrollEnd as its
     * old values.
     */
    private int startL, startT;
    private final Runnable scrollEnd = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
            if (listener != null) listener.onScrollEnd(getScrollX(), getScrollY(), startL, startT);
        }
    };

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener, no burst state is tracked and no end timer is posted.
        if (listener == null) return;
        if (!scrolling) {
            scrolling = true;
            startL = oldl;
            startT = oldt;
            listener.onScrollStart(l, t, oldl, oldt);
        }
        listener.onScrollChanged(l, t, oldl, oldt);
        // Removing before posting keeps only one pending end event, so a burst ends 100 ms after
        // its last change.
        removeCallbacks(scrollEnd);
        postDelayed(scrollEnd, 100);
    }
}
