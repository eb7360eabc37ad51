/*
 * Shows the current user's discount coupons in a paginated list with pull-to-refresh. initData
 * binds the views, sets up the recycler view with its adapter and a loading overlay, then requests
 * page 1. onRefresh and onLoadMore both call loadCoupons with a mode flag that decides whether
 * results replace or extend the adapter's data. The server's next-page number is kept in
 * currentPage, where -1 means no further pages, and that value gates load-more.
 */
package com.tortenex.gamecenter.view.discount_coupon;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.DiscountCouponBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.discount_coupon.adapter.DiscountCouponListAdapter;

import java.util.List;

/**
 * Description:优惠券列表
 */

public class DiscountCouponListActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.rv_discount_coupon)
    XRecyclerView mRvDiscountCoupon;
    private DiscountCouponListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Next page to request. It starts at 1, is overwritten by each successful response, and holds
     * -1 once the server reports no more pages.
     */
    private int currentPage = 1;
    /**
     * Refresh mode replaces the adapter data and ends the pull indicator; load-more mode appends
     * and ends the footer indicator.
     */
    final private int refreshMode = 0;
    final private int loadMoreMode = 1;
    private LoadPageController loadStateHelper;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, DiscountCouponListActivity.class);
        return intent;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        // Must run before setupRecyclerView, because binding is what assigns mRvDiscountCoupon.
        ButterKnife.bind(this);
        setupRecyclerView();
        loadCoupons(currentPage, refreshMode);
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRvDiscountCoupon.setLayoutManager(layoutManager);
        adapter = new DiscountCouponListAdapter();
        mRvDiscountCoupon.setAdapter(adapter);
        mRvDiscountCoupon.setLoadingListener(this);
        loadStateHelper = new LoadPageController(mRvDiscountCoupon);
        // The overlay stays until the first response: onSuccess hides it, or onError replaces it
        // with the error view.
        loadStateHelper.showLoading();
    }

    private void loadCoupons(int page, final int mode) {
        NetService.getInstance(this).getDiscountCoupons(App.getUserInfo().getUid(), page, new ResponseCallBack<List<DiscountCouponBean>>() {

            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int nextPage, final List<DiscountCouponBean> data) {
                loadStateHelper.hide();
                // For example, fetching page 1 with nextPage 2 stores 2, so the next load-more
                // asks for page 2.
                currentPage = nextPage;
                if (currentPage == -1) {
                    mRvDiscountCoupon.setLoadingMoreEnabled(false);
                } else {
                    mRvDiscountCoupon.setLoadingMoreEnabled(true);
                }
                if (mode == refreshMode) {
                    adapter.setData(data);
                } else {
                    adapter.addData(data);
                }
                if (mode == refreshMode) {
                    mRvDiscountCoupon.refreshComplete();
                } else {
                    mRvDiscountCoupon.loadMoreComplete();
                }
            }

            @Override
            public void onError(int errorCode, String message, Throwable e) {
                if (mode == refreshMode) {
                    mRvDiscountCoupon.refreshComplete();
                } else {
                    mRvDiscountCoupon.loadMoreComplete();
                }
                // The error view appears when errorCode is 1, or when a refresh fails with the
                // list still empty. A failed load-more on a non-empty list only closes the footer
                // and keeps the shown items.
                if (1 == errorCode || (mode == refreshMode && adapter.getItemCount() == 0)) {
                    ToastHelper.showToast(DiscountCouponListActivity.this, message);
                    loadStateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadStateHelper.showLoading();
                            // Retry goes through onRefresh, so it re-enables load-more and fetches
                            // page 1 in refresh mode.
                            onRefresh();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_coupon_list;
    }

    @Override
    public void onRefresh() {
        // Re-enabled first because an earlier -1 response may have turned load-more off.
        mRvDiscountCoupon.setLoadingMoreEnabled(true);
        loadCoupons(1, refreshMode);
    }

    @Override
    public void onLoadMore() {
        // Covers a load-more trigger after the last page was already reached.
        if (currentPage != -1) {
            loadCoupons(currentPage, loadMoreMode);
        } else {
            mRvDiscountCoupon.setLoadingMoreEnabled(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }
}
