/*
 * Shows the message thread of one issue, named by the SDK_QID intent extra, in a RecyclerView with
 * pull-to-refresh. It also lets the user open a follow-up form or mark the issue solved.
 * loadIssueDetail fetches the issue for the current uid, and showDetail rebuilds the items list
 * that the adapter was built on. A reload is started by a pull, by a RESULT_OK from the form, or
 * by a created-issue or login event. Marking the issue solved posts IssueStateChangeEvent, which
 * makes the issue list refresh, and then closes the screen.
 */
package com.tortenex.gamecenter.view.service;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.service.adapter.IssueDetailAdapter;

import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SDKIssueDetailActivity extends CommonToolbarActivity implements RecyclerRefreshLayout.OnRefreshListener {

    private LoadPageController loadingHelper;
    @Bind(R.id.issue_detail)
    RecyclerView issueDetail;
    @Bind(R.id.refresh_layout)
    RecyclerRefreshLayout refreshLayout;
    private boolean loading = false;

    private IssueDetailAdapter adapter;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_new_issue)
    TextView tvNewIssue;
    /**
     * The adapter holds this same list, so showDetail changes it in place and then notifies.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private final List<IssueDetailItem> items = new Vector<>();
    private String questionId;
    /**
     * This is overwritten by each loaded detail and passed to the follow-up form, staying 0 until
     * the first successful load.
     */
    private int questionType = 0;
    @Bind(R.id.btn_layout)
    LinearLayout btnLayout;
    /**
     * The anonymous callbacks below use this reference to pass the activity to ToastHelper.
     */
    private SDKIssueDetailActivity activity;
    private String sdkUid;

    @Override
    protected void initDialogs() {
        activity = this;
        // If this extra is null or empty, loadIssueDetail shows a toast and finishes the activity.
        questionId = getIntent().getStringExtra("SDK_QID");
        checkIntent();
    }

    private void checkIntent() {
        Intent intent = getIntent();
        // This check only applies to the SDK action. If the SDK uid differs from the logged-in
        // uid, the user is logged out and the login screen is opened, while this activity stays
        // open and reloads on a LoginEvent.
        if (TextUtils.equals(intent.getAction(), "com.tortenex.gamecenter.ISSUE_FOR_SDK")) {
            sdkUid = intent.getStringExtra("SDK_UID");
            if (!TextUtils.equals(sdkUid, App.getUserInfo().getUid())) {
                LoginHelper.logout();
                startActivity(LoginActivity.createIntent(this));
            }
        }
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, because refreshLayout is null until then.
        loadingHelper = new LoadPageController(refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        adapter = new IssueDetailAdapter(this, items);
        issueDetail.setLayoutManager(new LinearLayoutManager(this));
        issueDetail.setAdapter(adapter);
        loadingHelper.showLoading();
        loadIssueDetail();
    }

    /**
     * The id switch matches the two views that the generated binder wires to this method.
     */
    @OnClick({R.id.tv_new_issue, R.id.tv_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_new_issue://新建反馈
                openCreateIssue();
                break;
            case R.id.tv_state://标记已解决
                markIssueSolved();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 is the one openCreateIssue uses. Other results, and cancelled forms, are
        // ignored.
        if (10 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                //刷新页面
                loadIssueDetail();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Setting the spinner here also makes it show when the reload comes from an event rather
        // than a pull.
        refreshLayout.setRefreshing(true);
        loadIssueDetail();
    }

    private void openCreateIssue() {
        startActivityForResult(CreateNewIssueActivity.newIntent(SDKIssueDetailActivity.this, questionId, questionType), 10);
    }

    public void loadIssueDetail() {
        if (questionId == null || questionId.equals("")) {
            ToastHelper.showToast(this, "问题不存在或已失效");
            finish();
            return;
        }

        // The loading flag drops overlapping requests and is reset in both callbacks. A pull while
        // a load is pending only shows the spinner, which the pending response then stops.
        if (!loading) {
            loading = true;
            NetService.getInstance(this).getIssueByQid(App.getUserInfo().getUid(), questionId, new ResponseCallBack<IssueDetailBean>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int code, IssueDetailBean result) {
                    loading = false;
                    loadingHelper.hide();
                    // refreshLayout is null once onDestroy has unbound the views.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                    showDetail(result);
                }

                @Override
                public void onError(int code, String message, Throwable throwable) {
                    loading = false;
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                    ToastHelper.showToast(activity, message);
                    // Code 1 shows the error page, and any other code shows the empty page. Both
                    // retry through this same method.
                    if (1 == code) {
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                loadIssueDetail();
                            }
                        });
                    } else {
                        loadingHelper.showEmptyWithWish(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                loadIssueDetail();
                            }
                        });
                    }
                }
            });
        }
    }

    private void markIssueSolved() {
        // No loading guard applies here, so each tap on tv_state sends its own request.
        NetService.getInstance(this).signIssue(App.getUserInfo().getUid(), questionId, new ResponseCallBack() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, Object result) {
                ToastHelper.showToast(activity, "谢谢您的反馈");
                // Subscribers such as IssueListFragment refresh on this event before this screen
                // closes.
                EventBus.getDefault().post(new IssueStateChangeEvent());
                finish();
            }

            @Override
            public void onError(int code, String message, Throwable throwable) {
                ToastHelper.showToast(activity, message);
            }
        });
    }

    /**
     * The question type is stored for later follow-ups, and every content entry is wrapped as one
     * IssueDetailItem in server order.
     */
    private void showDetail(IssueDetailBean bean) {
        questionType = bean.getQ_type();
        items.clear();
        for (IssueDetailBean.QuestionContentArrBean contentArrBean : bean.getQuestion_content_arr()) {
            IssueDetailItem item = new IssueDetailItem(contentArrBean);
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The views are unbound only after super.onDestroy returns.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_detail;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueCreate(IssueCreateSuccessEvent event) {
        onRefresh();
        // A new follow-up reloads this thread and marks the result OK, so the screen that opened
        // this one gets RESULT_OK when it finishes.
        setResult(Activity.RESULT_OK);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginEvent event) {
        // After logging in again, the thread is reloaded using the new user's uid.
        onRefresh();
    }
}
