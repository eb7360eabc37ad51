/*
 * Runs the game search screen: an empty field shows hot-game tags, and a keyword search shows
 * paged results in a pull-to-refresh list. Searches go through NetService callbacks that write
 * into the shared searchResults list. A single-thread executor then stamps each result with its
 * download state and progress from DownloadManager and posts the list on EventBus. The main-thread
 * subscriber pushes it to the adapter. The loading flag keeps refresh and load-more from
 * overlapping, and nextPage holds the server's page cursor, where -1 means there are no more
 * pages.
 */
package com.tortenex.gamecenter.view.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.SearchBean;
import com.tortenex.gamecenter.bean.SearchNoneBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.utils.SearchHistoryUtil;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.detail.CategoryActivity;
import com.tortenex.gamecenter.view.detail.GameDetail2Activity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.adapter.GameCardAdapter;
import com.tortenex.gamecenter.view.service.CreateNewIssueActivity;
import com.tortenex.kddownloadsdk.beans.DownloadItem;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.next.tagview.TagCloudView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseDownloadActivity implements View.OnClickListener, XListView.OnXListViewListener {
    /**
     * The hint is stored under "hint.extra", which initViews reads back and applies to the search
     * field only when it is non-empty.
     */
    public static Intent newIntent(Context context, String hintStr) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("hint.extra", hintStr);
        return intent;
    }

    @Bind(R.id.tcv_hot)
    TagCloudView tcvHot;
    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.lv_list)
    XListView lvList;
    @Bind(R.id.ll_search_main)
    LinearLayout llSearchMain;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.rl_games)
    RelativeLayout rlGames;
    @Bind(R.id.tv_search_non_title)
    TextView tvSearchNonTitle;
    @Bind(R.id.tv_show_category)
    TextView tvShowCategory;

    @Bind(R.id.layout_no_search)
    RelativeLayout layoutNoSearch;

    private LoadPageController stateHelper;
    /**
     * Replaced wholesale by each hot-words response; tag positions and tv_gamename tags are used
     * as indexes into this list, so its order must match the tags shown.
     */
    private List<SearchNoneBean> hotGames = new ArrayList<>();
    /**
     * A Vector so the executor thread's snapshot copy and the main thread's clear/addAll are each
     * synchronized; the adapter is built on this same instance.
     */
    private List<GameBean> searchResults = new Vector<>();    //搜索结果的  数据源


    private GameCardAdapter adapter;

    /**
     * Page cursor taken from the last successful search response; 0 is the first page and -1 means
     * the server has nothing further.
     */
    private int nextPage = 0;
    private final int modeRefresh = 0;
    private final int modeLoadMore = 1;

    /**
     * Set by onRefresh and onLoadMore, and cleared by stateUpdater, by the empty-result branch and
     * by onError, so only one paged request runs at a time.
     */
    private boolean loading = false;
    private DownloadManager downloadManager;
    /**
     * Single thread, so stateUpdater runs never overlap and each post reflects one full pass.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Copies the list first so the loop cannot hit a concurrent modification while the main thread
     * clears or appends. The beans are shared objects, so their new state and progress are visible
     * through searchResults, which is what gets posted.
     */
    private Runnable stateUpdater = new Runnable() {
        @Override
        public void run() {
            if (searchResults != null) {
                List<GameBean> snapshot = new ArrayList<>(searchResults);
                for (int i = 0; i < snapshot.size(); i++) {
                    GameBean bean = snapshot.get(i);
                    bean.setState(downloadManager.getDownloadStatus(bean.getGame_id(), bean.getGame_pkg()));
                    bean.setProgress(downloadManager.getItem(bean.getGame_id()).getPercentage());
                }
            }
            // Cleared before posting, so a pull that arrives while the list is being redrawn is
            // accepted.
            loading = false;
            EventBus.getDefault().post(searchResults);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        downloadManager = DownloadManager.getInstance(this);
        // Paired with unregister in onDestroy.
        downloadManager.register(this);

        initViews();
        stateHelper = new LoadPageController(llSearchMain);
        // The overlay stays up until the hot-words callback hides it or shows an error.
        stateHelper.showLoading();
        loadHotWords();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is visible only after a search, so download states are recomputed on return to
        // the screen only when there are results to show.
        if (lvList.getVisibility() == View.VISIBLE) {
            executor.execute(stateUpdater);
        }
    }

    @Override
    protected void onDestroy() {
        downloadManager.unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        final String hintStr = getIntent().getStringExtra("hint.extra");

        if (!TextUtils.isEmpty(hintStr)) {
            searchEt.setHint(hintStr);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finishing.
                InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
            }
        });
        /*
          没有输入之前 有两个视图 需要进行隐藏
         */
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field becomes empty, the screen reverts to the hot-tag view; the state
                // overlay is hidden only when the controller reports state 0 or 2.
                if (searchEt.getText().toString().length() == 0) {
                    switch (stateHelper.getState()) {
                        case 0:
                        case 2:
                            stateHelper.hide();
                    }

                    lvList.setVisibility(View.GONE);
                    rlGames.setVisibility(View.GONE);

                    tcvHot.setVisibility(View.VISIBLE);
                    layoutNoSearch.setVisibility(View.VISIBLE);
                    tvContent.setText(R.string.search_none_content);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        /*
         * 监听输入事件
         * */
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right compound drawable. The hit zone is 1.5 drawable widths from
                // the right edge: for getRight 1000 and width 40, any raw X of 940 or more counts.
                Drawable right = searchEt.getCompoundDrawables()[2];
                if (null != right && event.getRawX() >= (searchEt.getRight() - 1.5 * right.getIntrinsicWidth())) {
                    // Every event in the zone is consumed so the field does not react to it, but
                    // the search fires only on finger-up.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        performSearch();
                    }
                    return true;
                }
                return false;
            }
        });
        /**
         *
         hot
         */
        tcvHot.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // The position maps straight into hotGames because the tags were built in that
                // list's order.
                startActivity(GameDetail2Activity.newIntent(SearchActivity.this, hotGames.get(position).getGame_id()));
            }
        });

        tvShowCategory.setOnClickListener(this);

        lvList.setPullRefreshEnable(true);
        lvList.setPullLoadEnable(true);
        lvList.setAutoLoadEnable(true);
        lvList.setXListViewListener(this);
        // The adapter shares searchResults, so list changes reach it once it is notified.
        adapter = new GameCardAdapter(this, searchResults);
        lvList.setAdapter(adapter);
    }

    private void performSearch() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Searching with an empty field reloads the hot words instead of querying.
        if (searchEt.getText().toString().length() == 0) {
            stateHelper.showLoading();
            loadHotWords();
        } else {
            stateHelper.showLoading();
            // A new search always requests page 0 in refresh mode, so the earlier results are
            // replaced.
            searchKeyword(searchEt.getText().toString(), 0, modeRefresh);
            /*
             * 隐藏两个视图
             * */


            tcvHot.setVisibility(View.GONE);
            // Hides the hot-tag views and shows the results list so the list-visibility checks in
            // onResume and the subscriber pass.
            layoutNoSearch.setVisibility(View.GONE);

            lvList.setVisibility(View.VISIBLE);
            rlGames.setVisibility(View.VISIBLE);
            tvContent.setText(R.string.search_content);
        }
    }

    @Override
    protected void startDownload(DownloadItem item) {
        downloadManager.addItem(item);

    }

    @Override
    protected void resumeDownload(DownloadItem item) {
        downloadManager.pause(item);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gamename: {
                //热门词汇
                startActivity(GameDetail2Activity.newIntent(this, hotGames.get((Integer) v.getTag()).getGame_id()));
            }
            break;
            case R.id.tv_show_category:
                startActivity(new Intent(this, CategoryActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // If a request is in flight, the refresh gesture only stops its animation. Load-more is
        // disabled for the duration and re-enabled by the success callback according to nextPage.
        if (!loading) {
            loading = true;
            lvList.setPullLoadEnable(false);
            searchKeyword(searchEt.getText().toString(), 0, modeRefresh);
        } else {
            lvList.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (!loading) {
            // A cursor of -1 means the last page was already loaded, so load-more is switched off
            // and a toast says there is no more.
            if (nextPage != -1) {
                loading = true;
                searchKeyword(searchEt.getText().toString(), nextPage, modeLoadMore);
            } else {
                lvList.setPullLoadEnable(false);
                ToastHelper.showToast(this, "没有更多了");
            }
        }
    }

    private void loadHotWords() {
        NetService.getInstance(this).getHotGames(new ResponseCallBack<List<SearchNoneBean>>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int nextPage, List<SearchNoneBean> searchHitBeans) {
                stateHelper.hide();
                // Tags are built in list order so tag positions match indexes; a null response
                // leaves the old tags on screen.
                hotGames = searchHitBeans;
                if (hotGames != null) {
                    List<String> tags = new ArrayList<>();
                    for (SearchNoneBean searchHitBean : hotGames) {
                        tags.add(searchHitBean.getGame_name());
                    }
                    tcvHot.setTags(tags);
                }
            }

            @Override
            public void onError(int errCode, String errMsg, Throwable exception) {
                ToastHelper.showToast(SearchActivity.this, errMsg);
                // Error code 1 shows a retry overlay that reloads the hot words; any other code
                // just removes the overlay.
                if (1 == errCode) {
                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stateHelper.showLoading();
                            loadHotWords();
                        }
                    });
                } else {
                    stateHelper.hide();
                }
            }
        });
    }

    private void searchKeyword(String keyword, int which, final int mode) {
        // Every call, including refresh and later pages, writes the keyword to search history.
        SearchHistoryUtil.saveKeyword(this, keyword);

        NetService.getInstance(this).searchGames(keyword, which, ChannelUtil.getChannel(this), new ResponseCallBack<SearchBean>() {


            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int nextPage, SearchBean searchResultBeen) {
                stateHelper.hide();
                // Stores the server's cursor and turns load-more off exactly when it is -1.
                SearchActivity.this.nextPage = nextPage;
                if (SearchActivity.this.nextPage == -1) {
                    lvList.setPullLoadEnable(false);
                } else {
                    lvList.setPullLoadEnable(true);
                }

                // Stops whichever animation the request's mode started.
                if (mode == modeRefresh) {
                    lvList.stopRefresh();
                } else {
                    lvList.stopLoadMore();
                }

                if (mode == modeRefresh) {

                    // A refresh discards the old results. If the page is empty, the recommend view
                    // is shown and the method returns before stateUpdater, so loading has to be
                    // cleared here.
                    searchResults.clear();
                    if (searchResultBeen.getSearch_data() == null || searchResultBeen.getSearch_data().size() < 1) {
                        stateHelper.showSearchRecommendEmpty(SearchActivity.this, searchResultBeen.getRecommend_data(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.goto_wish_btn:
                                        startActivity(CreateNewIssueActivity.newIntent(SearchActivity.this, "", 4));
                                        break;
                                    case R.id.goto_category_btn:
                                        startActivity(new Intent(SearchActivity.this, CategoryActivity.class));
                                        break;
                                }
                            }
                        });
                        loading = false;
                        return;
                    }
                }
                // Refresh and load-more both append here; stateUpdater then fills in the download
                // fields and posts the list to the adapter.
                searchResults.addAll(searchResultBeen.getSearch_data());
                executor.execute(stateUpdater);
            }

            @Override
            public void onError(int errCode, String errMsg, Throwable exception) {
                ToastHelper.showToast(SearchActivity.this, errMsg);
                // Error code 1 offers a retry that goes through onRefresh, which reloads page 0
                // once the loading flag below has been cleared.
                if (1 == errCode) {
                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stateHelper.showLoading();
                            onRefresh();
                        }
                    });
                }
                if (mode == modeRefresh) {
                    lvList.stopRefresh();
                } else {
                    lvList.stopLoadMore();
                }
                // Cleared on every error so the next pull or scroll can start a request.
                loading = false;
            }
        });
    }

    /**
     * The event payload is ignored; the adapter is always reset to searchResults and redrawn only
     * while the list is on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<GameBean> datas) {
        adapter.setGames(searchResults);
        if (lvList.getVisibility() == View.VISIBLE) {
            adapter.notifyDataSetChanged();
        }
    }
}
