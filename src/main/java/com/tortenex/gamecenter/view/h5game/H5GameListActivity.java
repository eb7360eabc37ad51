/*
 * Shows a standalone paged list of H5 games, with a back button that closes the screen. initData
 * binds the views, sets up the list, shows the loading overlay and requests page 0. Later pages
 * come through onLoadMore, and a pull refresh restarts from page 0. The nextPage from each
 * response is stored in pageIndex, -1 ends paging, and a refresh clears gameList before adding.
 */
package com.tortenex.gamecenter.view.h5game;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.H5GameBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.h5game.adapter.H5GameAdapter;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.List;
import java.util.Vector;

public class H5GameListActivity extends LoginCommonToolbarActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.back_image_view)
    ImageView backImageView;
    @Bind(R.id.title_text_view)
    TextView titleTextView;
    @Bind(R.id.h5_game_list)
    XRecyclerView h5GameList;

    private H5GameAdapter h5GameAdapter;
    /**
     * Shared with h5GameAdapter; the callbacks edit it in place and then notify the adapter.
     */
    private List<H5GameBean> gameList = new Vector<>();
    private int pageIndex = 0;
    private final int refreshType = 0;
    private final int loadMoreType = 1;
    private LoadPageController loadingManager;
    /**
     * Guards loadData so that only one request is in flight at a time.
     */
    private boolean loading = false;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initViews();
        // The overlay controller has to exist before loadData, whose callbacks call hide or
        // showError on it.
        loadingManager = new LoadPageController(h5GameList);
        loadingManager.showLoading();
        loadData(pageIndex,refreshType);
    }

    /**
     * Logging in triggers no reload here.
     */
    @Override
    public void onUserLoggedIn() {

    }

    private void initViews() {
        h5GameList.setLayoutManager(new LinearLayoutManager(this));
        h5GameList.setLoadingListener(this);

        h5GameAdapter = new H5GameAdapter(gameList);
        h5GameList.setAdapter(h5GameAdapter);

        titleTextView.setText("H5专区");

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_game_list;
    }

    @Override
    public void onRefresh() {
        h5GameList.setLoadingMoreEnabled(true);
        loadData(0,refreshType);
    }

    @Override
    public void onLoadMore() {
        // Requests the stored next page; at -1 it turns load-more off and shows a toast instead.
        if (pageIndex != -1) {
            loadData(pageIndex,loadMoreType);
        } else {
            h5GameList.setLoadingMoreEnabled(false);
            ToastHelper.showToast(this,"没有更多了");
        }
    }

    private void loadData(final int page,final int loadType) {
        if (loading == false) {
            loading = true;
            // Sends the app's channel along with the page number.
            NetService.getInstance(this).getH5Games(page, ChannelUtil.getChannel(this), new ResponseCallBack<List<H5GameBean>>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int nextPage, List<H5GameBean> list) {
                    loadingManager.hide();
                    loading = false;
                    // -1 means no more pages, so load-more stays off until onRefresh re-enables
                    // it.
                    pageIndex = nextPage;
                    if (pageIndex == -1) {
                        h5GameList.setLoadingMoreEnabled(false);
                    } else {
                        h5GameList.setLoadingMoreEnabled(true);
                    }
                    if (loadType == refreshType) {
                        gameList.clear();
                    }
                    gameList.addAll(list);
                    h5GameAdapter.notifyDataSetChanged();

                    if (loadType == refreshType) {
                        h5GameList.refreshComplete();
                    } else {
                        h5GameList.loadMoreComplete();
                    }
                }

                @Override
                public void onError(int code, String msg, Throwable t) {
                    loading = false;
                    ToastHelper.showToast(H5GameListActivity.this, msg);
                    if (loadType == refreshType) {
                        h5GameList.refreshComplete();
                    } else {
                        h5GameList.loadMoreComplete();
                    }
                    // Code 1 shows an error view whose click reloads from page 0; other errors
                    // just hide the overlay and keep the current items.
                    if (1 == code) {
                        loadingManager.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingManager.showLoading();
                                onRefresh();
                            }
                        });
                    } else {
                        loadingManager.hide();
                    }
                }
            });
        }
    }
}
