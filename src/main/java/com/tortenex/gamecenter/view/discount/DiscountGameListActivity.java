/*
 * Lists discounted games in a paged XRecyclerView topped by a header image, with pull-to-refresh
 * and load-more both going through loadData. The page field holds the next page number returned by
 * the server, where -1 means the list is exhausted. The loading flag lets only one request run at
 * a time. On success the adapter's games are either replaced or appended, depending on the load
 * type. An error with code 1 switches the LoadPageController to an error view whose retry
 * refreshes from page 1.
 */
package com.tortenex.gamecenter.view.discount;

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
import com.tortenex.gamecenter.bean.DiscountGameListBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.discount.adapter.DiscountGameListAdapter;

public class DiscountGameListActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    private LinearLayoutManager layoutManager;
    private DiscountGameListAdapter adapter;
    private LoadPageController stateHelper;
    @Bind(R.id.rv_discount_game)
    XRecyclerView mRvDiscountGame;
    /**
     * Next page to request; each successful response overwrites it, and -1 means no further pages.
     */
    private int page = 1;
    private final int typeRefresh = 0;
    private final int typeLoadMore = 1;
    private boolean loading = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, DiscountGameListActivity.class);
    }

    @Override
    protected void initDialogs() {

    }

    /**
     * initViews must run before the header is added and before loadData, because both use the
     * configured recycler, and loadData's callbacks use stateHelper and adapter.
     */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initViews();
        View headView = LayoutInflater.from(this).inflate(R.layout.area_layout, null);
        ImageView img = (ImageView) headView.findViewById(R.id.head_img);
        img.setBackgroundResource(R.drawable.discount_head_img);
        mRvDiscountGame.addHeaderView(headView);
        loadData(1, typeRefresh);
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(this);
        mRvDiscountGame.setLayoutManager(layoutManager);
        adapter = new DiscountGameListAdapter();
        mRvDiscountGame.setAdapter(adapter);
        mRvDiscountGame.setLoadingListener(this);

        stateHelper = new LoadPageController(mRvDiscountGame);
        // The loading state stays up until the first response: a success hides it, and an error
        // with code 1 replaces it with the error view.
        stateHelper.showLoading();
    }

    /**
     * The page parameter shadows the field, so the request uses the argument while the callbacks
     * write the field.
     */
    private void loadData(int page, final int loadType) {
        // A refresh that arrives while a request is in flight is dropped, and its spinner is
        // closed here because no callback will close it. A load-more in the same case is dropped
        // without that step.
        if (loading && loadType == typeRefresh) {
            mRvDiscountGame.refreshComplete();
        }
        if (!loading) {
            loading = true;
            NetService.getInstance(this).getDiscountGameList(page, new ResponseCallBack<DiscountGameListBean>() {
                @Override
                public boolean isActive() {
                    // Exposes the base activity's active flag through the callback.
                    return DiscountGameListActivity.this.active;
                }

                @Override
                public void onSuccess(int i, DiscountGameListBean discountGameListBean) {
                    loading = false;
                    stateHelper.hide();
                    // For example, a response carrying 3 makes the next onLoadMore request page 3,
                    // while -1 turns load-more off.
                    DiscountGameListActivity.this.page = i;
                    if (DiscountGameListActivity.this.page == -1) {
                        mRvDiscountGame.setLoadingMoreEnabled(false);
                    } else {
                        mRvDiscountGame.setLoadingMoreEnabled(true);
                    }
                    // A refresh replaces the list so that page 1 is not appended on top of old
                    // data, while load-more appends.
                    if(loadType == typeRefresh) {
                        adapter.setGames(discountGameListBean.getDiscount_games());
                    } else {
                        adapter.addGames(discountGameListBean.getDiscount_games());
                    }
                    if (loadType == typeRefresh)
                        mRvDiscountGame.refreshComplete();
                    else
                        mRvDiscountGame.loadMoreComplete();
                }

                @Override
                public void onError(int i, String msg, Throwable throwable) {
                    loading = false;
                    if (loadType == typeRefresh)
                        mRvDiscountGame.refreshComplete();
                    else
                        mRvDiscountGame.loadMoreComplete();
                    // Only code 1 shows a toast and the error view; other codes just end the
                    // spinner and leave the current list as it is.
                    if (1 == i) {
                        ToastHelper.showToast(DiscountGameListActivity.this, msg);
                        stateHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stateHelper.showLoading();
                                onRefresh();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_game_list;
    }

    @Override
    public void onRefresh() {
        // Re-enabled here because an earlier -1 response or onLoadMore may have turned it off.
        mRvDiscountGame.setLoadingMoreEnabled(true);
        loadData(1, typeRefresh);
    }

    @Override
    public void onLoadMore() {
        if (page != -1)
            loadData(page, typeLoadMore);
        else {
            mRvDiscountGame.setLoadingMoreEnabled(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }
}
