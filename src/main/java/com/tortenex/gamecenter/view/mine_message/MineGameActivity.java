/*
 * Lists the current user's games page by page in a pull-to-refresh XListView, with each game's
 * download state and progress. loadGames asks NetService for a page; on success it stores the next
 * page number, clears the list on refresh or appends on load more, and runs refreshTask on the UI
 * thread. refreshTask reads each game's status from DownloadManager, moves games in state 3841
 * ahead of the rest, pushes the list to the adapter and clears the loading flag. The loading flag
 * and nextPage are shared between the XListView listener methods and the network callbacks.
 */
package com.tortenex.gamecenter.view.mine_message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.mine_message.adapter.GameListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineGameActivity extends BaseDownloadActivity implements XListView.OnXListViewListener {

    @Bind(R.id.back_image_view)
    ImageView backImageView;
    @Bind(R.id.title_text_view)
    TextView titleTextView;

    /**
     * Shared with the adapter and with refreshTask, which reorders it while holding its lock.
     */
    private List<GameBean> games = new Vector<>();

    private GameListAdapter adapter;

    @Bind(R.id.lv_samecategory)
    XListView lvSamecategory;

    /**
     * Page to request on the next load more; it is set from each successful response, and -1 stops
     * further loading.
     */
    private int nextPage = 0;

    private final int TYPE_REFRESH = 0, TYPE_LOAD_MORE = 1;

    /**
     * True while a request is in flight; refreshTask clears it after success and onError clears it
     * after failure, so onRefresh and onLoadMore skip overlapping requests.
     */
    private boolean loading = false;

    private LoadPageController loadStateHelper;

    private DownloadManager downloadManager;

    public MineGameActivity() {
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MineGameActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samecategory);

        ButterKnife.bind(this);

        downloadManager = DownloadManager.getInstance(this);
        downloadManager.register((Object) this);
        initDialogs();
        loadStateHelper = new LoadPageController(lvSamecategory);
        loadStateHelper.showLoading();
        loadGames(nextPage, TYPE_REFRESH);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies download states and progress on each resume, since downloads may have moved on
        // while the activity was hidden.
        runOnUiThread(refreshTask);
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
        adapter = new GameListAdapter(this, games);
        lvSamecategory.setAdapter(adapter);

        titleTextView = (TextView) findViewById(R.id.title_text_view);
        titleTextView.setText("我的游戏");
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onRefresh() {
        if (!loading) {
            loading = true;
            // Load more is off during a refresh; onSuccess turns it back on unless the new
            // nextPage is -1.
            lvSamecategory.setPullLoadEnable(false);
            loadGames(0, TYPE_REFRESH);
        } else {
            // A second pull while a request runs only ends the refresh animation.
            lvSamecategory.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (!loading) {
            if (nextPage != -1) {
                loading = true;
                loadGames(nextPage, TYPE_LOAD_MORE);
            } else {
                lvSamecategory.setPullLoadEnable(false);
                ToastHelper.showToast(this, "没有更多了");
            }
        }
    }

    private void loadGames(int page, final int type) {
        // The page goes out as a string, together with the uid of the user held by App.
        NetService.getInstance(this).getMineGames(App.getUserInfo().getUid(), String.valueOf(page), new ResponseCallBack<List<GameBean>>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int nextPage, List<GameBean> result) {
                loadStateHelper.hide();
                // The callback parameter shadows the field, so the assignment is qualified with
                // the outer class.
                MineGameActivity.this.nextPage = nextPage;
                if (MineGameActivity.this.nextPage == -1) {
                    lvSamecategory.setPullLoadEnable(false);
                } else {
                    lvSamecategory.setPullLoadEnable(true);
                }
                // A refresh replaces the list and a load more appends to it; for example, a
                // refresh returning 10 games leaves exactly those 10.
                if (type == TYPE_REFRESH) {
                    games.clear();
                }
                games.addAll(result);
                runOnUiThread(refreshTask);
                if (type == TYPE_REFRESH) {
                    lvSamecategory.stopRefresh();
                } else {
                    lvSamecategory.stopLoadMore();
                }

            }

            @Override
            public void onError(int code, String message, Throwable tr) {
                loading = false;
                ToastHelper.showToast(MineGameActivity.this, message);
                if (type == TYPE_REFRESH) {
                    lvSamecategory.stopRefresh();
                } else {
                    lvSamecategory.stopLoadMore();
                }

                // Only code 1 shows the error overlay, with a retry that goes through onRefresh
                // and reloads from page 0; other codes hide the overlay and keep the current list.
                if (1 == code) {
                    loadStateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadStateHelper.showLoading();
                            onRefresh();
                        }
                    });
                } else {
                    loadStateHelper.hide();
                }
            }
        });
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {

            if (games != null) {
                List<GameBean> unFinished = new ArrayList<GameBean>();
                List<GameBean> finished = new ArrayList<GameBean>();
                // Locks the Vector so that the read, clear and re-add happen as one step for other
                // users of the same list.
                synchronized (games) {
                    for (int i = 0; i < games.size(); i++) {
                        GameBean game = games.get(i);
                        int downState = downloadManager.getDownloadStatus(game.getGame_id(), game.getGame_pkg());
                        game.setState(downState);
                        // Progress comes from the DownloadManager item with the same game id.
                        game.setProgress(downloadManager.getItem(game.getGame_id()).getPercentage());
                        // games in download state 3841 are listed first
                        if (3841 == downState) {
                            unFinished.add(game);
                        } else {
                            finished.add(game);
                        }
                    }
                    // This is a stable partition: with states A=other, B=3841 and C=other, the
                    // list becomes B, A, C, keeping the relative order within each group.
                    games.clear();
                    games.addAll(unFinished);
                    games.addAll(finished);
                }
                adapter.setGameBeans(games);
            }
            // Ends the loading guard after a successful load, since onSuccess does not clear it
            // itself; runs started from onResume reset it too.
            loading = false;
            // Posts the reordered list on the default EventBus, where a List<GameBean> subscriber
            // such as onEventMainThread can redraw the rows.
            EventBus.getDefault().post(games);
        }
    };


    /**
     * Handles any posted List<GameBean> on the main thread by redrawing the adapter from its
     * current data; the event's list itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<GameBean> games) {
        adapter.notifyDataSetChanged();
    }
}
