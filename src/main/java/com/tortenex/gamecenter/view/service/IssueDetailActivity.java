/*
 * Shows the content entries of one support question and lets the user add to it or send feedback
 * on it. The question id arrives in the intent, and initData registers with EventBus, binds the
 * views, sets up the list over the shared items vector and starts the first loadDetail. loadDetail
 * requests the question for the current user, and on success showDetail rebuilds items from the
 * response. Pull-to-refresh, a successful return from the issue form and an
 * IssueCreateSuccessEvent all lead back to loadDetail, where the loading flag keeps a second
 * request from starting while one is running.
 */
package com.tortenex.gamecenter.view.service;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.IssueDetailBean;
import com.tortenex.gamecenter.bean.IssueDetailItem;
import com.tortenex.gamecenter.bean.event.IssueCreateSuccessEvent;
import com.tortenex.gamecenter.bean.event.IssueStateChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.service.adapter.IssueDetailAdapter;

import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IssueDetailActivity extends CommonToolbarActivity implements RecyclerRefreshLayout.OnRefreshListener {

    @Bind(R.id.issue_detail)
    RecyclerView issueDetail;
    @Bind(R.id.refresh_layout)
    RecyclerRefreshLayout refreshLayout;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_new_issue)
    TextView tvNewIssue;
    /**
     * Holds this activity so the anonymous callbacks can pass it to ToastHelper.
     */
    private IssueDetailActivity activity;
    /**
     * Set while a detail request is running; loadDetail returns early while it is true, and both
     * callbacks clear it.
     */
    private boolean loading = false;
    private String questionId;
    /**
     * Shared with the adapter by reference; showDetail clears and refills it, then notifies the
     * adapter.
     */
    private final List<IssueDetailItem> items = new Vector<>();
    private IssueDetailAdapter adapter;
    private LoadPageController loadPageController;
    @Bind(R.id.btn_layout)
    LinearLayout btnLayout;
    /**
     * Taken from the latest detail response and passed to the issue form; it stays 0 until the
     * first successful load.
     */
    private int questionType;


    public static Intent createIntent(Context context, String qid) {
        Intent intent = new Intent(context, IssueDetailActivity.class);
        intent.putExtra("qid_extra", qid);
        return intent;
    }

    @Override
    protected void initDialogs() {
        activity = this;
        questionId = getIntent().getStringExtra("qid_extra");
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so onIssueCreate gets events only between
        // these two calls.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        loadPageController = new LoadPageController(refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        adapter = new IssueDetailAdapter(this, items);
        issueDetail.setLayoutManager(new LinearLayoutManager(this));
        issueDetail.setAdapter(adapter);
        // The loading overlay is shown here for the first load; pull-to-refresh uses the refresh
        // spinner instead, and the retry listeners show the overlay again themselves.
        loadPageController.showLoading();
        loadDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_detail;
    }


    @OnClick({R.id.tv_new_issue, R.id.tv_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_new_issue:
                startCreateIssue();
                break;
            case R.id.tv_state:
                submitFeedback();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 matches startCreateIssue; any other code, or a cancelled form, leaves
        // the page as it is.
        if (10 == requestCode && resultCode == RESULT_OK) {
            loadDetail();
        }
    }

    @Override
    public void onRefresh() {
        // onIssueCreate also calls this, so the spinner is shown even when the refresh did not
        // start with a pull.
        refreshLayout.setRefreshing(true);
        loadDetail();
    }

    private void startCreateIssue() {
        startActivityForResult(CreateNewIssueActivity.newIntent(this, questionId, questionType), 10);
    }

    public void loadDetail() {
        // A null or empty id closes the activity with a toast before any request is made; this
        // check comes before the loading check, so it applies on every call.
        if (questionId == null || questionId.equals("")) {
            ToastHelper.showToast(this, "问题不存在或已失效");
            finish();
            return;
        }
        if (loading) {
            return;
        }

        loading = true;

        NetService.getInstance(this).getIssueByQid(App.getUserInfo().getUid(), questionId, new ResponseCallBack<IssueDetailBean>() {
            @Override
            public boolean isActive() {
                return IssueDetailActivity.this.active;
            }

            @Override
            public void onSuccess(int code, IssueDetailBean response) {
                loading = false;
                loadPageController.hide();
                // refreshLayout is null after unbind in onDestroy, so the callback checks it
                // before use.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                showDetail(response);
            }

            @Override
            public void onError(int code, String message, Throwable e) {
                loading = false;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                ToastHelper.showToast(activity, message);

                // Code 1 shows the error page and any other code shows the empty page; both retry
                // by showing the loading overlay and calling loadDetail again.
                if (1 == code) {
                    loadPageController.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadPageController.showLoading();
                            loadDetail();
                        }
                    });
                } else {
                    loadPageController.showEmptyWithWish(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadPageController.showLoading();
                            loadDetail();
                        }
                    });
                }

            }
        });
    }


    private void submitFeedback() {
        NetService.getInstance(this).signIssue(App.getUserInfo().getUid(), questionId, new ResponseCallBack() {
            @Override
            public boolean isActive() {
                return IssueDetailActivity.this.active;
            }

            @Override
            public void onSuccess(int code, Object response) {
                ToastHelper.showToast(activity, "谢谢您的反馈");
                // Subscribers to IssueStateChangeEvent are notified before this screen closes; a
                // failure only shows the message and keeps the screen open.
                EventBus.getDefault().post(new IssueStateChangeEvent());
                IssueDetailActivity.this.finish();
            }

            @Override
            public void onError(int code, String message, Throwable e) {
                ToastHelper.showToast(activity, message);
            }
        });
    }

    private void showDetail(IssueDetailBean detailBean) {
        questionType = detailBean.getQ_type();
        // State 2 hides the button row, and no path in this activity makes it visible again.
        if (detailBean.getQ_state() == 2) {
            btnLayout.setVisibility(View.GONE);
        }
        items.clear();
        // Each content entry in the response becomes one IssueDetailItem in the same order, so
        // three entries give three rows.
        for (IssueDetailBean.QuestionContentArrBean questionContentArrBean : detailBean.getQuestion_content_arr()) {
            IssueDetailItem item = new IssueDetailItem(questionContentArrBean);
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching this activity while it is torn down and
        // its views are unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueCreate(IssueCreateSuccessEvent event) {
        onRefresh();
    }
}
