/*
 * Shows a paged list of featured games for the app's channel, keeping each game's download state
 * and progress current. onCreate binds views, registers with the download manager, sets up the
 * list and requests page 0. Refresh and load-more both go through loadGames, which lets only one
 * request run at a time. refreshTask fills in download states on a single worker thread and then
 * posts the game list on EventBus. onEventMainThread redraws the adapter on the main thread. The
 * games list is shared by the adapter, the network callback and the worker thread: it is a Vector,
 * and the worker's loop locks it.
 */
package com.tortenex.gamecenter.view.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.GameCardAdapter;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选游戏列表界面
 */
public class UniqueActivity extends BaseDownloadActivity implements XListView.OnXListViewListener {

    @Bind(R.id.back_image_view)
    ImageView backImageView;
    @Bind(R.id.title_text_view)
    TextView titleTextView;
    @Bind(R.id.lv_samecategory)
    XListView lvSamecategory;

    private GameCardAdapter gameAdapter;
    /**
     * The same list object the adapter shows; refreshes clear and refill it in place, so the
     * adapter's reference stays valid.
     */
    private List<GameBean> games = new Vector<>();
    /**
     * Page requested by the next load-more. Each successful response sets it, and -1 means no more
     * pages.
     */
    private int currentPage = 0;
    private final int STATE_NORMAL = 0;
    private final int STATE_ERROR = 1;
    private DownloadManager downloadManager;
    private LoadPageController loadStateHelper;
    private boolean isLoading = false;
    /**
     * A single thread runs the refreshTask submissions one after another, so two status passes
     * never overlap.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samecategory);
        ButterKnife.bind(this);
        downloadManager = DownloadManager.getInstance(this);
        // The Object cast selects the register overload that takes an Object. onDestroy
        // unregisters the activity.
        downloadManager.register((Object) this);
        // Must run after ButterKnife.bind, because it configures the bound views. It must also run
        // before the first load, so the adapter is attached when results arrive.
        initDialogs();
        loadStateHelper = new LoadPageController(lvSamecategory);
        loadStateHelper.showLoading();
        loadGames(currentPage, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reads download states, so progress made while the screen was hidden shows
        // up.
        executor.execute(refreshTask);
    }

    @Override
    protected void onDestroy() {
        downloadManager.unregister(this);
        super.onDestroy();
    }

    private void initDialogs() {
        lvSamecategory.setPullRefreshEnable(true);
        lvSamecategory.setPullLoadEnable(true);
        lvSamecategory.setAutoLoadEnable(true);
        lvSamecategory.setXListViewListener(this);
        gameAdapter = new GameCardAdapter(this, games);
        lvSamecategory.setAdapter(gameAdapter);
        titleTextView.setText("精选游戏");
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is off during the refresh; the success callback turns it back on unless the
        // server returns -1.
        lvSamecategory.setPullLoadEnable(false);
        loadGames(0, 0);
    }


    @Override
    public void onLoadMore() {
        if (currentPage != -1) {
            loadGames(currentPage, 1);
        } else {
            lvSamecategory.setPullLoadEnable(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }

    /**
     * Type 0 clears the list before adding results and stops the pull-refresh; type 1 appends and
     * stops load-more. While a request is running, a type 0 call only stops the refresh indicator,
     * and a type 1 call does nothing.
     */
    private void loadGames(int page, final int type) {
        if (!isLoading) {
            isLoading = true;
            NetService.getInstance(this).getFeaturedGames(page, ChannelUtil.getChannel(this), new ResponseCallBack<List<GameBean>>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int page, List<GameBean> gameBeans) {
                    loadStateHelper.hide();
                    isLoading = false;
                    // For example, a response page of 3 makes the next load-more ask for page 3,
                    // while -1 disables load-more.
                    currentPage = page;
                    if (currentPage == -1) {
                        lvSamecategory.setPullLoadEnable(false);
                    } else {
                        lvSamecategory.setPullLoadEnable(true);
                    }
                    if (type == 0) {
                        games.clear();
                    }
                    games.addAll(gameBeans);
                    // Download status is filled in on the worker thread before the posted event
                    // redraws the list, so new rows show their state.
                    executor.execute(refreshTask);
                    if (type == 0) {
                        lvSamecategory.stopRefresh();
                    } else {
                        lvSamecategory.stopLoadMore();
                    }
                }

                @Override
                public void onError(int errCode, String errMsg, Throwable t) {
                    isLoading = false;
                    ToastHelper.showToast(UniqueActivity.this, errMsg);
                    if (type == 0) {
                        lvSamecategory.stopRefresh();
                    } else {
                        lvSamecategory.stopLoadMore();
                    }
                    if (STATE_ERROR == errCode) {
                        loadStateHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadStateHelper.showLoading();
                                onRefresh();
                            }
                        });
                    } else {
                        // Codes other than 1 only hide the loading view, leaving any rows the list
                        // already has.
                        loadStateHelper.hide();
                    }
                }
            });
        } else if (type == 0) {
            lvSamecategory.stopRefresh();
        }
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (games != null) {
                downloadStates();
            }
            // The list is posted whether or not status was filled. The subscriber ignores the
            // payload and only redraws the adapter.
            EventBus.getDefault().post(games);
        }
    };

    private void downloadStates() {
        // Locking the Vector keeps the main thread's clear and addAll, which lock the same Vector,
        // from interleaving with this index loop.
        synchronized (games) {
            for (int i = 0; i < games.size(); i++) {
                GameBean computerGame = games.get(i);
                computerGame.setState(downloadManager.getDownloadStatus(computerGame.getGame_id(),
                        computerGame.getGame_pkg()));
                // getItem must return an entry for every listed game id, since getPercentage is
                // called on it directly.
                computerGame.setProgress(downloadManager.getItem(computerGame.getGame_id()).getPercentage());
            }
        }
    }

    /**
     * Runs on the main thread for each List<GameBean> event it receives. The adapter already holds
     * games, so only notifyDataSetChanged is needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<GameBean> games){
        gameAdapter.notifyDataSetChanged();
    }
}
