/*
 * Lists the current user's account-recycle records in a pull-to-refresh list and loads them page
 * by page from the network service. onCreateView builds the list and adapter, shows a loading
 * state and requests page 0. The callback then fills the shared records list, replacing it on page
 * 0 and appending on later pages, and switches the page state between the list, an empty text and
 * a retry screen. One loading flag allows only one request at a time. The next page number that
 * the server returns decides whether load-more stays enabled.
 */
package com.tortenex.gamecenter.view.recycle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecycleRecordBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.recycle.adapter.GameRecycleRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 帐号回收记录
 */
public class RecycleRecordFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {

    private XRecyclerView rvRecords;
    private GameRecycleRecordAdapter adapter;
    private LoadPageController pageState;
    /**
     * Rows gathered across all pages; the adapter receives this same list after each successful
     * load.
     */
    private final List<RecycleRecordBean> records = new ArrayList<>();
    /**
     * Blocks overlapping requests; both the success callback and the error callback clear it.
     */
    private boolean loading = false;
    /**
     * Page to request on the next load-more, as returned by the server; -1 means there are no more
     * pages.
     */
    private int nextPage = 0;

    public static RecycleRecordFragment newInstance() {
        return new RecycleRecordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_record, container, false);
        rvRecords = (XRecyclerView) view.findViewById(R.id.xrv_recycle_record);
        rvRecords.setLayoutManager(new LinearLayoutManager(mActivity));
        // Load-more stays off until the first response reports a next page.
        rvRecords.setLoadingMoreEnabled(false);
        rvRecords.setLoadingListener(this);
        adapter = new GameRecycleRecordAdapter();
        rvRecords.setAdapter(adapter);
        pageState = new LoadPageController(rvRecords);
        pageState.showLoading();
        loadRecords(0);
        return view;
    }

    public void refresh() {
        // pageState is set only in onCreateView, so a refresh that comes before the view exists is
        // ignored.
        if (pageState != null) loadRecords(0);
    }

    private void loadRecords(final int page) {
        // A call made while a request is in flight is dropped, not queued, so a pull-to-refresh
        // during a load-more does nothing.
        if (loading) return;
        loading = true;
        NetService.getInstance(mActivity).getRecycleRecord(App.getUserInfo().getUid(), page, new ResponseCallBack<List<RecycleRecordBean>>() {
            @Override
            public boolean isActive() {
                return alive;
            }

            @Override
            public void onSuccess(int next, List<RecycleRecordBean> result) {
                loading = false;
                nextPage = next;
                rvRecords.setLoadingMoreEnabled(next != -1);
                // Page 0 replaces the list, as after a pull-to-refresh or a retry; later pages
                // append to it.
                if (page == 0) {
                    records.clear();
                    rvRecords.refreshComplete();
                } else {
                    rvRecords.loadMoreComplete();
                }
                if (result != null) records.addAll(result);
                adapter.setRecords(records);
                // Emptiness is judged on the whole list, so an empty later page keeps the rows
                // already shown.
                if (records.isEmpty()) {
                    pageState.showEmptyText("您尚未申请过帐号回收！");
                } else {
                    pageState.hide();
                }
            }

            @Override
            public void onError(int code, String msg, Throwable throwable) {
                loading = false;
                ToastHelper.showToast(mActivity, msg);
                // A failed later page only ends the load-more spinner and keeps the existing rows;
                // nextPage is unchanged, so the next load-more asks for the same page again.
                if (page != 0) {
                    rvRecords.loadMoreComplete();
                    return;
                }
                rvRecords.refreshComplete();
                // A failed first page replaces the list with an error view; clicking it shows
                // loading again and retries page 0.
                pageState.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageState.showLoading();
                        loadRecords(0);
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        loadRecords(0);
    }

    @Override
    public void onLoadMore() {
        // Ends the spinner without a request if the listener fires after the last page.
        if (nextPage != -1) {
            loadRecords(nextPage);
        } else {
            rvRecords.loadMoreComplete();
        }
    }
}
