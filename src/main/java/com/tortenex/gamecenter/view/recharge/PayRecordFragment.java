/*
 * Shows recharge records for App.getUserInfo()'s uid in a pull-to-refresh XListView, loaded page
 * by page through NetService.getPayRecord. onLazyLoad starts the first load; after that, a
 * pull-down reloads page 0 with the list replaced, and load-more appends the page number the last
 * reply gave, where -1 ends paging. A single loading flag allows one request at a time. pageStatus
 * shows the loading, empty, error or hidden state, and here the empty state can be clicked to open
 * Recharge2Activity.
 */
package com.tortenex.gamecenter.view.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.PayRecordBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.recharge.adapter.PayRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayRecordFragment extends LazyFragment implements XListView.OnXListViewListener {
    @Bind(R.id.lv_pay_record)
    XListView lvPayRecord;

    private LoadPageController pageStatus;
    private PayRecordAdapter adapter;
    /**
     * This flag is set when a request starts and cleared in both onSuccess and onError; while it
     * is true, loadRecords ignores any call.
     */
    private boolean loading = false;
    /**
     * Holds the next page to request, copied from each successful reply; -1 means the last page
     * has been loaded.
     */
    private int nextPage = 0;
    /**
     * Holds every row loaded so far; only a successful refresh empties it before adding.
     */
    private final List<PayRecordBean.PayArrBean> records = new ArrayList<>();

    public PayRecordFragment() {
        setTitle("充值记录");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_record, container, false);
        // Binding has to come before initViews, which reads lvPayRecord.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initViews() {
        lvPayRecord.setPullRefreshEnable(true);
        lvPayRecord.setPullLoadEnable(false);
        lvPayRecord.setAutoLoadEnable(false);
        lvPayRecord.setXListViewListener(this);
        adapter = new PayRecordAdapter(getContext());
        lvPayRecord.setAdapter(adapter);
        // pageStatus must exist before onLazyLoad calls showLoading, which is why it is created
        // while the views are set up.
        pageStatus = new LoadPageController(lvPayRecord);
    }

    @Override
    protected void onLazyLoad(View view) {
        pageStatus.showLoading();
        loadRecords(0, 0);
    }

    // refresh == 0 replaces the list, any other value appends the loaded page
    private void loadRecords(int page, final int refresh) {
        // Calls that arrive during a pending request are ignored rather than queued.
        if (!loading) {
            loading = true;
            NetService.getInstance(getContext()).getPayRecord(App.getUserInfo().getUid(), page, new ResponseCallBack<PayRecordBean>() {
                @Override
                public boolean isActive() {
                    return alive;
                }

                @Override
                public void onSuccess(int laterPage, PayRecordBean response) {
                    pageStatus.hide();
                    loading = false;
                    // For example, a laterPage of 4 turns pull-to-load on and makes page 4 the
                    // next request; a laterPage of -1 turns it off.
                    nextPage = laterPage;
                    if (-1 == nextPage) {
                        lvPayRecord.setPullLoadEnable(false);
                    } else {
                        lvPayRecord.setPullLoadEnable(true);
                    }
                    // A refresh clears the old rows first, so its page 0 replaces the list instead
                    // of being added to it.
                    if (refresh == 0) {
                        records.clear();
                    }
                    records.addAll(response.getPay_arr());
                    // The empty view is checked against the whole list, so it appears only when no
                    // page has returned any rows.
                    if (records.size() == 0) {
                        pageStatus.showCommonEmpty("", "", -1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clicking the empty view opens Recharge2Activity from the host
                                // activity.
                                startActivity(new Intent(getActivity(), Recharge2Activity.class));
                            }
                        });
                    }
                    adapter.setRecords(records);
                    // The indicator to stop is the one this request's mode started: the refresh
                    // header for mode 0, the load-more footer otherwise.
                    if (refresh == 0) {
                        lvPayRecord.stopRefresh();
                    } else {
                        lvPayRecord.stopLoadMore();
                    }
                }

                @Override
                public void onError(int statusCode, String message, Throwable e) {
                    ToastHelper.showToast(getContext(), message);
                    if (refresh == 0) {
                        lvPayRecord.stopRefresh();
                    } else {
                        lvPayRecord.stopLoadMore();
                    }
                    loading = false;
                    // Only status code 1 swaps in the error page, whose click shows loading and
                    // reloads page 0. Other codes hide the status view and leave the current rows
                    // in place.
                    if (1 == statusCode) {
                        pageStatus.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pageStatus.showLoading();
                                loadRecords(0, 0);
                            }
                        });
                    } else {
                        pageStatus.hide();
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Load-more stays off until a successful reply with a next page turns it back on; after a
        // failed refresh it remains off.
        lvPayRecord.setPullLoadEnable(false);
        loadRecords(0, 0);
    }

    @Override
    public void onLoadMore() {
        // For example, with nextPage 2 this appends page 2. With -1 no request is sent, and
        // load-more is turned off with a toast.
        if (nextPage != -1) {
            loadRecords(nextPage, 1);
        } else {
            lvPayRecord.setPullLoadEnable(false);
            ToastHelper.showToast(getContext(), "没有更多了");
        }
    }
}
