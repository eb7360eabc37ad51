/*
 * Lists the user's K-fen records of one type, loaded page by page from NetService into a
 * pull-to-refresh XRecyclerView. The type comes from the arguments and goes to both the request
 * and the adapter. The first load runs in onLazyLoad behind a loading state, and pull-to-refresh
 * and load-more also go through loadRecords. loadRecords allows one request at a time and keeps
 * the next page number the server returns. The records list is cleared on refresh, extended on
 * load-more, and then handed to the adapter.
 */
package com.tortenex.gamecenter.view.level.fragment;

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
import com.tortenex.gamecenter.bean.KfenRecordBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.level.adapter.KfenRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class KfenRecordFragment extends LazyFragment implements XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_kfen_record)
    XRecyclerView xrvKfenRecord;
    private KfenRecordAdapter adapter;
    private LoadPageController stateView;
    /**
     * Set while a request is in flight; loadRecords drops new calls until onSuccess or onError
     * clears it.
     */
    private boolean loading = false;
    /**
     * Page for the next load-more, as the server returned it; -1 means there is no further page.
     */
    private int nextPage = 0;
    private final List<KfenRecordBean.ListBean> records = new ArrayList<>();
    /**
     * 0：获得K粉明细, 1：消费K粉明细
     */
    private int type = 0;

    public static KfenRecordFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        KfenRecordFragment fragment = new KfenRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reading type here sets it as soon as newInstance passes the bundle, before the adapter
        // is built with it.
        type = args.getInt("type", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kfen_record, container, false);
        ButterKnife.bind(this, view);
        setupRecycler();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void setupRecycler() {
        xrvKfenRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        xrvKfenRecord.setPullRefreshEnabled(true);
        xrvKfenRecord.setLoadingMoreEnabled(false);
        xrvKfenRecord.setLoadingListener(this);
        adapter = new KfenRecordAdapter(type);
        xrvKfenRecord.setAdapter(adapter);
        // onLazyLoad and the callbacks show loading, empty and error states through this
        // controller.
        stateView = new LoadPageController(xrvKfenRecord);
    }

    @Override
    protected void onLazyLoad(View view) {
        stateView.showLoading();
        loadRecords(0, 0);
    }

    // mode 0 replaces the list, any other mode appends the loaded page
    private void loadRecords(int page, final int mode) {
        // A call made while a request runs is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        NetService.getInstance(getContext()).getKfenRecord(App.getUserInfo().getUid(), page, type, new ResponseCallBack<KfenRecordBean>() {

            @Override
            public boolean isActive() {
                return alive;
            }

            @Override
            public void onSuccess(int next, KfenRecordBean bean) {
                stateView.hide();
                loading = false;
                nextPage = next;
                // With next 2, load-more is enabled and the following onLoadMore asks for page 2;
                // with next -1, it is disabled.
                if (-1 == nextPage) {
                    xrvKfenRecord.setLoadingMoreEnabled(false);
                } else {
                    xrvKfenRecord.setLoadingMoreEnabled(true);
                }
                if (mode == 0) {
                    records.clear();
                }
                records.addAll(bean.getList());

                // The check runs on the combined list, so an empty load-more page after earlier
                // results shows no empty text.
                if (records.size() == 0) {
                    String emptyText = "您尚未获得K粉";
                    switch (type) {
                        case 1:
                            emptyText = "您尚无K粉消费";
                            break;
                        default:
                            break;
                    }
                    stateView.showEmptyText(emptyText);
                }
                adapter.setItems(records);

                // Ends the spinner that matches this request's mode.
                if (mode == 0) {
                    xrvKfenRecord.refreshComplete();
                } else {
                    xrvKfenRecord.loadMoreComplete();
                }
            }

            @Override
            public void onError(int errCode, String msg, Throwable throwable) {
                ToastHelper.showToast(getContext(), msg);
                if (mode == 0) {
                    xrvKfenRecord.refreshComplete();
                } else {
                    xrvKfenRecord.loadMoreComplete();
                }
                // Cleared on failure too, or no later load could start.
                loading = false;
                // Only error code 1 leaves an error view whose click reloads page 0; any other
                // code hides the state view and keeps the current list.
                if (1 == errCode) {
                    stateView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stateView.showLoading();
                            loadRecords(0, 0);
                        }
                    });
                } else {
                    stateView.hide();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Turned off for the refresh; the response turns it back on if a further page exists.
        xrvKfenRecord.setLoadingMoreEnabled(false);
        loadRecords(0, 0);
    }

    @Override
    public void onLoadMore() {
        // With nextPage -1, no request is sent; the footer is disabled and a toast is shown
        // instead.
        if (nextPage != -1) {
            loadRecords(nextPage, 1);
        } else {
            xrvKfenRecord.setLoadingMoreEnabled(false);
            ToastHelper.showToast(getContext(), "没有更多了");
        }
    }
}
