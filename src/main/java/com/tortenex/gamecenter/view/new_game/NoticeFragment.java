/*
 * Shows one list of recommended games for the current user, fetched in a single request with no
 * paging. The view is built and the first request sent in onCreateView. Pull-to-refresh and
 * reloadData call the same requestData, and the loading flag drops any call made while a request
 * is in flight. LoadPageController overlays loading and error states on the list, with a retry
 * action when the error code is 1.
 */
package com.tortenex.gamecenter.view.new_game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.RecommendGameAdapter;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecommendGameBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.BaseLazyUpdateFragment;

/**
 * <p>
 * 功能：新游预告 <br/>
 */
public class NoticeFragment extends BaseLazyUpdateFragment implements XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_notice)
    XRecyclerView xrvNotice;

    private LinearLayoutManager layoutManager;
    private RecommendGameAdapter adapter;
    private LoadPageController stateHelper;

    /**
     * Guards requestData against overlapping requests; both callbacks clear it.
     */
    private boolean loading = false;

    public NoticeFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        initView(view);
        // stateHelper is created inside initView, so initView must run first or this call would
        // hit null.
        stateHelper.showLoading();
        requestData();
        return view;
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getContext());
        xrvNotice.setLayoutManager(layoutManager);
        xrvNotice.setLoadingListener(this);
        // Load-more stays off here, which is why onLoadMore is empty.
        xrvNotice.setLoadingMoreEnabled(false);
        xrvNotice.setPullRefreshEnabled(true);

        adapter = new RecommendGameAdapter();
        xrvNotice.setAdapter(adapter);

        stateHelper = new LoadPageController(xrvNotice);
    }

    private void requestData() {
        // A call made while loading is dropped, so a pull refresh started then does not call
        // refreshComplete itself; the header waits for the running request's callback.
        if (!loading) {
            loading = true;
            NetService.getInstance(getContext())
                    .getRecommendGames(App.getUserInfo().getUid(), new ResponseCallBack<RecommendGameBean>() {
                        @Override
                        public boolean isActive() {
                            // Reports the base fragment's alive flag as this callback's active
                            // state.
                            return alive;
                        }

                        @Override
                        public void onSuccess(int page, RecommendGameBean data) {
                            loading = false;
                            stateHelper.hide();
                            adapter.setGameInfos(data.getGameInfo());
                            xrvNotice.refreshComplete();
                        }

                        @Override
                        public void onError(int code, String error_msg, Throwable e) {
                            loading = false;
                            ToastHelper.showToast(getContext(), error_msg);
                            // Only code 1 shows the error overlay, whose retry re-enters
                            // requestData. Any other code hides the overlay and keeps the current
                            // list, leaving only the toast.
                            if (1 == code) {
                                stateHelper.showError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        stateHelper.showLoading();
                                        requestData();
                                    }
                                });
                            } else {
                                stateHelper.hide();
                            }
                            // Called on both error paths, so the pull-to-refresh header stops
                            // spinning after a failure.
                            xrvNotice.refreshComplete();
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    // pull to refresh
    @Override
    public void onRefresh() {
        requestData();
    }

    // load more (disabled for this list)
    @Override
    public void onLoadMore() {

    }

    @Override
    public void reloadData() {
        // Shows the loading overlay first, unlike onRefresh, which relies on the pull header as
        // its indicator.
        stateHelper.showLoading();
        requestData();
    }
}
