// Stand-in for RecyclerRefreshLayout (com.dinuscxj:recyclerrefreshlayout), not served by any registry.
package com.dinuscxj.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Wraps a scrolling view; a pull down while it is at its top shows the refresh view and calls the listener. */
public class RecyclerRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private View refreshView;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private final int slop;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshView(new ProgressBar(context), new LayoutParams(-2, -2));
    }

    public void setOnRefreshListener(OnRefreshListener l) {
        listener = l;
    }

    public void setRefreshView(View view, ViewGroup.LayoutParams params) {
        if (refreshView != null) removeView(refreshView);
        refreshView = view;
        LayoutParams lp = new LayoutParams(params.width, params.height, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(view, lp);
        view.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        refreshView.setVisibility(refreshing ? VISIBLE : GONE);
        refreshView.bringToFront();
    }

    private boolean targetAtTop() {
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i) != refreshView && getChildAt(i).canScrollVertically(-1)) return false;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && e.getY() - downY > slop && targetAtTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Nothing moves while the finger drags in this stub. The refresh view only appears on
        // release, once the pull is longer than an eighth of the height plus the slop (an 800 px
        // layout with a 16 px slop needs more than 116 px). The library, unlike this, moves the
        // refresh view along with the pull.
        if (e.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && e.getY() - downY > getHeight() / 8f + slop) {
            setRefreshing(true);
            if (listener != null) listener.onRefresh();
        }
        return true;
    }
}
