/*
 * Shows the pay rank as a pull-to-refresh, load-more list of games, built like the download rank
 * screen but with a different request argument. onCreateView sets up the list and starts the first
 * load. onRefresh and onLoadMore, called by the XRecyclerView, both go through loadData. loadData
 * allows one request at a time, gathers pages in gameList and passes the full list to
 * CommonRankAdapter after each success. LoadPageController covers the list with loading or error
 * views, or hides them.
 */
package com.tortenex.gamecenter.view.rank.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.rank.adapter.CommonRankAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayRankFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {
    /**
     * Kinds of load: 0 replaces the list and closes the refresh header, and 1 appends and closes
     * the load-more footer.
     */
    private final int refreshType = 0;
    private final int loadMoreType = 1;
    /**
     * Set from each success; -1 marks the last page.
     */
    private int nextPage = 0;
    /**
     * Set before a request and cleared in both callbacks; while it is set, further loads are
     * ignored.
     */
    private boolean loading = false;

    private XRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CommonRankAdapter adapter;
    private LoadPageController loadStateHelper;

    /**
     * Every game received since the last refresh, in order.
     */
    private List<GameBean> gameList = new ArrayList<>();

    public PayRankFragment() {
        setTitle("付费榜");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_pay_rank, container, false);
        initView(layout);
        // The first load is sent as a refresh of page 0.
        loadData(0, refreshType);
        return layout;
    }

    private void initView(View layout) {
        recyclerView = (XRecyclerView) layout.findViewById(R.id.rv_pay_rank);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommonRankAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        loadStateHelper = new LoadPageController(recyclerView);
        loadStateHelper.showLoading();
    }

    private void loadData(int page, final int type) {
        // An overlapping request is skipped, but its spinner is still closed so it does not keep
        // spinning.
        if (loading) {
            if (type == refreshType) {
                recyclerView.refreshComplete();
            } else recyclerView.loadMoreComplete();
            return;
        }
        loading = true;
        // The second argument 1 selects this list; DownloadRankFragment passes 0.
        NetService.getInstance(getContext()).getRank(page, 1, new ResponseCallBack<List<GameBean>>() {
            @Override
            public boolean isActive() {
                return alive;
            }

            @Override
            public void onSuccess(int next_page, List<GameBean> gameBeans) {
                loading = false;
                loadStateHelper.hide();
                nextPage = next_page;
                if (nextPage == -1) {
                    recyclerView.setLoadingMoreEnabled(false);
                } else {
                    recyclerView.setLoadingMoreEnabled(true);
                }
                // A refresh empties the list first and a load-more keeps it. With 15 games shown
                // and a load-more of 15, all 30 go to replaceGames.
                if (type == refreshType) {
                    gameList.clear();
                }
                if (gameBeans != null)
                    gameList.addAll(gameBeans);
                adapter.replaceGames(gameList);
                if (type == refreshType) {
                    recyclerView.refreshComplete();
                } else recyclerView.loadMoreComplete();

            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                loading = false;
                // For every error the spinner is closed and the toast shown before the state page
                // is chosen.
                if (type == refreshType) {
                    recyclerView.refreshComplete();
                } else recyclerView.loadMoreComplete();
                ToastHelper.showToast(getContext(), msg);
                // Code 1 puts up the error page, whose retry shows loading and calls onRefresh;
                // other codes hide the state page and keep the list.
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
        // Reaching the last page may have turned load-more off, so it is re-enabled before page 1
        // is reloaded.
        recyclerView.setLoadingMoreEnabled(true);
        loadData(1, refreshType);
    }

    @Override
    public void onLoadMore() {
        // Past the last page no request is made; load-more is switched off and a toast is shown.
        if (nextPage != -1) loadData(nextPage, loadMoreType);
        else {
            recyclerView.setLoadingMoreEnabled(false);
            ToastHelper.showToast(mActivity, "没有更多了");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
