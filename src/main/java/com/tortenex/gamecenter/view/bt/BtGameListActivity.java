/*
 * Shows a paged list of games fetched from NetService, with a header image and a statement icon
 * that both open a web page. initData binds the views, builds the recycler, adapter and loading
 * controller, then requests page 1 in refresh mode. XRecyclerView's pull-to-refresh and load-more
 * callbacks call requestBtGames again. Each successful response stores the web URL and next page
 * number in fields, then either replaces or appends the adapter's games. A next page of -1 turns
 * off further loading.
 */
package com.tortenex.gamecenter.view.bt;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.BtGameListBean;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.bt.adapter.BtGameListAdapter;
import com.tortenex.gamecenter.view.web.WebActivity;

public class BtGameListActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {
    
    @Bind(R.id.rv_bt_game)
    XRecyclerView mRvBtGame;
    @Bind(R.id.iv_statement)
    ImageView ivStatement;
    private BtGameListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LoadPageController loader;
    private String btUrl;
    /**
     * Page to request on the next load-more. It is replaced by the server's value on each success,
     * where -1 means no further pages.
     */
    private int nextPage = 1;
    /**
     * Mode flags passed to requestBtGames. They pick whether results replace or append, and which
     * completion call ends the spinner.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    
    public static Intent newIntent(Context context) {
        return new Intent(context, BtGameListActivity.class);
    }
    
    @Override
    protected void initDialogs() {
    
    }
    
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initViews();
        // btUrl stays null until this request succeeds, so a tap on the header or icon before then
        // passes null to WebActivity.
        requestBtGames(1, refreshMode);
        View header = LayoutInflater.from(this).inflate(R.layout.area_layout, null);
        final ImageView headImg = (ImageView) header.findViewById(R.id.head_img);
        headImg.setBackgroundResource(R.drawable.bt_head_img);
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btUrl is read at click time, so the page opened follows the latest successful
                // response.
                startActivity(WebActivity.createIntent(BtGameListActivity.this, btUrl, "变态游戏说明"));
            }
        });
        mRvBtGame.addHeaderView(header);
    }
    
    private void initViews() {
        layoutManager = new LinearLayoutManager(this);
        mRvBtGame.setLayoutManager(layoutManager);
        adapter = new BtGameListAdapter();
        mRvBtGame.setAdapter(adapter);
        mRvBtGame.setLoadingListener(this);
        // The loading view stays on screen until onSuccess calls hide, or until onError swaps it
        // for the error view.
        loader = new LoadPageController(mRvBtGame);
        loader.showLoading();
        ivStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WebActivity.createIntent(BtGameListActivity.this, btUrl, "变态游戏说明"));
                
                // Besides opening the page, a tap on the statement icon stores false for the
                // introduction-shown preference.
                AppPreferences.getInstance(BtGameListActivity.this).setBtGameIntroductionShow(false);
            }
        });
    }
    
    private void requestBtGames(int page, final int mode) {
        NetService.getInstance(this).getBtGameList(page, new ResponseCallBack<BtGameListBean>() {
            @Override
            public boolean isActive() {
                return active;
            }
            
            @Override
            public void onSuccess(int next, BtGameListBean object) {
                loader.hide();
                btUrl = object.getBt_url();
                // If next is 3, the following onLoadMore requests page 3. If next is -1, load-more
                // is disabled below.
                nextPage = next;
                if (nextPage == -1) {
                    mRvBtGame.setLoadingMoreEnabled(false);
                } else {
                    mRvBtGame.setLoadingMoreEnabled(true);
                }
                // Refresh replaces the list, while load-more appends to it.
                if (mode == refreshMode) {
                    adapter.setGames(object.getBt_games());
                } else {
                    adapter.addGames(object.getBt_games());
                }
                if (mode == refreshMode) {
                    mRvBtGame.refreshComplete();
                } else {
                    mRvBtGame.loadMoreComplete();
                }
            }
            
            @Override
            public void onError(int stateCode, String tip, Throwable e) {
                // The matching completion call runs even on failure, so the refresh or load-more
                // indicator always stops.
                if (mode == refreshMode) {
                    mRvBtGame.refreshComplete();
                } else {
                    mRvBtGame.loadMoreComplete();
                }
                // The error view appears when stateCode is 1, or when a refresh leaves the adapter
                // empty. A failed load-more with items already shown and another code is ignored
                // silently.
                if (1 == stateCode || (mode == refreshMode && adapter.getItemCount() == 0)) {
                    ToastHelper.showToast(BtGameListActivity.this, tip);
                    loader.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry shows the loading view again and reloads from page 1 through
                            // onRefresh.
                            loader.showLoading();
                            onRefresh();
                        }
                    });
                }
            }
        });
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bt_game_list;
    }
    
    @Override
    public void onRefresh() {
        // Load-more is re-enabled because an earlier -1 may have turned it off. The refresh
        // response then sets it again from the new next page.
        mRvBtGame.setLoadingMoreEnabled(true);
        requestBtGames(1, refreshMode);
    }
    
    @Override
    public void onLoadMore() {
        // Guards against a load-more after the last page, in case the view still fires the
        // callback.
        if (nextPage != -1) {
            requestBtGames(nextPage, loadMoreMode);
        } else {
            mRvBtGame.setLoadingMoreEnabled(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }
    
}
