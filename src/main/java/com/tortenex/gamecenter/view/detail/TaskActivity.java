/*
 * Lists the tasks a user must finish to earn a game voucher, and submits the answers once every
 * task is done. initDialogs reads the app id, game id, game name and package from the start
 * intent. initData binds views, adds a header for the voucher text and fetches tasks for the
 * current user and app id. If the server reports the game as already reserved, the screen opens
 * ReceiveCouponActivity and closes; otherwise the adapter shows the tasks. A share task goes
 * through ShareActivity and returns through onActivityResult with request code 242, which marks
 * the tapped task done. Submitting sends every task's id and answer as JSON.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ReservationResultBean;
import com.tortenex.gamecenter.bean.ShareInfoBean;
import com.tortenex.gamecenter.bean.TaskBean;
import com.tortenex.gamecenter.bean.TaskResult;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.adapter.TaskAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 完成任务的activity
 */
public class TaskActivity extends CommonToolbarActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    @Bind(R.id.xrv_task)
    XRecyclerView xrvTask;
    @Bind(R.id.btn_submit)
    TextView btnSubmit;


    private String gameId;
    private String packageName;
    private String gameName;
    private String appId;
    private TaskAdapter taskAdapter;
    /**
     * Latest task list from the server. onClick, onActivityResult and submitTasks read it, so it
     * is null until the first load succeeds.
     */
    private TaskBean taskData;
    /**
     * Buffer reused by submitTasks, which clears it at the start of each attempt.
     */
    private List<TaskResult> taskResults = new ArrayList<>();
    private TextView reservationTextView;
    /**
     * Task whose share button was tapped; onActivityResult marks it answered when the share
     * returns RESULT_OK.
     */
    private TaskBean.TasksBean currentTask;
    private LoadPageController loadStateHelper;

    /**
     * Each guard flag lets only one task load or one submit run at a time; the callbacks clear
     * them on success and on error.
     */
    private boolean isLoadingTasks = false;
    private boolean isSubmitting = false;
    /**
     * Passed to the adapter with each task list, and set once a share in this screen has returned
     * RESULT_OK.
     */
    private boolean hasShared = false;

    /**
     * The four extra keys must match the ones read in initDialogs.
     */
    public static Intent getStartIntent(Context context, String appId, String gameId, String gameName, String pkgStr) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("app_id", appId);
        intent.putExtra("game_id", gameId);
        intent.putExtra("game_name", gameName);
        intent.putExtra("pkg", pkgStr);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initDialogs() {
        appId = getIntent().getStringExtra("app_id");
        gameId = getIntent().getStringExtra("game_id");
        gameName = getIntent().getStringExtra("game_name");
        packageName = getIntent().getStringExtra("pkg");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        btnSubmit.setOnClickListener(this);

        xrvTask.setLayoutManager(new LinearLayoutManager(this));
        xrvTask.setPullRefreshEnabled(true);
        // Load-more is off because all tasks come in one request, which is why onLoadMore is
        // empty.
        xrvTask.setLoadingMoreEnabled(false);
        xrvTask.setLoadingListener(this);

        taskAdapter = new TaskAdapter(this, this, gameId, packageName);
        xrvTask.setAdapter(taskAdapter);

        // The header must exist before any load completes, because the success callback writes the
        // voucher amount into reservationTextView.
        addHeaderView();

        loadStateHelper = new LoadPageController(xrvTask);
        loadStateHelper.showLoading();
        loadTasks();
    }

    private void addHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.layout_task_header, null, false);
        reservationTextView = (TextView) header.findViewById(R.id.tv_reservation);
        xrvTask.addHeaderView(header);
    }

    private void loadTasks() {
        if (!isLoadingTasks) {
            isLoadingTasks = true;

            // App.getUserInfo() must return a user here, since its uid is read directly.
            NetService.getInstance(this).getTasks(App.getUserInfo().getUid(), appId,
                    new ResponseCallBack<TaskBean>() {
                        @Override
                        public void onSuccess(int code, TaskBean data) {
                            isLoadingTasks = false;
                            loadStateHelper.hide();
                            xrvTask.refreshComplete();
                            taskData = data;
                            // Already reserved: opens ReceiveCouponActivity with success false and
                            // an empty voucher text, then finishes so back does not return to this
                            // screen.
                            if (taskData.isIs_reserved()) {
                                startActivity(ReceiveCouponActivity.newIntent(TaskActivity.this,
                                        false, gameName, ""));
                                finish();
                            } else {
                                // Builds the header text around the reservation amount; for
                                // example, an amount of 10 makes the text end in "10元代金券".
                                reservationTextView.setText("完成以下任务将获得当前游戏" + taskData.getReservation() + "元代金券");
                                taskAdapter.setTasks(taskData.getTasks(), hasShared);
                            }
                        }

                        @Override
                        public void onError(int code, String message, Throwable t) {
                            isLoadingTasks = false;
                            xrvTask.refreshComplete();
                            ToastHelper.showToast(TaskActivity.this, message);
                            // The retry view shows loading again and calls loadTasks.
                            // isLoadingTasks was cleared above, so the retry is not ignored.
                            loadStateHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadStateHelper.showLoading();
                                    loadTasks();
                                }
                            });
                        }

                        @Override
                        public boolean isActive() {
                            return active;
                        }
                    });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and request code 242 is the share started in
        // requestShareInfo. The share way is logged, then the tapped task gets answer 1. The
        // adapter then redraws with hasShared set, so submitTasks will count that task as
        // finished.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 242:
                    Analytics.trackShareSuccess(this,2,data.getStringExtra("shareWay"));
                    // currentTask is null if no share button was tapped; in that case only the
                    // analytics call runs.
                    if (currentTask != null) {
                        currentTask.setTask_answer(1);
                        hasShared = true;
                        taskAdapter.setTasks(taskData.getTasks(), hasShared);
                    }
                    break;
            }
        }
    }

    /**
     * Fetches share content for type "2" and this app id. The share screen opens only when a
     * non-empty title comes back. Request code 242 links its result to onActivityResult.
     */
    private void requestShareInfo() {
        NetService.getInstance(this).getShareInfo("2", appId,
                new ResponseCallBack<ShareInfoBean>() {
                    @Override
                    public void onSuccess(int code, ShareInfoBean shareInfo) {
                        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShare_title())) {
                            startActivityForResult(ShareActivity.createIntent(TaskActivity.this,
                                    shareInfo.getShare_title(), shareInfo.getShare_info(),
                                    shareInfo.getShare_icon(), shareInfo.getShare_url(), "", ""),
                                    242);
                            Analytics.trackShareStart(TaskActivity.this,2);

                        }
                    }

                    @Override
                    public void onError(int code, String message, Throwable t) {
                        ToastHelper.showToast(TaskActivity.this, message);
                    }

                    @Override
                    public boolean isActive() {
                        return active;
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitTasks();
                break;
            case R.id.tv_share:
                // The row position comes from the view's tag, which must be an Integer; taskData
                // must already be loaded for the lookup.
                int position = (int) v.getTag();
                currentTask = taskData.getTasks().get(position);
                requestShareInfo();
                break;
            case R.id.tv_login:
                if (v instanceof TextView) {
                    String text = ((TextView) v).getText().toString();
                    if(TextUtils.equals("打开",text)) {
                        DownloadManager.getInstance(this).launchApp(packageName);
                    } else {
                        startActivity(GameDetailActivity.createIntent(this, gameId));
                    }
                }
                break;
        }
    }

    private void submitTasks() {
        // Does nothing until tasks have loaded, or while a submit is already running.
        if (taskData != null && taskData.getTasks() != null && !isSubmitting) {
            taskResults.clear();
            for (TaskBean.TasksBean task : taskData.getTasks()) {
                // Any task with an answer below 1 stops the submit with a toast. The request is
                // therefore sent only when every task has an answer of at least 1. Partial results
                // left in taskResults are cleared on the next attempt.
                if (task.getTask_answer() < 1) {
                    ToastHelper.showToast(this, "任务未完成！");
                    return;
                }
                // task_id must be a decimal integer string, or parseInt throws. For example, tasks
                // "3" and "5" with answer 1 give two TaskResult entries, which Gson writes as a
                // JSON array.
                taskResults.add(new TaskResult(Integer.parseInt(task.getTask_id()), task.getTask_answer()));
            }
            String task_answer = new Gson().toJson(taskResults);
            isSubmitting = true;
            NetService.getInstance(this).submitTasks(App.getUserInfo().getUid(), appId, task_answer,
                    new ResponseCallBack<ReservationResultBean>() {
                        @Override
                        public void onSuccess(int code, ReservationResultBean data) {
                            isSubmitting = false;
                            // Opens the coupon screen with the server's success flag and the
                            // voucher text, then closes this screen. For example, a reservation of
                            // 20 becomes "20元代金券".
                            startActivity(ReceiveCouponActivity.newIntent(TaskActivity.this,
                                    data.isSuccess(), gameName, data.getReservation() + "元代金券"));
                            finish();
                        }

                        @Override
                        public void onError(int code, String message, Throwable t) {
                            isSubmitting = false;
                            ToastHelper.showToast(TaskActivity.this, message);
                        }

                        @Override
                        public boolean isActive() {
                            return active;
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        loadTasks();
    }

    /**
     * Empty because load-more is disabled in initData.
     */
    @Override
    public void onLoadMore() {
    }

}
