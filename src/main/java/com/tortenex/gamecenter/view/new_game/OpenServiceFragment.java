/*
 * Shows one day's server-opening list, chosen by the type argument, with pull-to-refresh and paged
 * load-more. requestData serves both. Its pageId is the page cursor sent to the server. Its
 * requestPage is a marker compared with refreshPage to decide whether results replace or extend
 * the list, and which XRecyclerView completion to call. The page returned by the server is kept in
 * currentPage as the next load-more cursor, and a negative value turns load-more off. The loading
 * flag keeps at most one request in flight.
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
import com.tortenex.gamecenter.bean.OpenServiceBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.new_game.adapter.OpenServiceAdapter;

import java.util.List;

/**
 * <p>
 * 功能：今日/明日开服 <br/>
 */
public class OpenServiceFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_notice)
    XRecyclerView xrvNotice;

    private LinearLayoutManager layoutManager;
    private OpenServiceAdapter adapter;
    private LoadPageController stateHelper;
    /**
     * Set from the "type" argument; newInstance is the way to create the fragment with it.
     */
    private int type;

    /**
     * refreshPage and loadMorePage are fixed markers, not page numbers; they only tell a callback
     * which kind of request finished.
     */
    private int refreshPage = 0;
    private int loadMorePage = 1;
    /**
     * Cursor for the next load-more request, taken from the last successful response.
     */
    private int currentPage = 0;
    private boolean loading = false;

    public static OpenServiceFragment newInstance(int type) {
        OpenServiceFragment fragment = new OpenServiceFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The type is read as soon as arguments are set, so it is ready before onCreateView sends the
     * first request; a missing key gives 0.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        type = args.getInt("type", 0);
    }

    public OpenServiceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        initView(view);
        stateHelper.showLoading();
        // The first load asks for cursor 0 and is marked as a refresh, so its results replace the
        // list.
        requestData(0, refreshPage);
        return view;
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getContext());
        xrvNotice.setLayoutManager(layoutManager);
        xrvNotice.setLoadingListener(this);
        // Load-more starts off and is switched on only once a response returns a non-negative
        // page.
        xrvNotice.setLoadingMoreEnabled(false);
        xrvNotice.setPullRefreshEnabled(true);

        adapter = new OpenServiceAdapter();
        xrvNotice.setAdapter(adapter);

        stateHelper = new LoadPageController(xrvNotice);
    }

    private void requestData(int pageId, final int requestPage) {
        if (!loading) {
            loading = true;
            NetService.getInstance(getContext())
                    .getOpenServiceForm(type, pageId, new ResponseCallBack<List<OpenServiceBean>>() {
                        @Override
                        public boolean isActive() {
                            return alive;
                        }

                        @Override
                        public void onSuccess(int page, List<OpenServiceBean> data) {
                            loading = false;
                            stateHelper.hide();
                            currentPage = page;
                            // Example: a response with page 2 enables load-more, and the next
                            // onLoadMore sends cursor 2. A response with page -1 disables
                            // load-more.
                            if (currentPage < 0) {
                                xrvNotice.setLoadingMoreEnabled(false);
                            } else {
                                xrvNotice.setLoadingMoreEnabled(true);
                            }
                            // requestPage is captured by this callback, so the branch follows the
                            // request that produced this response even if others start later.
                            if (refreshPage == requestPage) {
                                xrvNotice.refreshComplete();
                                adapter.setItems(data);
                            } else {
                                xrvNotice.loadMoreComplete();
                                adapter.addItems(data);
                            }
                        }

                        @Override
                        public void onError(int code, String error_msg, Throwable e) {
                            loading = false;
                            ToastHelper.showToast(getContext(), error_msg);
                            // Only code 1 brings up the error overlay, whose retry restarts from
                            // cursor 0 as a refresh. Other codes hide the overlay and keep the
                            // current items.
                            if (1 == code) {
                                stateHelper.showError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        stateHelper.showLoading();
                                        requestData(0, refreshPage);
                                    }
                                });
                            } else {
                                stateHelper.hide();
                            }
                            // The matching completion call stops the indicator, header or footer,
                            // that started this request.
                            if (refreshPage == requestPage) {
                                xrvNotice.refreshComplete();
                            } else {
                                xrvNotice.loadMoreComplete();
                            }
                        }
                    });
        } else if (refreshPage == requestPage) {
            // When a request is already running, the new pull or load-more is dropped, but its
            // indicator is still completed here so it does not keep spinning.
            xrvNotice.refreshComplete();
        } else {
            xrvNotice.loadMoreComplete();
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
        // Restarts from cursor 0 and marks the request as a refresh, so results replace the list.
        requestData(0, refreshPage);
    }

    // load more
    @Override
    public void onLoadMore() {
        // Sends the cursor from the latest response and marks the request as a load-more, so
        // results are appended.
        requestData(currentPage, loadMorePage);
    }
}
