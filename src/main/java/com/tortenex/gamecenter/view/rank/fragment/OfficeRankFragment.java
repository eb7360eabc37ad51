/*
 * Shows the office rank as a pull-to-refresh, load-more list and stops inline video playback when
 * a video row scrolls away. loadData feeds pages of OfficeRankBean into OfficeRankAdapter: a
 * refresh replaces its items and a load-more adds to them. A loading flag lets only one request
 * run at a time. A scroll listener compares the visible range with the one it last recorded; when
 * either edge moves inward, it releases the player in the row it remembered at that edge.
 * LoadPageController shows loading, error or empty views over the list, or hides them.
 */
package com.tortenex.gamecenter.view.rank.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.ItemDecoration.DividerItemDecoration;
import com.tortenex.gamecenter.bean.OfficeRankBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.rank.adapter.OfficeRankAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class OfficeRankFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {
    private final int refreshType = 0;
    private final int loadMoreType = 1;
    /**
     * Next page reported by the server; -1 ends paging.
     */
    private int nextPage = 0;
    private boolean loading = false;

    private XRecyclerView recyclerView;
    private OfficeRankAdapter adapter;
    private LoadPageController loadStateHelper;
    private LinearLayoutManager layoutManager;
    /**
     * Visible range and edge rows as last recorded by the scroll listener. The positions start at
     * 0 and the views at null, so the first release finds nothing to stop.
     */
    private int firstPosition;
    private int lastPosition;
    private View firstView;
    private View lastView;

    public OfficeRankFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_office_rank, container, false);
        initView(layout);
        // Loading is shown here, before the first request, which asks for page 0 as a refresh.
        loadStateHelper.showLoading();
        loadData(0, refreshType);
        return layout;
    }

    private void initView(View layout) {
        recyclerView = (XRecyclerView) layout.findViewById(R.id.rv_office_rank);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL, 8, R.color.transparent, true, true));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OfficeRankAdapter();
        recyclerView.setAdapter(adapter);
        loadStateHelper = new LoadPageController(recyclerView);
        // stops a playing video once its item has scrolled out of view
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager ln = (LinearLayoutManager) layoutManager;
                    int lastItemPosition = ln.findLastVisibleItemPosition();
                    int firstItemPosition = ln.findFirstVisibleItemPosition();
                    int childCount = ln.getChildCount();
                    // Scrolling down pushes the first visible position past the stored one, so the
                    // row that was on top has left the screen and its player is released. For
                    // example, with 0 stored and 1 now visible first, firstView is released and 1
                    // becomes the stored first position.
                    if (firstPosition < firstItemPosition) {
                        firstPosition = firstItemPosition;
                        lastPosition = lastItemPosition;
                        releaseVideo(firstView);
                        // Child 0 and the last child are the rows now at each edge, and they
                        // become the views released on the next inward move. The stored range only
                        // changes when one of these two branches runs.
                        firstView = recyclerView.getChildAt(0);
                        lastView = recyclerView.getChildAt(childCount - 1);
                    } else if (lastPosition > lastItemPosition) {
                        firstPosition = firstItemPosition;
                        lastPosition = lastItemPosition;
                        releaseVideo(lastView);
                        firstView = recyclerView.getChildAt(0);
                        lastView = recyclerView.getChildAt(childCount - 1);
                    }
                }
            }

            // Does nothing for a null view or a row without a game_video player. Otherwise, when
            // the player's currentState equals either of the two values checked, it sets the
            // player's UI state and releases all players.
            public void releaseVideo(View itemView) {
                if (itemView != null && itemView.findViewById(R.id.game_video) != null) {
                    JCVideoPlayerStandard jcVideoPlayerStandard = (JCVideoPlayerStandard) itemView.findViewById(R.id.game_video);
                    if (jcVideoPlayerStandard != null && (jcVideoPlayerStandard.currentState == 2 || jcVideoPlayerStandard.currentState == 7)) {
                        jcVideoPlayerStandard.setUiWitStateAndScreen(6);
                        JCVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }

    private void loadData(int page, final int type) {
        if (loading) {
            if (type == refreshType) {
                recyclerView.refreshComplete();
            } else recyclerView.loadMoreComplete();
            return;
        }
        loading = true;
        // Unlike getRank, this request takes only a page number.
        NetService.getInstance(getContext()).getOfficeRank(page, new ResponseCallBack<List<OfficeRankBean>>() {
            @Override
            public boolean isActive() {
                return alive;
            }

            @Override
            public void onSuccess(int next_page, List<OfficeRankBean> rankBeans) {
                // hide runs before the empty check, so a refresh that returns no items is left
                // showing the office-rank empty view.
                loadStateHelper.hide();
                loading = false;
                nextPage = next_page;
                if (nextPage == -1) {
                    recyclerView.setLoadingMoreEnabled(false);
                } else {
                    recyclerView.setLoadingMoreEnabled(true);
                }
                // On refresh the adapter's items are replaced even when the result is null or
                // empty; on load-more they are appended with addItems.
                if (type == refreshType) {
                    adapter.setItems(rankBeans);
                    if (rankBeans == null || rankBeans.isEmpty()) {
                        loadStateHelper.showOfficeRankEmpty();
                    }
                } else adapter.addItems(rankBeans);
                if (type == refreshType) {
                    recyclerView.refreshComplete();
                } else recyclerView.loadMoreComplete();
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                // The toast shows for every error, and the spinner is closed before the state page
                // is changed.
                ToastHelper.showToast(getContext(), msg);
                loading = false;
                if (type == refreshType) {
                    recyclerView.refreshComplete();
                } else recyclerView.loadMoreComplete();
                // Code 1 shows the error page with a retry that shows loading and refreshes; other
                // codes only hide the state page.
                if (1 == code) {
                    loadStateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadStateHelper.showLoading();
                            onRefresh();
                        }
                    });
                } else loadStateHelper.hide();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Re-enables load-more before refreshing, in case reaching the last page turned it off.
        recyclerView.setLoadingMoreEnabled(true);
        loadData(1, refreshType);
    }

    @Override
    public void onLoadMore() {
        // With nextPage at -1 no request is sent; load-more is disabled and a toast is shown.
        if (nextPage != -1) loadData(nextPage, loadMoreType);
        else {
            recyclerView.setLoadingMoreEnabled(false);
            ToastHelper.showToast(mActivity, "没有更多了");
        }
    }
}
