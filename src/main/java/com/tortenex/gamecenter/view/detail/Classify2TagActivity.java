/*
 * Lists the games of one category, whose id and name come from Intent extras, in a paged
 * pull-to-refresh XListView marked with each game's download state. Pages come through NetService,
 * whose callback passes the next page number first, with -1 meaning there are no more. Results are
 * merged into the shared gameList. A single background thread then sets each game's download
 * status and progress and posts the list on EventBus, and the main-thread handler redraws the
 * adapter. The loading flag blocks overlapping refresh and load-more requests.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Classify2TagActivity extends BaseDownloadActivity implements XListView.OnXListViewListener {


    private GameCardAdapter gameAdapter;
    private String categoryId;
    @Bind(R.id.back_image_view)
    ImageView backImageView;
    @Bind(R.id.title_text_view)
    TextView titleTextView;
    @Bind(R.id.lv_samecategory)
    XListView lvSamecategory;

    /**
     * Replaced in onCreate by the category_name extra, which is null if the extra is absent.
     */
    private String categoryName = "角色扮演";

    private DownloadManager downloadManager;

    /**
     * A Vector, whose methods are synchronized, so the background snapshot copy and the main
     * thread's clear and addAll never run on the list at the same moment.
     */
    private List<GameBean> gameList = new Vector<>();

    /**
     * Holds the next page to request as reported by the server; -1 ends load-more.
     */
    private int currentPage = 0;

    /**
     * Passed to loadPage as dir: firstPage replaces the list and stops the refresh animation,
     * while loadMorePage appends and stops the load-more footer.
     */
    private final int firstPage = 0;
    private final int loadMorePage = 1;
    private boolean loading = false;
    private LoadPageController loadingHelper;

    /**
     * One thread, so status passes run one at a time in the order they were submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Runs on the executor thread and loops over a copy, so main-thread changes to gameList cannot
     * disturb the loop. The GameBean objects it updates are the same ones the adapter shows.
     */
    private Runnable updateTask = new Runnable() {

        @Override
        public void run() {
            if (gameList != null) {
                List<GameBean> snapshot = new ArrayList<>(gameList);
                for (int i = 0; i < snapshot.size(); i++) {
                    GameBean plugin = snapshot.get(i);
                    int gameStatus = downloadManager.getDownloadStatus(
                            (plugin.getGame_id()),
                            (plugin.getGame_pkg()));
                    plugin.setState(gameStatus);
                    plugin.setProgress(downloadManager.getItem(plugin.getGame_id()).getPercentage());
                }
            }
            // On success loading is cleared only here, so a new refresh or load-more is accepted
            // only after the status pass for the last page has run.
            loading = false;
            // Posts gameList itself; the subscriber ignores the event and reads the field.
            EventBus.getDefault().post(gameList);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samecategory);
        ButterKnife.bind(this);
        categoryId = getIntent().getStringExtra("category_id");
        categoryName = getIntent().getStringExtra("category_name");

        downloadManager = DownloadManager.getInstance(this);
        // Paired with unregister in onDestroy.
        downloadManager.register(this);
        initDialogs();
        loadingHelper = new LoadPageController(lvSamecategory);
        loadingHelper.showLoading();
        // currentPage is 0 here, the same as firstPage, so the first load replaces the list.
        loadPage(currentPage, firstPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks download state again each time the screen resumes, so a download that changed
        // while the screen was away shows up.
        executor.execute(updateTask);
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
        gameAdapter = new GameCardAdapter(this, gameList);
        lvSamecategory.setAdapter(gameAdapter);

        titleTextView.setText(categoryName);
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
            // Load-more stays off during a refresh; onSuccess turns it back on unless the next
            // page is -1.
            lvSamecategory.setPullLoadEnable(false);
            loadPage(firstPage, firstPage);
        } else {
            // A pull that arrives while a request is running just ends the refresh animation.
            lvSamecategory.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (!loading) {
            // -1 means the server reported the last page, so the footer is turned off and a toast
            // says there is nothing more; while loading is set the call does nothing.
            if (currentPage != -1) {
                loading = true;
                loadPage(currentPage, loadMorePage);
            } else {
                lvSamecategory.setPullLoadEnable(false);
                ToastHelper.showToast(this, "没有更多了");
            }

        }
    }

    /**
     * For example, the first call requests page 0 and might get next = 1 with 20 games, so the
     * list is cleared and filled; load-more then asks for page 1 and appends, and once the server
     * answers -1 load-more is turned off.
     */
    private void loadPage(int page, final int dir) {
        NetService.getInstance(this).getClassifyTagGames(categoryId, page, ChannelUtil.getChannel(this),
                new ResponseCallBack<List<GameBean>>() {

                    @Override
                    public boolean isActive() {
                        return Classify2TagActivity.this.active;
                    }

                    @Override
                    public void onSuccess(int next, List<GameBean> games) {
                        loadingHelper.hide();
                        // Stored whatever dir is, so a refresh also resets paging to the server's
                        // next page.
                        currentPage = next;
                        if (currentPage == -1) {
                            lvSamecategory.setPullLoadEnable(false);
                        } else {
                            lvSamecategory.setPullLoadEnable(true);
                        }
                        if (dir == firstPage) {
                            gameList.clear();
                        }
                        gameList.addAll(games);
                        // loading stays set until this task finishes.
                        executor.execute(updateTask);
                        if (dir == firstPage) {
                            lvSamecategory.stopRefresh();
                        } else {
                            lvSamecategory.stopLoadMore();
                        }
                    }

                    @Override
                    public void onError(int code, String message, Throwable e) {
                        loading = false;
                        ToastHelper.showToast(Classify2TagActivity.this, message);
                        if (dir == firstPage) {
                            lvSamecategory.stopRefresh();
                        } else {
                            lvSamecategory.stopLoadMore();
                        }
                        // Only code 1 shows the full error view, whose retry runs onRefresh again;
                        // other codes hide the overlay and keep whatever list is already shown.
                        if (1 == code) {
                            loadingHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingHelper.showLoading();
                                    onRefresh();
                                }
                            });
                        } else {
                            loadingHelper.hide();
                        }
                    }

                });
    }


    /**
     * Runs on the main thread after each status pass; the event argument is unused, and the
     * adapter is handed gameList again before the redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<GameBean> event) {
        gameAdapter.setGames(gameList);
        gameAdapter.notifyDataSetChanged();
    }

}
