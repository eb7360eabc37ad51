/*
 * Shows a paged list of discount entries in an XRecyclerView, with pull-to-refresh and load-more
 * both funnelled through loadData. The page field keeps the next page number from the last
 * successful response, where -1 means no more pages. The loading flag allows one request at a
 * time. Results replace the adapter's list on refresh and are appended on load-more, and the view
 * binding is released in onDestroy.
 */
package com.tortenex.gamecenter.view.discount;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MoreDiscountBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.no_discount.adapter.MoreDiscountAdapter;

public class MoreDiscountActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.rv_discount_game)
    XRecyclerView mRvDiscountGame;
    private MoreDiscountAdapter adapter;
    private LoadPageController stateHelper;
    /**
     * Starts at 1 and is replaced by the page value of each successful response.
     */
    private int page = 1;
    private final int typeRefresh = 0;
    private final int typeLoadMore = 1;
    private boolean loading = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, MoreDiscountActivity.class);
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initViews();
        // The first load always requests page 1 as a refresh, so its result goes through
        // setDiscounts.
        loadData(1, typeRefresh);
    }

    private void initViews() {
        mRvDiscountGame.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreDiscountAdapter();
        mRvDiscountGame.setAdapter(adapter);
        mRvDiscountGame.setLoadingListener(this);

        stateHelper = new LoadPageController(mRvDiscountGame);
        stateHelper.showLoading();
    }

    private void loadData(int page, final int loadType) {
        // Allows one request at a time: the flag is set here, and both callbacks clear it before
        // doing anything else.
        if (!loading) {
            loading = true;
            NetService.getInstance(this).getMoreDiscount(page, new ResponseCallBack<MoreDiscountBean>() {
                @Override
                public boolean isActive() {
                    return MoreDiscountActivity.this.active;
                }

                @Override
                public void onSuccess(int i, MoreDiscountBean moreDiscountBean) {
                    loading = false;
                    stateHelper.hide();
                    // A response carrying 4 makes the next load-more ask for page 4. With -1,
                    // load-more stays disabled until onRefresh re-enables it.
                    MoreDiscountActivity.this.page = i;
                    if (MoreDiscountActivity.this.page == -1) {
                        mRvDiscountGame.setLoadingMoreEnabled(false);
                    } else {
                        mRvDiscountGame.setLoadingMoreEnabled(true);
                    }
                    if (loadType == typeRefresh) {
                        adapter.setDiscounts(moreDiscountBean.getDiscount_list());
                    } else {
                        adapter.appendDiscounts(moreDiscountBean.getDiscount_list());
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
                    // Only code 1 brings up the toast and the error view, whose retry shows
                    // loading and refreshes from page 1.
                    if (1 == i) {
                        ToastHelper.showToast(MoreDiscountActivity.this, msg);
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
        } else {
            // A request of either kind made while another is in flight is dropped, and its spinner
            // is closed here because no callback will close it.
            if (loadType == typeRefresh)
                mRvDiscountGame.refreshComplete();
            else
                mRvDiscountGame.loadMoreComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears mRvDiscountGame through the binder after the base class teardown.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_discount;
    }

    @Override
    public void onRefresh() {
        mRvDiscountGame.setLoadingMoreEnabled(true);
        loadData(1, typeRefresh);
    }

    @Override
    public void onLoadMore() {
        // A page of -1 means the last response reported nothing more, so instead of sending a
        // request the footer is disabled and a toast is shown.
        if (page != -1)
            loadData(page, typeLoadMore);
        else {
            mRvDiscountGame.setLoadingMoreEnabled(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }
}
