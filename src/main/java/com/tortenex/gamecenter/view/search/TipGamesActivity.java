/*
 * Shows a paged list of the games that belong to one tip, which is identified by an id, a type and
 * a name passed as intent extras. initData uses those extras, so initDialogs must have read them
 * before it runs; initData then binds the views, sets the title and starts the first load.
 * Pull-to-refresh, load-more and the error retry all go through loadTips, and its loading flag
 * drops any call made while a request is still running. Each successful response stores the next
 * page, switches load-more on or off, and replaces or extends the shared games list before giving
 * it to the adapter.
 */
package com.tortenex.gamecenter.view.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.NewSearchBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.search.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class TipGamesActivity extends CommonToolbarActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_tip_games)
    XRecyclerView xrvTipGames;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;

    private LoadPageController statusHelper;

    private SearchResultAdapter adapter;
    private String tipId;
    private String tipType;
    private String tipName;

    /**
     * Tells the response callbacks whether to replace the list (refresh) or append to it (load
     * more).
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    /**
     * Page that onLoadMore requests next, taken from the last successful response; -1 means there
     * are no more pages.
     */
    private int nextPage = 0;
    /**
     * Stays true from the moment a request is sent until either callback resets it, so a refresh
     * fired during a load-more is ignored, not queued.
     */
    private boolean loading = false;
    /**
     * The one list handed to the adapter on every update, and the list that onClick indexes into.
     */
    private List<GameBean> games = new ArrayList<>();

    /**
     * The extra keys here must match the keys that initDialogs reads back.
     */
    public static Intent newIntent(Context context, String tipId, String tipType, String tipName) {
        Intent intent = new Intent(context, TipGamesActivity.class);
        intent.putExtra("tip_id.extra", tipId);
        intent.putExtra("tip_type.extra", tipType);
        intent.putExtra("tip_name.extra", tipName);
        return intent;
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
        tipId = getIntent().getStringExtra("tip_id.extra");
        tipType = getIntent().getStringExtra("tip_type.extra");
        tipName = getIntent().getStringExtra("tip_name.extra");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because layoutContent is null until then.
        statusHelper = new LoadPageController(layoutContent);

        // A null or empty tip name leaves the layout's default title in place.
        if (!TextUtils.isEmpty(tipName)) {
            TextView titleTextView = (TextView) findViewById(R.id.title_text_view);
            titleTextView.setText(tipName);
        }

        adapter = new SearchResultAdapter(this, this);

        xrvTipGames.setLayoutManager(new LinearLayoutManager(this));
        xrvTipGames.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports a next page other than -1.
        xrvTipGames.setLoadingMoreEnabled(false);
        xrvTipGames.setLoadingListener(this);

        xrvTipGames.setAdapter(adapter);
        // The first load shows the loading overlay and fetches page 0 in refresh mode.
        statusHelper.showLoading();
        loadTips(0, refreshMode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tip_games;
    }

    private void loadTips(int page, final int mode) {
        if (!loading) {
            loading = true;

            NetService.getInstance(this).getTipGames(tipId, tipType, page, new ResponseCallBack<NewSearchBean>() {
                @Override
                public void onSuccess(int next_p, NewSearchBean response) {
                    loading = false;
                    statusHelper.hide();
                    // Example: next_p 2 turns load-more on and makes onLoadMore request page 2,
                    // while next_p -1 turns it off.
                    nextPage = next_p;

                    if (-1 == nextPage) {
                        xrvTipGames.setLoadingMoreEnabled(false);
                    } else {
                        xrvTipGames.setLoadingMoreEnabled(true);
                    }

                    if (mode == refreshMode) {  //塞入新数据前先清空原有数据
                        // Stops the pull indicator that matches the mode; the else branch ends the
                        // load-more footer instead.
                        xrvTipGames.refreshComplete();

                        games.clear();
                    } else {
                        xrvTipGames.loadMoreComplete();
                    }

                    // A null response or game list adds nothing, so a refresh that returns no
                    // games leaves the list empty.
                    if (response != null && response.getGames() != null) {
                        games.addAll(response.getGames());
                    }

                    adapter.setGames(games);
                }

                @Override
                public void onError(int code, String msg, Throwable e) {
                    // Resetting the flag allows a retry. nextPage keeps its old value, and a
                    // failed load-more also shows the full error overlay.
                    loading = false;
                    if (mode == refreshMode) {
                        xrvTipGames.refreshComplete();
                    } else {
                        xrvTipGames.loadMoreComplete();
                    }

                    ToastHelper.showToast(TipGamesActivity.this, msg);

                    // The retry reloads from page 0 in refresh mode behind the loading overlay.
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statusHelper.showLoading();
                            loadTips(0, refreshMode);
                        }
                    });
                }

                @Override
                public boolean isActive() {
                    // Passes the activity's active flag to the request callback.
                    return active;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_view:
                // Expects the card's tag to hold its index in games as an Integer; the unboxing
                // cast fails on any other tag.
                startActivity(GameDetailActivity.createIntent(this, games.get(((int) v.getTag())).getGame_id()));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always starts at page 0, and onLoadMore continues from nextPage.
        loadTips(0, refreshMode);
    }

    @Override
    public void onLoadMore() {
        loadTips(nextPage, loadMoreMode);
    }
}
