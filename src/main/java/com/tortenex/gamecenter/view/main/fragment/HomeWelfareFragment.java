/*
 * Shows the welfare list in a 20-column grid. Each request reply replaces three source lists
 * (first-charge games, coupon games and gifts). rebuildItems then flattens them into welfareItems,
 * the one list shared by the adapter and the span lookup. Item child clicks open one of three list
 * pages or a game's details. A loading flag keeps at most one request running across first load,
 * refresh, reload and retry.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GiftListBean;
import com.tortenex.gamecenter.bean.HomeWelfareBean;
import com.tortenex.gamecenter.bean.item.HomeWelfareItem;
import com.tortenex.gamecenter.custom_view.LoadingHeaderView;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.DensityUtil;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseLazyUpdateFragment;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountListActivity;
import com.tortenex.gamecenter.view.discount_coupon.DiscountCouponListActivity;
import com.tortenex.gamecenter.view.gift.GiftListActivity;
import com.tortenex.gamecenter.view.main.adapter.HomeWelfareAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利中心
 */

public class HomeWelfareFragment extends BaseLazyUpdateFragment implements RecyclerRefreshLayout.OnRefreshListener {
    @Bind(R.id.rv_home_welfare)
    RecyclerView rvHomeWelfare;
    @Bind(R.id.refresh_layout)
    RecyclerRefreshLayout refreshLayout;

    private LoadPageController statusHelper;

    /**
     * True from request start until either callback; while it is set, loadData is a no-op.
     */
    private boolean loading = false;

    private HomeWelfareAdapter adapter;
    /**
     * The same list object is given to the adapter, so rebuildItems must clear and refill it
     * rather than assign a new list.
     */
    private List<HomeWelfareItem> welfareItems = new ArrayList<>();
    /**
     * Reassigned wholesale on each successful load and may become null from the result;
     * rebuildItems skips null or empty lists.
     */
    private List<GameBean> firstChargeGames = new ArrayList<>();
    private List<GameBean> couponGames = new ArrayList<>();
    private List<GiftListBean> giftList = new ArrayList<>();

    public HomeWelfareFragment() {
        setTitle("福利列表页");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_welfare, container, false);
        ButterKnife.bind(this, v);
        statusHelper = new LoadPageController(refreshLayout);
        adapter = new HomeWelfareAdapter(welfareItems);
        // Twenty columns let each item claim part or all of a row through its span size.
        rvHomeWelfare.setLayoutManager(new GridLayoutManager(mActivity, 20));
        rvHomeWelfare.setAdapter(adapter);
        rvHomeWelfare.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.more_featured_game_text_view:
                        // Reads the Integer tag stored under this view's id. A value of 1, 2 or 3
                        // selects the discount-account, coupon or gift list page; any other value
                        // does nothing.
                        switch ((int)view.getTag(R.id.more_featured_game_text_view)) {
                            case 1:
                                startActivity(DiscountAccountListActivity.newIntent(mActivity));
                                break;
                            case 2:
                                startActivity(DiscountCouponListActivity.newIntent(mActivity));
                                break;
                            case 3:
                                startActivity(new Intent(mActivity, GiftListActivity.class));
                                break;
                        }
                        break;
                    case R.id.card_view:
                        // The card's plain tag must hold a GameBean; its name and id are tracked
                        // before its detail page opens.
                        GameBean gameBean = (GameBean) view.getTag();
                        Analytics.trackWelfareDiscountCouponClick(mActivity, gameBean.getGame_name(), gameBean.getGame_id());
                        startActivity(GameDetailActivity.createIntent(mActivity, gameBean.getGame_id()));
                        break;

                    default:
                        break;
                }
            }
        });
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager manager, int position) {
                // Indexes welfareItems by adapter position, so the two must stay in step. An item
                // returning 20 fills a whole row, while one returning 10 takes half.
                return welfareItems.get(position).getSpanSize();
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // The refresh header is 48dp tall, converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(mActivity, 48.0F));
        refreshLayout.setRefreshView(new LoadingHeaderView(mActivity), params);
        statusHelper.showLoading();
        loadData();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void loadData() {
        if (!loading) {
            loading = true;
            // Requests welfare data for the current user id.
            NetService.getInstance(mActivity).getHomeWelfare(App.getUserInfo().getUid(), new ResponseCallBack<HomeWelfareBean>() {
                @Override
                public boolean isActive() {
                    return alive;
                }

                @Override
                public void onSuccess(int code, HomeWelfareBean result) {
                    // The lists are stored before rebuildItems runs, since it reads these fields.
                    loading = false;
                    statusHelper.hide();
                    firstChargeGames = result.getFirst_charge_games();
                    couponGames = result.getCoupon_games();
                    giftList = result.getGrabs();
                    rebuildItems();
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onError(int code, String status, Throwable throwable) {
                    loading = false;
                    // Shows the server's status text as a toast, stops the spinner, then shows the
                    // error view. Its retry shows loading and calls loadData, which can proceed
                    // because loading was cleared first.
                    ToastHelper.showToast(mActivity, status);
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statusHelper.showLoading();
                            loadData();
                        }
                    });
                }
            });
        }
    }

    /**
     * Appends sections in a fixed order: first-charge, coupon, gift. Each section is added only
     * when its list is non-null and non-empty, and begins with an item built from a label string.
     * First-charge games go into one item holding the whole list, while coupons and gifts add one
     * item per entry. Example: 0 first-charge games, 2 coupons and 1 gift give label, 2 coupons,
     * label, 1 gift, for 5 items.
     */
    private void rebuildItems() {
        welfareItems.clear();
        if (firstChargeGames != null && firstChargeGames.size() > 0) {
            welfareItems.add(new HomeWelfareItem("热游首充号", 1, true, false));
            welfareItems.add(new HomeWelfareItem(firstChargeGames, 2));
        }
        if (couponGames != null && couponGames.size() > 0) {
            welfareItems.add(new HomeWelfareItem("首充券", 2, true, false));
            for (int i = 0; i < couponGames.size(); i++) {
                GameBean game = couponGames.get(i);
                welfareItems.add(new HomeWelfareItem(game, true));
            }
        }
        if (giftList != null && giftList.size() > 0) {
            welfareItems.add(new HomeWelfareItem("礼包", 3, true, true));
            for (int i = 0; i < giftList.size(); i++) {
                GiftListBean giftListBean = giftList.get(i);
                welfareItems.add(new HomeWelfareItem(giftListBean, true));
            }
        }
        // A full refresh is needed because the whole list was cleared and rebuilt.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // The view may already be unbound, leaving this field null.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        loadData();
    }

    @Override
    public void reloadData() {
        // statusHelper exists only after onCreateView, so a reload before then skips the loading
        // view. If a request is already running, loading stays shown until that request's
        // callback.
        if (statusHelper != null) {
            statusHelper.showLoading();
        }
        loadData();
    }
}
