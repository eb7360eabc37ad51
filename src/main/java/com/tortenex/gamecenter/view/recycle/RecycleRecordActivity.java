/*
 * Shows the signed-in user's account recycle records as a pull-to-refresh list with paging.
 * initData binds views, builds the list, adapter, loading overlay and support dialog, then
 * requests page 0. Refresh and load-more both go through loadRecords, which allows one request at
 * a time through the loading flag and stores the server's next page number; a next page of -1
 * turns load-more off. Results reach the adapter from the shared records list, and the overlay
 * switches between empty text, error-with-retry and hidden.
 */
package com.tortenex.gamecenter.view.recycle;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecycleRecordBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomerServiceDialog;
import com.tortenex.gamecenter.view.recycle.adapter.RecycleRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecycleRecordActivity extends CommonToolbarActivity implements View.OnClickListener, XListView.OnXListViewListener {

    @Bind(R.id.iv_customer) ImageView      ivCustomer;
    @Bind(R.id.lv_recycle_record) XListView lvRecycleRecord;
    private LoadPageController pageState;
    private CustomerServiceDialog customerService;
    private RecycleRecordAdapter adapter;
    /**
     * Rows gathered across pages; cleared when a refresh result arrives and appended to when a
     * load-more result arrives.
     */
    private List<RecycleRecordBean> records = new ArrayList<>();
    /**
     * True while a request is out; loadRecords ignores any call made meanwhile, so a refresh
     * started during a load-more is dropped rather than queued.
     */
    private boolean loading = false;
    /**
     * Page to ask for next, as reported by the last successful response, with -1 meaning there are
     * no further pages.
     */
    private int nextPage = 0;
    /**
     * Marks a call as a full reload from page 0; altType marks a page to append.
     */
    private final int defaultType = 0;
    private final int altType     = 1;

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        setupListView();
        // pageState is only created inside setupListView, so this call must come after it.
        pageState.showLoading();
        loadRecords(0, defaultType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_record;
    }

    private void setupListView() {
        lvRecycleRecord.setPullRefreshEnable(true);
        // Load-more starts off and is turned on only when a response reports a next page other
        // than -1.
        lvRecycleRecord.setPullLoadEnable(false);
        lvRecycleRecord.setAutoLoadEnable(false);
        lvRecycleRecord.setXListViewListener(this);
        adapter = new RecycleRecordAdapter();
        lvRecycleRecord.setAdapter(adapter);
        ivCustomer.setOnClickListener(this);
        pageState = new LoadPageController(lvRecycleRecord);
        customerService = new CustomerServiceDialog(this);
        customerService.createDialog();
    }

    private void loadRecords(int nextPage, final int type) {
        if (!loading) {
            loading = true;
            // The nextPage parameter is the page being requested, not the field; the field is
            // written from the response in onSuccess.
            NetService.getInstance(this).getRecycleRecord(App.getUserInfo().getUid(), nextPage, new ResponseCallBack<List<RecycleRecordBean>>() {
                @Override
                public boolean isActive() {
                    // Lets the network layer skip these callbacks once the screen is no longer
                    // active.
                    return active;
                }

                @Override
                public void onSuccess(int next, List<RecycleRecordBean> result) {
                    loading = false;
                    RecycleRecordActivity.this.nextPage = next;
                    if (RecycleRecordActivity.this.nextPage == -1) {
                        lvRecycleRecord.setPullLoadEnable(false);
                    } else {
                        lvRecycleRecord.setPullLoadEnable(true);
                    }
                    // Example: a refresh returning 10 rows replaces the list with those 10; a
                    // load-more returning 10 more after that leaves 20.
                    if (type == defaultType) {
                        records.clear();
                    }
                    if (result != null) {
                        records.addAll(result);
                    }
                    adapter.setRecords(records);
                    adapter.notifyDataSetChanged();
                    if (type == defaultType) {
                        lvRecycleRecord.stopRefresh();
                    } else {
                        lvRecycleRecord.stopLoadMore();
                    }
                    if (records.isEmpty()) {
                        pageState.showEmptyText("您尚未申请过帐号回收！");
                    } else {
                        pageState.hide();
                    }
                }

                @Override
                public void onError(int resultCode, String errorMsg, Throwable e) {
                    loading = false;
                    ToastHelper.showToast(RecycleRecordActivity.this, errorMsg);
                    if (type == defaultType) {
                        lvRecycleRecord.stopRefresh();
                    } else {
                        lvRecycleRecord.stopLoadMore();
                    }
                    // Any failure, on refresh or load-more, raises the error overlay, and its
                    // retry reloads from page 0.
                    pageState.showError(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            loadRecords(0, defaultType);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Load-more stays disabled until the refreshed response says whether another page exists.
        lvRecycleRecord.setPullLoadEnable(false);
        loadRecords(0, defaultType);
    }

    @Override
    public void onLoadMore() {
        // With no page left, the footer is switched off and the user is told there is nothing
        // more.
        if (nextPage != -1) {
            loadRecords(nextPage, altType);
        } else {
            lvRecycleRecord.setPullLoadEnable(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_customer:
                customerService.toggle();
                break;
        }
    }
}
