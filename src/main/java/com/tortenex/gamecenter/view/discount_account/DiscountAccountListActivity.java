/*
 * Paged list of discount-account games. initData shows the loader and requests page 0;
 * pull-refresh reloads page 0 and load-more requests nextPage. In the callback the first argument
 * is the next page, and -1 ends paging. Page 0 replaces the adapter's contents while later pages
 * append, and the empty state is judged from the adapter's total count. While one request is
 * pending, further requests are dropped.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DiscountAccountListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.discount_account.adapter.DiscountAccountListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 折扣帐号游戏列表
 */
public class DiscountAccountListActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    private XRecyclerView rvGames;
    private DiscountAccountListAdapter adapter;
    private LoadPageController loader;
    /**
     * Next page to request, taken from the last success; -1 means the end has been reached.
     */
    private int nextPage = 0;
    /**
     * True while a request is out; requestGames returns at once while it is set.
     */
    private boolean loading = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, DiscountAccountListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_account_list;
    }

    @Override
    protected void initDialogs() {
    }

    @Override
    protected void initData() {
        titleText.setText("折扣帐号");
        // The search icon opens the separate discount-account search screen.
        findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchDiscountAccountActivity.newIntent(DiscountAccountListActivity.this));
            }
        });
        rvGames = (XRecyclerView) findViewById(R.id.xrv_discount_account);
        rvGames.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiscountAccountListAdapter();
        rvGames.setAdapter(adapter);
        rvGames.setLoadingListener(this);
        loader = new LoadPageController(rvGames);
        loader.showLoading();
        requestGames(0);
    }

    private void requestGames(final int page) {
        if (loading) return;
        loading = true;
        NetService.getInstance(this).getDiscountAccountList(page, new ResponseCallBack<List<DiscountAccountListBean>>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int next, List<DiscountAccountListBean> games) {
                loading = false;
                nextPage = next;
                rvGames.setLoadingMoreEnabled(next != -1);
                // A null list is treated as empty, so a page-0 reply with null still clears the
                // adapter and can show the empty state.
                if (games == null) games = new ArrayList<>();
                // Page 0 ends the refresh indicator, and later pages end the load-more indicator.
                if (page == 0) {
                    rvGames.refreshComplete();
                    adapter.setGames(games);
                } else {
                    rvGames.loadMoreComplete();
                    adapter.appendGames(games);
                }
                // Checks the whole adapter rather than this page, so an empty later page keeps the
                // items already shown.
                if (adapter.getItemCount() == 0) {
                    loader.showEmptyText("暂无折扣帐号");
                } else {
                    loader.hide();
                }
            }

            @Override
            public void onError(int code, String msg, Throwable throwable) {
                loading = false;
                ToastHelper.showToast(DiscountAccountListActivity.this, msg);
                // A later-page failure only stops the load-more spinner and leaves nextPage
                // unchanged, so the next load-more retries the same page.
                if (page != 0) {
                    rvGames.loadMoreComplete();
                    return;
                }
                rvGames.refreshComplete();
                // A page-0 failure shows the error view, and its retry shows loading and requests
                // page 0 again.
                loader.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loader.showLoading();
                        requestGames(0);
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        requestGames(0);
    }

    @Override
    public void onLoadMore() {
        // When no page remains, loadMoreComplete clears the spinner that the list started.
        if (nextPage != -1) {
            requestGames(nextPage);
        } else {
            rvGames.loadMoreComplete();
        }
    }
}
