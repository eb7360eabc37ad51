/*
 * Lists the games attached to one task, identified by the taskId extra, in a pull-to-refresh
 * XRecyclerView with paging. loadGames fetches one page for that task. A refresh (mode 0) replaces
 * gameList, a load-more (mode 1) appends to it, and the adapter receives the whole list after each
 * response. The status value from the server picks the next page to request and turns load-more
 * off when it is -1.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.TaskGameListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.adapter.TaskGameListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskGameListActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener{
    @Bind(R.id.xrv_task_game_list)
    XRecyclerView xrvTaskGameList;
    private LoadPageController stateHelper;

    private String taskId;
    private TaskGameListAdapter adapter;
    /**
     * Blocks a new request while one is pending; a refresh or load-more started in the meantime is
     * dropped.
     */
    private boolean loading = false;
    private final int modeRefresh = 0;
    private final int modeLoadMore = 1;
    private int pageStatus = 0;    // 服务端返回的下一页标识，-1 表示没有更多
    /**
     * Holds every page received since the last refresh; the adapter receives this same list each
     * time.
     */
    private List<GameBean> gameList = new ArrayList<>();

    public static Intent createIntent(Context context, String taskId) {
        Intent intent = new Intent(context, TaskGameListActivity.class);
        intent.putExtra("taskId", taskId);
        return intent;
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
        taskId = getIntent().getStringExtra("taskId");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        adapter = new TaskGameListAdapter();
        xrvTaskGameList.setLayoutManager(new LinearLayoutManager(this));
        // Load-more starts off and is turned on only after a response whose status is not -1.
        xrvTaskGameList.setLoadingMoreEnabled(false);
        xrvTaskGameList.setPullRefreshEnabled(true);
        xrvTaskGameList.setLoadingListener(this);
        xrvTaskGameList.setAdapter(adapter);
        stateHelper = new LoadPageController(xrvTaskGameList);
        stateHelper.showLoading();
        // The first fetch asks for page 0 in refresh mode, the same call that pull-to-refresh and
        // the retry button make.
        loadGames(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_game_list;
    }

    private void loadGames(final int page, final int mode) {
        if(!loading){
            loading = true;
            NetService.getInstance(this).getTaskGameList(taskId, page, new ResponseCallBack<TaskGameListBean>() {

                @Override
                public void onSuccess(int status, TaskGameListBean data) {
                    loading = false;
                    stateHelper.hide();
                    // For example, if the first load returns status 2, load-more is enabled and
                    // the next onLoadMore asks for page 2. Once a response returns -1, the list
                    // stops offering more.
                    pageStatus = status;
                    if (-1 == pageStatus) {
                        xrvTaskGameList.setLoadingMoreEnabled(false);
                    } else {
                        xrvTaskGameList.setLoadingMoreEnabled(true);
                    }
                    // Each mode ends only its own indicator. A refresh also empties the list, so
                    // the new first page is not added after old rows.
                    if (mode == modeLoadMore) {
                        xrvTaskGameList.loadMoreComplete();
                    } else {
                        gameList.clear();
                        xrvTaskGameList.refreshComplete();
                    }

                    // A null list adds nothing, but the adapter is still updated, so an empty
                    // first page shows an empty list.
                    if (data.getList() != null) {
                        gameList.addAll(data.getList());
                    }
                    adapter.setGames(gameList);
                }

                @Override
                public void onError(int code, String msg, Throwable tr) {
                    loading = false;
                    ToastHelper.showToast(TaskGameListActivity.this, msg);
                    if (mode == modeLoadMore) {
                        xrvTaskGameList.loadMoreComplete();
                    } else {
                        xrvTaskGameList.refreshComplete();
                    }
                    // Any failure, including a failed load-more, shows the error view; its retry
                    // restarts from page 0 as a refresh.
                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stateHelper.showLoading();
                            loadGames(0, 0);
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
    public void onRefresh() {
       loadGames(0,0);
    }

    @Override
    public void onLoadMore() {
     // Requests the page number returned by the last response, in load-more mode.
     loadGames(pageStatus,1);
    }
}
