/*
 * Shows one category of free-order records in a pull-to-refresh list that pages its data from the
 * server. The category comes from the type argument set through newInstance and is sent with every
 * request. The first load runs lazily through onLazyLoad. Pull-to-refresh reloads page 0 and
 * replaces the list, while load-more fetches nextPage and appends it. A single loading flag keeps
 * requests from overlapping, and each response decides whether load-more stays enabled.
 */
package com.tortenex.gamecenter.view.discount_account.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.FightAloneRecordBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.discount_account.adapter.FightAloneRecordAdapter;

import java.util.List;

public class FightAloneRecordFragment extends LazyFragment implements XRecyclerView.LoadingListener  {
    @Bind(R.id.xrv_fight_alone_record)
    XRecyclerView xrvFightAloneRecord;
    private FightAloneRecordAdapter adapter;
    private LoadPageController pageStateHelper;

    /**
     * True from the start of a request until its success or error callback; while it is set,
     * further loadRecords calls are dropped.
     */
    private boolean loading = false;
    private int recordType = 0;
    /**
     * Page number returned by the last successful response; -1 means the server reports no more
     * pages.
     */
    private int nextPage = 0;


    public static FightAloneRecordFragment newInstance(int type) {
        FightAloneRecordFragment fragment = new FightAloneRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Caches the category so each request can send it as a string; a missing key gives 0.
        recordType = args.getInt("type", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fight_alone_record, container, false);
        ButterKnife.bind(this, view);
        pageStateHelper = new LoadPageController(xrvFightAloneRecord);
        xrvFightAloneRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        xrvFightAloneRecord.setLoadingListener(this);
        xrvFightAloneRecord.setPullRefreshEnabled(true);
        xrvFightAloneRecord.setLoadingMoreEnabled(false);
        adapter = new FightAloneRecordAdapter(mActivity);
        xrvFightAloneRecord.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onLazyLoad(View v) {
        pageStateHelper.showLoading();
        loadRecords(0, 0);
    }

    // type 0 replaces the list with the first page, any other value appends the given page
    private void loadRecords(int page, int type) {
        // A call made while a request is in flight returns at once and is not queued.
        if (loading) return;
        loading = true;
        // Sends the current user's id, the page and the category. The callback runs later and uses
        // this call's type to choose between replacing and appending.
        NetService.getInstance(mActivity).getFightAloneRecord(App.getUserInfo().getUid(), page, recordType + "", new ResponseCallBack<List<FightAloneRecordBean>>() {
            @Override
            public void onSuccess(int next, List<FightAloneRecordBean> result) {
                loading = false;
                pageStateHelper.hide();
                nextPage = next;
                // For example, next 3 enables load-more and the following onLoadMore asks for page
                // 3, while -1 disables it.
                if (-1 == nextPage) {
                    xrvFightAloneRecord.setLoadingMoreEnabled(false);
                } else {
                    xrvFightAloneRecord.setLoadingMoreEnabled(true);
                }
                if (type == 0) {
                    xrvFightAloneRecord.refreshComplete();
                    adapter.setRecords(result);
                    // The empty message appears only on a replacing load; an empty appended page
                    // just leaves the list as it was.
                    if (result == null || result.size() == 0) {
                        pageStateHelper.showEmptyText("未查询到拼单记录！");
                    }
                } else {
                    adapter.addRecords(result);
                    xrvFightAloneRecord.loadMoreComplete();
                }
            }

            @Override
            public void onError(int code, String msg, Throwable t) {
                loading = false;
                ToastHelper.showToast(mActivity, msg);
                if (type == 0) {
                    xrvFightAloneRecord.refreshComplete();
                } else {
                    xrvFightAloneRecord.loadMoreComplete();
                }
                // Either load type ends on the error page, whose retry button starts over from
                // page 0 with a replacing load.
                pageStateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageStateHelper.showLoading();
                        loadRecords(0, 0);
                    }
                });
            }

            @Override
            public boolean isActive() {
                return alive;
            }
        });
    }

    @Override
    public void onRefresh() {
        loadRecords(0, 0);
    }

    @Override
    public void onLoadMore() {
        // Requests the page saved from the last response and appends its records.
        loadRecords(nextPage, 1);
    }
}
