/*
 * Loads and lists one period's integral point records for the signed-in user in an XListView with
 * pull-to-refresh and load-more. The period arrives as the "type" argument. onCreateView builds
 * the list, and onLazyLoad fires the first request. loadData sends one request at a time through
 * NetService, replaces or extends pointRecords, and hands them to the adapter. LoadPageController
 * shows the loading, empty or error state. The code returned by each success is kept and reused as
 * the page number for the next load-more.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.IntegralRecordBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.level.adapter.IntegralRecordAdapter;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录 */
public class IntegralRecordFragment extends LazyFragment implements XListView.OnXListViewListener {

    /**
     * Bound in onCreateView and cleared by the unbind in onDestroyView.
     */
    @Bind(R.id.lv_pay_record)
    XListView lvPayRecord;

    private IntegralRecordAdapter adapter;
    /**
     * Set before a request and cleared in both callbacks. While it is true, loadData returns
     * without sending, so a refresh started during a load-more is dropped.
     */
    private boolean isLoading = false;
    /**
     * Holds the code from the last successful response. -1 means there are no more pages, and any
     * other value is passed back as pagNum by onLoadMore. It starts at 0.
     */
    private int lastResultCode = 0;
    private LoadPageController statusHelper;
    /**
     * Collects every loaded page, and the same list instance is passed to the adapter after each
     * success.
     */
    private final List<IntegralRecordBean.PointArrBean> pointRecords = new ArrayList<>();
    private String recordType = "0";

    /**
     * Stores s under "type". Because setArguments is overridden, recordType is set as soon as this
     * returns.
     */
    public static IntegralRecordFragment newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("type", s);
        IntegralRecordFragment fragment = new IntegralRecordFragment();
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
        // args must be non-null. A bundle without "type" leaves recordType null, which matches
        // none of the three empty-message cases.
        recordType = args.getString("type");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_record, container, false);
        ButterKnife.bind(this, view);
        // initListView runs after bind because it configures lvPayRecord.
        initListView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initListView() {
        // Pull-to-refresh is on from the start. Load-more stays off until a success returns a code
        // other than -1, and auto-load stays off.
        lvPayRecord.setPullRefreshEnable(true);
        lvPayRecord.setPullLoadEnable(false);
        lvPayRecord.setAutoLoadEnable(false);
        lvPayRecord.setXListViewListener(this);
        adapter = new IntegralRecordAdapter(getContext());
        lvPayRecord.setAdapter(adapter);
        // onLazyLoad and the callbacks rely on statusHelper, so they need onCreateView to have run
        // first.
        statusHelper = new LoadPageController(lvPayRecord);
    }

    @Override
    protected void onLazyLoad(View view) {
        // The first load shows the loading state, then requests page 0 in refresh mode.
        statusHelper.showLoading();
        loadData(0, 0);
    }

    // mode 0 refreshes the list, any other value appends the next page
    private void loadData(final int pagNum, final int mode) {
        if (!isLoading) {
            isLoading = true;
            // The request carries the user's uid and cellphone from App.getUserInfo, the page
            // number, and recordType to select the period.
            NetService.getInstance(getContext())
                    .getIntegralRecord(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(),
                            pagNum, recordType, new ResponseCallBack<IntegralRecordBean>() {
                        @Override
                        public boolean isActive() {
                            // Reports the fragment's inherited alive flag to the callback.
                            return alive;
                        }

                        @Override
                        public void onSuccess(int code, IntegralRecordBean data) {
                            statusHelper.hide();
                            isLoading = false;
                            lastResultCode = code;
                            // For example, code -1 turns load-more off, while code 2 turns it on
                            // and makes the next onLoadMore request page 2.
                            if (-1 == lastResultCode) {
                                lvPayRecord.setPullLoadEnable(false);
                            } else {
                                lvPayRecord.setPullLoadEnable(true);
                            }
                            if (mode == 0) {
                                // In refresh mode the old rows are dropped so the returned page
                                // replaces them.
                                pointRecords.clear();
                            }
                            // getPoint_arr must return a list, since addAll does not accept null.
                            pointRecords.addAll(data.getPoint_arr());
                            // The check runs on the accumulated list, so an empty load-more page
                            // after earlier rows shows no empty state.
                            if (pointRecords.size() == 0) {
                                String msg = "\u60a8\u5c1a\u672a\u83b7\u5f97\u79ef\u5206\n\u79ef\u5206\u53ef\u901a\u8fc7\u5145\u503cK\u70b9\u83b7\u5f97";
                                // The message is chosen by recordType "0", "1" or "2". Any other
                                // value keeps the default assigned just above.
                                if (TextUtils.equals("0", recordType)) {
                                    msg = "\u60a8\u6700\u8fd17\u5929\u672a\u83b7\u5f97\u79ef\u5206\n\u79ef\u5206\u53ef\u901a\u8fc7\u5145\u503cK\u70b9\u83b7\u5f97";
                                } else if (TextUtils.equals("1", recordType)) {
                                    msg = "\u60a8\u6700\u8fd130\u5929\u672a\u83b7\u5f97\u79ef\u5206\n\u79ef\u5206\u53ef\u901a\u8fc7\u5145\u503cK\u70b9\u83b7\u5f97";
                                } else if (TextUtils.equals("2", recordType)) {
                                    msg = "\u60a8\u5c1a\u672a\u83b7\u5f97\u79ef\u5206\n\u79ef\u5206\u53ef\u901a\u8fc7\u5145\u503cK\u70b9\u83b7\u5f97";
                                }
                                // The empty state's click opens Recharge2Activity.
                                statusHelper.showCommonEmpty(msg, "", R.drawable.integral_record_empty_img, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getActivity(), Recharge2Activity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                            // The adapter gets the list even when it is empty, which clears stale
                            // rows from an earlier load.
                            adapter.setData(pointRecords);
                            // Only the indicator for the mode that started this request is
                            // stopped.
                            if (mode == 0) {
                                lvPayRecord.stopRefresh();
                            } else {
                                lvPayRecord.stopLoadMore();
                            }
                        }

                        @Override
                        public void onError(int code, String msg, Throwable e) {
                            ToastHelper.showToast(getContext(), msg);
                            // The indicator is stopped and isLoading cleared so the next pull can
                            // send a request.
                            if (mode == 0) {
                                lvPayRecord.stopRefresh();
                            } else {
                                lvPayRecord.stopLoadMore();
                            }
                            isLoading = false;
                            // Code 1 shows a full error page whose retry shows loading and reloads
                            // page 0. Any other code only hides the status page and keeps the rows
                            // already shown.
                            if (1 == code) {
                                statusHelper.showError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        statusHelper.showLoading();
                                        loadData(0, 0);
                                    }
                                });
                            } else {
                                statusHelper.hide();
                            }
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        // Load-more stays off during the refresh until a success turns it back on.
        lvPayRecord.setPullLoadEnable(false);
        loadData(0, 0);
    }

    @Override
    public void onLoadMore() {
        // lastResultCode doubles as the page number. After a success with code 3, load-more
        // requests page 3 in append mode.
        if (lastResultCode != -1) {
            loadData(lastResultCode, 1);
        } else {
            // With -1 stored, no request is sent. Load-more is switched off and a toast is shown
            // instead.
            lvPayRecord.setPullLoadEnable(false);
            ToastHelper.showToast(getContext(), "\u6ca1\u6709\u66f4\u591a\u4e86");
        }
    }
}
