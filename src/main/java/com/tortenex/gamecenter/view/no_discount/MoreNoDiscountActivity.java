/*
 * Shows a paged list of no-discount games in an XRecyclerView. Pull-to-refresh reloads page 1, and
 * scrolling to the end fetches the next page. Both go through requestPage, which the loading flag
 * limits to one request at a time. Its callback either replaces the adapter list (refresh) or
 * appends to it (load more), then ends the matching indicator. The next page number comes from the
 * success code, and -1 turns load-more off.
 */
package com.tortenex.gamecenter.view.no_discount;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MoreNoDiscountBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.discount.adapter.MoreNoDiscountAdapter;

public class MoreNoDiscountActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.rv_no_discount_game)
    XRecyclerView mRvNoDiscountGame;

    private int nextPage = 1;  //下一页页码，-1 表示没有更多

    private MoreNoDiscountAdapter adapter;

    /**
     * Passed as the type argument of requestPage. A refresh replaces the list, and a load more
     * appends to it.
     */
    private final int refreshType = 0;
    private final int loadMoreType = 1;

    private boolean loading = false;
    private LoadPageController loadingHelper;

    public static Intent createIntent(Context context) {
        return new Intent(context, MoreNoDiscountActivity.class);
    }

    @Override
    protected void initDialogs() {
    }

    @Override
    protected void initData() {
        // Binding must happen before setupRecycler, which dereferences mRvNoDiscountGame.
        ButterKnife.bind(this);
        setupRecycler();
        // The literal 0 equals refreshType, so the first page fills the adapter through setList.
        // nextPage is still 1 here.
        requestPage(nextPage, 0);
    }

    private void setupRecycler() {
        mRvNoDiscountGame.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreNoDiscountAdapter();
        mRvNoDiscountGame.setAdapter(adapter);
        mRvNoDiscountGame.setLoadingListener(this);
        // showLoading covers the list until the first response hides it or an error replaces it.
        loadingHelper = new LoadPageController(mRvNoDiscountGame);
        loadingHelper.showLoading();
    }

    private void requestPage(int page, final int type) {
        // While a request is pending, another refresh or load more sends nothing and only stops
        // its indicator in the else branch.
        if (!loading) {
            loading = true;
            NetService.getInstance(this).getMoreNoDiscount(page, new ResponseCallBack<MoreNoDiscountBean>() {

                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int code, MoreNoDiscountBean data) {
                    loading = false;
                    loadingHelper.hide();
                    // The success code doubles as the next page number. For example, code 3 makes
                    // the next onLoadMore ask for page 3, and -1 means there are no more pages.
                    nextPage = code;
                    if (nextPage == -1) {
                        mRvNoDiscountGame.setLoadingMoreEnabled(false);
                    } else {
                        mRvNoDiscountGame.setLoadingMoreEnabled(true);
                    }
                    if (type == refreshType) {
                        adapter.setList(data.getNo_discount_list());
                    } else {
                        adapter.addList(data.getNo_discount_list());
                    }

                    if (type == refreshType) {
                        mRvNoDiscountGame.refreshComplete();
                    } else {
                        mRvNoDiscountGame.loadMoreComplete();
                    }

                }

                @Override
                public void onError(int code, String errorMsg, Throwable t) {
                    loading = false;
                    if (type == refreshType) {
                        mRvNoDiscountGame.refreshComplete();
                    } else {
                        mRvNoDiscountGame.loadMoreComplete();
                    }
                    // The toast and error view appear when code is 1 or when a refresh failed with
                    // nothing shown. A failed load more over existing items only stops its
                    // indicator.
                    if (1 == code || (type == refreshType && adapter.getItemCount() == 0)) {
                        ToastHelper.showToast(MoreNoDiscountActivity.this, errorMsg);
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry goes through onRefresh, so it re-enables load more and
                                // requests page 1 as a refresh.
                                loadingHelper.showLoading();
                                onRefresh();
                            }
                        });
                    }
                }
            });
        } else {
            if (type == refreshType)
                mRvNoDiscountGame.refreshComplete();
            else
                mRvNoDiscountGame.loadMoreComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_no_discount;
    }

    @Override
    public void onRefresh() {
        // Load more is re-enabled because an earlier -1 may have switched it off. The response
        // then sets it again from the returned code.
        mRvNoDiscountGame.setLoadingMoreEnabled(true);
        requestPage(1, refreshType);

    }

    @Override
    public void onLoadMore() {
        // After a -1 from the last response, no request is sent, and a "no more" toast is shown
        // instead.
        if (nextPage != -1) {
            requestPage(nextPage, loadMoreType);
        } else {
            mRvNoDiscountGame.setLoadingMoreEnabled(false);
            ToastHelper.showToast(MoreNoDiscountActivity.this, "没有更多了");
        }

    }
}
