/*
 * Shows the user's share tasks. Setup binds the views, attaches a vertical list with its adapter
 * and a status controller built on the content layout, then requests the tasks. A successful
 * result feeds the adapter; a failure shows a toast and, for error code 1, a retry view. When a
 * share started from the list returns OK with request code 161, the screen reports the finished
 * share to the server and toasts the reply.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ShareTaskBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

/**
 * 晒单页
 */
public class LuckDrawShareActivity extends CommonToolbarActivity {
    @Bind(R.id.rv_share)
    RecyclerView rvShare;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;

    private LuckDrawShareAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LoadPageController statusHelper;

    /**
     * Set before a task request starts and cleared in both callbacks, so a repeated call, such as
     * a retry tap while a request is in flight, sends no second request.
     */
    private boolean isLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luck_draw_share;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        // Binding must come first because the lines below use rvShare and layoutContent, which
        // stay null until bound.
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        rvShare.setLayoutManager(layoutManager);
        adapter = new LuckDrawShareAdapter();
        rvShare.setAdapter(adapter);
        statusHelper = new LoadPageController(layoutContent);

        loadShareTasks();
    }

    private void loadShareTasks() {
        if (!isLoading) {
            isLoading = true;
            statusHelper.showLoading();
            // The request is made for the current user's uid, and isActive hands the activity's
            // active flag to the callback.
            NetService.getInstance(this).getShareTask(App.getUserInfo().getUid(),
                new ResponseCallBack<ShareTaskBean>() {
                    @Override
                    public boolean isActive() {
                        return active;
                    }

                    @Override
                    public void onSuccess(int responseCode, ShareTaskBean data) {
                        // The flag is cleared before the view is updated so a later call can load
                        // again; the adapter then rebuilds every row, including the description
                        // footer.
                        isLoading = false;
                        statusHelper.hide();
                        adapter.setTaskData(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, Throwable e) {
                        isLoading = false;
                        ToastHelper.showToast(LuckDrawShareActivity.this, errorMsg);
                        // 1: network error, offer a retry
                        if (1 == errorCode) {
                            statusHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadShareTasks();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 161 is the request code the adapter's share button uses, so only a share started from
        // this list is reported, and results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK && requestCode == 161) {
            NetService.getInstance(this).getShareSuccess(App.getUserInfo().getUid(),
                new ResponseCallBack() {
                    @Override
                    public boolean isActive() {
                        return active;
                    }

                    @Override
                    public void onSuccess(int responseCode, Object data) {
                        ToastHelper.showToast(LuckDrawShareActivity.this, getErrorMessage());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, Throwable e) {
                        ToastHelper.showToast(LuckDrawShareActivity.this, errorMsg);
                    }
                });
        }
    }
}
