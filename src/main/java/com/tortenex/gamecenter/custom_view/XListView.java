/*
 * A ListView with a pull-down refresh header and a load-more footer. At the top of the list, touch
 * moves grow the header by half the finger distance. Releasing past 56dp starts a refresh through
 * onRefresh, which lasts until stopRefresh. Loading more starts from a footer tap or, with
 * auto-load on, from scrolling to the end, and lasts until stopLoadMore. The refreshing and
 * loading flags keep each callback from firing again while its operation is in progress.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortenex.gamecenter.util.DensityUtil;

/**
 * 下拉刷新（头部，占列表位置 0）、上拉 / 点击 / 滚到底自动加载更多（尾部）的 ListView
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private OnXListViewListener listener;
    /**
     * Both labels sit inside wrapper LinearLayouts that are added as non-selectable header and
     * footer views.
     */
    private final TextView header;
    private final TextView footer;
    /**
     * 56dp serves both as the footer's height and as the header height past which a release
     * triggers a refresh.
     */
    private final int refreshHeight;
    private boolean pullRefresh = true, pullLoad, autoLoad, refreshing, loading;
    /**
     * Raw Y of the last touch; -1 when no gesture is in progress, so the first move yields no
     * offset.
     */
    private float lastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = DensityUtil.dpToPx(context, 56);
        header = addLabel(true);
        footer = addLabel(false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The footer starts hidden, and load more stays off until setPullLoadEnable(true) is
        // called.
        setPullLoadEnable(false);
        // Registers this view as the scroll listener so onScroll can drive auto-load; a later
        // setOnScrollListener call would replace it.
        super.setOnScrollListener(this);
    }

    private TextView addLabel(boolean isHeader) {
        LinearLayout wrap = new LinearLayout(getContext());
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        // The header label starts at height 0, so it is invisible until pulled; the footer label
        // has a fixed 56dp height.
        wrap.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, isHeader ? 0 : refreshHeight));
        // Because it is added as a header, the wrapper occupies list position 0, which the pull
        // check relies on.
        if (isHeader) addHeaderView(wrap, null, false);
        else addFooterView(wrap, null, false);
        return label;
    }

    public void setXListViewListener(OnXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
        // Resetting the text replaces any "loading" label left by startLoadMore.
        footer.setText("查看更多");
    }

    public void setAutoLoadEnable(boolean enable) {
        autoLoad = enable;
    }

    public void stopRefresh() {
        refreshing = false;
        // Collapses the header; the owner calls this when its refresh has finished.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("查看更多");
    }

    private void setHeaderHeight(int height) {
        // Negative heights clamp to 0, so an upward drag can only close the header fully.
        header.getLayoutParams().height = Math.max(0, height);
        // Label priority: refreshing first, then whether the current pull has passed
        // refreshHeight.
        header.setText(refreshing ? "正在刷新…" : height > refreshHeight ? "松开刷新" : "下拉刷新");
        header.requestLayout();
    }

    private void startLoadMore() {
        // A second tap or end-of-list scroll while loading does nothing, and nothing starts while
        // load more is disabled or no listener is set.
        if (pullLoad && !loading && listener != null) {
            loading = true;
            footer.setText("正在加载…");
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move after a reset uses a zero offset, so the header does not jump.
                float dy = lastY < 0 ? 0 : ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = header.getLayoutParams().height;
                // Applies only at the top of the list, and only when a pull is already under way
                // or the finger moves down; upward moves shrink an open header back.
                if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
                    // The header grows by half the finger travel, e.g. a 40px drag adds 20px.
                    setHeaderHeight((int) (height + dy / 2));
                    // Keeps the list pinned at position 0 while the header grows.
                    setSelection(0);
                    // Consuming the move stops the list from scrolling during the pull.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // A release past the threshold starts a refresh and holds the header at exactly
                // refreshHeight; a shorter pull, or no listener, collapses it to 0.
                if (!refreshing && header.getLayoutParams().height > refreshHeight && listener != null) {
                    refreshing = true;
                    setHeaderHeight(refreshHeight);
                    listener.onRefresh();
                } else if (!refreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last item is visible. totalItemCount includes the header and footer, so a
        // value above 2 means at least one data row exists.
        if (autoLoad && totalItemCount > 2 && firstVisibleItem + visibleItemCount >= totalItemCount) startLoadMore();
    }
}
