/*
 * Shows the paged list of rebate applications a user has made for one game. createIntent packs the
 * app id and game name, initDialogs reads them back, and initData binds the views, sets the list
 * up for load-more only and fetches the first page. loadRecords is the single request path: its
 * callback stores the server's next page in nextPage, replaces or appends rows according to mode,
 * and ends the list's refresh or load-more indicator. onLoadMore reads nextPage to decide whether
 * another request is made.
 */
package com.tortenex.gamecenter.view.rebate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ApplyRecordListBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.rebate.adapter.ApplyRecordListAdapter;

public class ApplyRecordActivity extends CommonToolbarActivity implements XListView.OnXListViewListener {

    @Bind(R.id.game_name)
    TextView mGameName;
    @Bind(R.id.apply_record_list)
    XListView mApplyRecordList;
    private String appId;
    private String gameName;
    private ApplyRecordListAdapter adapter;
    private LoadPageController loadingHelper;
    /**
     * Page to request next; it starts at 0 for the first load and is overwritten by each
     * successful response, with -1 meaning no further pages.
     */
    private int nextPage;

    /**
     * The two modes choose between replacing and appending rows, and between stopRefresh and
     * stopLoadMore when a request ends.
     */
    private final int MODE_REFRESH = 0x00;
    private final int MODE_LOAD_MORE = 0x01;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_record;
    }

    public static Intent createIntent(Context context, String appId, String gameName) {
        Intent intent = new Intent(context, ApplyRecordActivity.class);
        intent.putExtra("appId", appId);
        intent.putExtra("gameName", gameName);
        return intent;
    }

    @Override
    protected void initDialogs() {
        // The extra keys must match the ones createIntent writes; appId is sent with every record
        // request.
        appId = getIntent().getStringExtra("appId");
        gameName = getIntent().getStringExtra("gameName");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        mGameName.setText(gameName);

        // Only loading more at the bottom is enabled, by pulling or automatically; pull-down
        // refresh stays off.
        mApplyRecordList.setPullRefreshEnable(false);
        mApplyRecordList.setPullLoadEnable(true);
        mApplyRecordList.setAutoLoadEnable(true);
        mApplyRecordList.setXListViewListener(this);
        adapter = new ApplyRecordListAdapter();
        mApplyRecordList.setAdapter(adapter);

        // The page controller shows a loading state over the list until the first response hides
        // it or replaces it with an error or empty view.
        loadingHelper = new LoadPageController(mApplyRecordList);
        loadingHelper.showLoading();

        loadRecords(nextPage, MODE_REFRESH);
    }

    private void loadRecords(int page, final int mode) {
        NetService.getInstance(this).getApplyRecord(appId, App.getUserInfo().getUid(), page, new ResponseCallBack<ApplyRecordListBean>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, ApplyRecordListBean response) {
                // The response code doubles as the next page number: a code of 2 makes the next
                // load-more ask for page 2, while -1 turns loading more off below.
                nextPage = code;
                loadingHelper.hide();

                if (code == -1) {
                    mApplyRecordList.setPullLoadEnable(false);
                } else {
                    mApplyRecordList.setPullLoadEnable(true);
                }
                // A null body or list leaves the adapter's rows as they were, while the indicator
                // below is still stopped.
                if (response != null && response.getList() != null) {
                    if (mode == MODE_REFRESH) {
                        adapter.setRecords(response.getList());
                    } else {
                        adapter.addRecords(response.getList());
                    }
                }

                if (mode == MODE_REFRESH) {
                    mApplyRecordList.stopRefresh();
                } else {
                    mApplyRecordList.stopLoadMore();
                }
            }

            @Override
            public void onError(int code, String errorMessage, Throwable e) {
                // Code 1 gets a retry view whose click shows the loading state again and calls
                // onRefresh; every other code shows an empty-state text instead.
                if (1 == code) {
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingHelper.showLoading();
                            onRefresh();
                        }
                    });
                }else {
                    loadingHelper.showEmptyText("暂无申请记录");
                }
                ToastHelper.showToast(ApplyRecordActivity.this, errorMessage);
                if (mode == MODE_REFRESH) {
                    mApplyRecordList.stopRefresh();
                } else {
                    mApplyRecordList.stopLoadMore();
                }
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // When the last response reported -1, no request is made; pull-load is switched off again
        // and a toast says there is nothing more.
        if (nextPage != -1) {
            loadRecords(nextPage, MODE_LOAD_MORE);
        } else {
            mApplyRecordList.setPullLoadEnable(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }

}
