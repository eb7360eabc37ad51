/*
 * Shows the user's played games in a pull-to-refresh list, loading pages from NetService and
 * ordering them by local download status. onLazyLoad, onRefresh and onLoadMore all go through
 * loadGames, and the loading flag limits it to one request at a time. Each success updates the
 * shared games list and queues sortTask on a single background thread. The task puts games with
 * download status 3841 first, stores the result in sortedGames and posts an EventBus event.
 * onEventMainThread answers that event by giving sortedGames to the adapter.
 */
package com.tortenex.gamecenter.view.trading.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.trading.adapter.MyGamesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号交易->我玩过的
 */
public class MyGamesFragment extends LazyFragment implements XRecyclerView.LoadingListener {

    /**
     * Set when a request starts and cleared in both callbacks; while it is set, loadGames ignores
     * new calls, so a refresh during a pending load is dropped.
     */
    private boolean loading = false;
    /**
     * Page number returned by the last successful response; -1 means no further pages remain,
     * which disables load-more.
     */
    private int nextPage = 0;
    private MyGamesAdapter adapter;
    private LoadPageController statusHelper;
    /**
     * Written on the main thread by the callbacks and copied on the executor thread by sortTask;
     * the Vector synchronizes each single call, and sortTask works on a copy instead of iterating
     * it directly.
     */
    private List<GameBean> games = new Vector<>();
    /**
     * Replaced as a whole by sortTask on the background thread and read on the main thread;
     * volatile makes the new reference visible there.
     */
    private volatile List<GameBean> sortedGames = new ArrayList<GameBean>();
    /**
     * Has a single thread, so queued sort tasks run one after another and publish their results in
     * the order they were submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private DownloadManager downloadManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        setTitle("我玩过的");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_games, container, false);
        ButterKnife.bind(this, v);
        initRecyclerView();
        downloadManager = DownloadManager.getInstance(mActivity);
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Bind(R.id.xrv_my_games)
    XRecyclerView xrvMyGames;

    private void initRecyclerView() {
        xrvMyGames.setLayoutManager(new LinearLayoutManager(mActivity));
        xrvMyGames.setPullRefreshEnabled(true);
        xrvMyGames.setLoadingMoreEnabled(false);
        xrvMyGames.setLoadingListener(this);

        adapter = new MyGamesAdapter(mActivity);

        xrvMyGames.setAdapter(adapter);

        statusHelper = new LoadPageController(xrvMyGames);
    }

    @Override
    protected void onLazyLoad(View view) {
        statusHelper.showLoading();
        loadGames(0, 0);
    }

    /**
     * @param mode 0 refreshes the list, 1 appends the next page
     */
    private void loadGames(int page, final int mode) {
        if (!loading) {
            loading = true;
            NetService.getInstance(getContext()).getMineGames(App.getUserInfo().getUid(), "" + page, new ResponseCallBack<List<GameBean>>() {
                @Override
                public boolean isActive() {
                    return alive;
                }

                @Override
                public void onSuccess(int next, List<GameBean> gameBeanList) {
                    statusHelper.hide();
                    loading = false;
                    nextPage = next;
                    if (-1 == nextPage) {
                        xrvMyGames.setLoadingMoreEnabled(false);
                    } else {
                        xrvMyGames.setLoadingMoreEnabled(true);
                    }

                    // A refresh replaces the list, while mode 1 appends to it; for example, 20
                    // cached games plus a 10-game second page give 30 before sorting.
                    if (mode == 0) {
                        games.clear();
                    }

                    games.addAll(gameBeanList);
                    // Sorting reads download state from DownloadManager off the main thread; the
                    // adapter is updated later through the EventBus event, not here.
                    executor.execute(sortTask);
                    if (mode == 0) {
                        xrvMyGames.refreshComplete();
                    } else {
                        xrvMyGames.loadMoreComplete();
                    }
                }

                @Override
                public void onError(int statue, String msg, Throwable e) {
                    ToastHelper.showToast(getContext(), msg);
                    if (mode == 0) {
                        xrvMyGames.refreshComplete();
                    } else {
                        xrvMyGames.loadMoreComplete();
                    }
                    loading = false;
                    // Only status 1 shows the error page, whose retry reloads page 0; other
                    // failures hide the status view after the toast.
                    if (1 == statue) {
                        statusHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                statusHelper.showLoading();
                                loadGames(0, 0);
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
        xrvMyGames.setLoadingMoreEnabled(false);
        loadGames(0, 0);
    }

    @Override
    public void onLoadMore() {
        // After the last page (nextPage -1) no request is sent; the footer is disabled and a toast
        // says there is nothing more.
        if (nextPage != -1) {
            loadGames(nextPage, 1);
        } else {
            xrvMyGames.setLoadingMoreEnabled(false);
            ToastHelper.showToast(getContext(), "没有更多了");
        }
    }

    /**
     * 以游戏状态为第一排序条件
     */
    private Runnable sortTask = new Runnable() {
        @Override
        public void run() {
            if (games != null) {
                final List<GameBean> need = new ArrayList<GameBean>();
                final List<GameBean> other = new ArrayList<GameBean>();

                // Works on a copy so that the callbacks can clear or extend games while this loop
                // runs.
                final List<GameBean> snapshot = new ArrayList<GameBean>(games);

                for (int i = 0; i < snapshot.size(); i++) {
                    GameBean game = snapshot.get(i);
                    int download = downloadManager.getDownloadStatus(game.getGame_id(), game.getGame_pkg());

                    game.setState(download);
                    game.setProgress(downloadManager.getItem(game.getGame_id()).getPercentage());

                    // This is a stable partition: games with status 3841 come first and all others
                    // follow, each group in its original order, so [A(other), B(3841), C(3841)]
                    // becomes [B, C, A].
                    if (3841 == download) {
                        need.add(game);
                    } else {
                        other.add(game);
                    }
                }

                snapshot.clear();
                snapshot.addAll(need);
                snapshot.addAll(other);
                sortedGames = snapshot;
                EventBus.getDefault().post(snapshot);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<GameBean> list) {
        // Uses sortedGames rather than the event argument, so the adapter gets the most recently
        // published ordering.
        adapter.setGames(sortedGames);
    }
}
