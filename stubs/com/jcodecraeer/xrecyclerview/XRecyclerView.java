// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), not served by any registry.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A RecyclerView with header views, pull-down refresh at the top and load-more at the end. */
public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int REFRESH = -1, FOOTER = -2, HEADER = -1000;
    private final List<View> headers = new ArrayList<>();
    private final View refreshView, footerView;
    private LoadingListener listener;
    private boolean pullRefresh = true, loadMore = true, refreshing, loading;
    private float downY = -1;
    private Wrapper wrapper;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshView = indicator(context);
        footerView = indicator(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                LayoutManager lm = getLayoutManager();
                if (state == SCROLL_STATE_IDLE && listener != null && loadMore && !loading && !refreshing && lm != null
                        && inView(footerView) && lm.getItemCount() > lm.getChildCount()) {
                    loading = true;
                    show(footerView, true);
                    listener.onLoadMore();
                }
            }
        });
    }

    /**
     * Each indicator is only a hidden centred ProgressBar, with none of the text or arrow that
     * XRecyclerView's own header and footer show.
     */
    private static View indicator(Context c) {
        FrameLayout f = new FrameLayout(c);
        ProgressBar p = new ProgressBar(c);
        p.setVisibility(GONE);
        f.addView(p, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        f.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return f;
    }

    /** Whether the (empty until active) refresh or footer row is laid out inside the list, i.e. the list is at that end. */
    private boolean inView(View row) {
        return row.getParent() == this && row.getTop() >= 0 && row.getBottom() <= getHeight();
    }

    private static void show(View indicator, boolean on) {
        ((ViewGroup) indicator).getChildAt(0).setVisibility(on ? VISIBLE : GONE);
    }

    public void setLoadingListener(LoadingListener l) {
        listener = l;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefresh = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadMore = enabled;
        if (!enabled) loadMoreComplete();
    }

    public void refreshComplete() {
        refreshing = false;
        show(refreshView, false);
    }

    public void loadMoreComplete() {
        loading = false;
        show(footerView, false);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapper != null) wrapper.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapper != null) wrapper.inner.unregisterAdapterDataObserver(wrapper.observer);
        wrapper = adapter == null ? null : new Wrapper(adapter);
        super.setAdapter(wrapper);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        // A refresh starts only on release, when the finger ends more than height/8 + 20 px below
        // where it went down with the refresh row in view, e.g. 120 px on an 800 px list. Unlike
        // XRecyclerView, nothing moves while pulling.
        if (action == MotionEvent.ACTION_DOWN) downY = inView(refreshView) ? e.getY() : -1;
        else if (action == MotionEvent.ACTION_UP && downY >= 0 && e.getY() - downY > getHeight() / 8f + 20
                && pullRefresh && !refreshing && !loading && listener != null && inView(refreshView)) {
            refreshing = true;
            show(refreshView, true);
            scrollToPosition(0);
            listener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    private class Wrapper extends Adapter<ViewHolder> {
        final Adapter inner;
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + offset(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + offset(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + offset(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        Wrapper(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        int offset() {
            return 1 + headers.size();
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int p) {
            if (p == 0) return REFRESH;
            if (p < offset()) return HEADER - (p - 1);
            if (p == getItemCount() - 1) return FOOTER;
            return inner.getItemViewType(p - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (!extra(type)) return inner.onCreateViewHolder(parent, type);
            View v = type == REFRESH ? refreshView : type == FOOTER ? footerView : headers.get(HEADER - type);
            if (v.getLayoutParams() == null) v.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder h, int p) {
            onBindViewHolder(h, p, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(ViewHolder h, int p, List<Object> payloads) {
            int i = p - offset();
            if (i >= 0 && i < inner.getItemCount()) inner.onBindViewHolder(h, i, payloads);
        }

        /**
         * Only staggered grids give extra rows the full width; under a GridLayoutManager they fill
         * one cell, whereas XRecyclerView spans them across the row.
         */
        @Override
        public void onViewAttachedToWindow(ViewHolder h) {
            ViewGroup.LayoutParams lp = h.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && extra(h.getItemViewType()))
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }

        boolean extra(int type) {
            return type == REFRESH || type == FOOTER || type <= HEADER;
        }
    }
}
