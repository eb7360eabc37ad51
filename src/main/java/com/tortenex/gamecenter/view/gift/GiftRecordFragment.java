/*
 * Shows the user's gift records in a pull-to-refresh XListView with paging, filtered by the type
 * argument set in newInstance. onCreateView wires the list, adapter and LoadPageController, then
 * requests page 0. Pull-to-refresh reloads page 0, and load-more requests the page number the
 * server last returned. Results accumulate in the records list the adapter shares, which is
 * cleared only when a page-0 result arrives. A loading flag allows one request at a time.
 */
package com.tortenex.gamecenter.view.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.GiftRecordAdapter;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GiftRecord;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼包：type 0 领取记录，1 淘号记录
 */
public class GiftRecordFragment extends BaseFragment implements XListView.OnXListViewListener {
    private XListView lvGiftRecord;
    private GiftRecordAdapter adapter;
    private LoadPageController stateHelper;
    /**
     * Shared with GiftRecordAdapter by reference, so changes here appear after
     * notifyDataSetChanged.
     */
    private final List<GiftRecord> records = new ArrayList<>();
    /**
     * Next page to request, taken from the last response code. A value of -1 means no more pages
     * and disables load-more.
     */
    private int nextPage = 0;
    private boolean loading = false;

    public static GiftRecordFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        GiftRecordFragment fragment = new GiftRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_record, container, false);
        lvGiftRecord = (XListView) view.findViewById(R.id.lv_gift_record);
        lvGiftRecord.setXListViewListener(this);
        adapter = new GiftRecordAdapter(getContext(), records);
        lvGiftRecord.setAdapter(adapter);
        stateHelper = new LoadPageController(lvGiftRecord);
        stateHelper.showLoading();
        loadData(0);
        return view;
    }

    private void loadData(final int page) {
        // A call made while a request is pending is dropped rather than queued, so a refresh
        // during a load-more does nothing.
        if (loading) return;
        loading = true;
        NetService.getInstance(getContext()).getGiftList(new ResponseCallBack<List<GiftRecord>>() {
            @Override
            public boolean isActive() {
                // Reports BaseFragment's alive flag as this callback's active state.
                return alive;
            }

            @Override
            public void onSuccess(int code, List<GiftRecord> result) {
                loading = false;
                // The success code doubles as the next page number. For example, code 2 makes the
                // next load-more ask for page 2, while -1 turns load-more off.
                nextPage = code;
                lvGiftRecord.stopRefresh();
                lvGiftRecord.stopLoadMore();
                lvGiftRecord.setPullLoadEnable(nextPage != -1);
                // Only a first-page result replaces the list. Later pages append, and a null
                // result adds nothing.
                if (page == 0) records.clear();
                if (result != null) records.addAll(result);
                adapter.notifyDataSetChanged();
                if (records.isEmpty()) {
                    stateHelper.showEmptyText("暂无礼包记录");
                } else {
                    stateHelper.hide();
                }
            }

            @Override
            public void onError(int code, String msg, Throwable throwable) {
                loading = false;
                lvGiftRecord.stopRefresh();
                lvGiftRecord.stopLoadMore();
                ToastHelper.showToast(getContext(), msg);
                // A failed first page swaps in an error view whose retry shows loading and reloads
                // page 0. A failed later page only shows the toast and keeps the rows already
                // loaded.
                if (page == 0) {
                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stateHelper.showLoading();
                            loadData(0);
                        }
                    });
                }
            }
        }, App.getUserInfo().getUid(), String.valueOf(getArguments().getInt("type")), page);
    }

    @Override
    public void onRefresh() {
        loadData(0);
    }

    @Override
    public void onLoadMore() {
        // Repeats the last-page check in case load-more fires after pulling was disabled.
        if (nextPage != -1) loadData(nextPage);
    }
}
