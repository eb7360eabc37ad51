/*
 * Shows a paged list of the user's spending on one game, under a header with the game name and two
 * amounts. initData shows the loading state and requests page 0. Each response stores the next
 * page number, switches pull-to-load-more on or off, replaces or appends rows depending on mode,
 * and stops the matching list animation. It then either hides the page-state overlay or shows the
 * empty message. Pull-to-refresh restarts at page 0, load-more requests nextPage, and an error
 * shows a retry that reloads page 0. The loading flag lets only one request run at a time.
 */
package com.tortenex.gamecenter.view.recycle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CostDetailBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomerServiceDialog;
import com.tortenex.gamecenter.view.recycle.adapter.CostDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class CostDetailActivity extends CommonToolbarActivity implements View.OnClickListener, XListView.OnXListViewListener {
    @Bind(R.id.iv_customer)
    ImageView ivCustomer;
    @Bind(R.id.lv_cost_detail)
    XListView lvCostDetail;

    /**
     * These header text views live in the inflated header, not in the bound layout, so
     * addHeaderView finds them by hand.
     */
    private TextView gameNameView;
    private TextView allCostView;
    private TextView validCostView;
    private LoadPageController pageStateView;

    private CostDetailAdapter adapter;
    /**
     * The shared row list is handed to the adapter after each response. A refresh clears it and a
     * load-more appends to it.
     */
    private List<CostDetailBean.ArrListBean> costItems = new ArrayList<>();
    private String appId;
    private String regameStyle;
    private CustomerServiceDialog customerService;
    /**
     * 是否正在加载数据
     */
    private boolean loading = false;
    /**
     * 下一页的页码，-1代表没有更多页了
     */
    private int nextPage = 0;
    /**
     * The mode is passed through loadCostDetail into its callback. It decides whether rows are
     * cleared or appended and whether stopRefresh or stopLoadMore is called.
     */
    private final int modeRefresh = 0;
    private final int modeLoadMore = 1;

    public static Intent createIntent(Context context, String appId, String regameStyle) {
        Intent intent = new Intent(context, CostDetailActivity.class);
        intent.putExtra("appid", appId);
        intent.putExtra("regame_style", regameStyle);
        return intent;
    }

    @Override
    protected void initDialogs() {
        appId = getIntent().getStringExtra("appid");
        regameStyle = getIntent().getStringExtra("regame_style");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        setupViews();
        // The loading overlay stays up until the first response hides it or replaces it with the
        // empty or error state.
        pageStateView.showLoading();
        loadCostDetail(0, modeRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_detail;
    }

    private void setupViews() {
        addHeaderView();
        lvCostDetail.setPullRefreshEnable(true);
        // Load-more stays off until a response reports a next page other than -1, so no extra page
        // can be requested before the first one arrives.
        lvCostDetail.setPullLoadEnable(false);
        lvCostDetail.setAutoLoadEnable(false);
        lvCostDetail.setXListViewListener(this);
        adapter = new CostDetailAdapter();
        lvCostDetail.setAdapter(adapter);
        ivCustomer.setOnClickListener(this);
        // pageStateView must be created here, because initData calls showLoading on it right after
        // setupViews returns.
        pageStateView = new LoadPageController(lvCostDetail);
        customerService = new CustomerServiceDialog(this);
        customerService.createDialog();
    }

    private void addHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.layout_cost_detail_header, null);
        lvCostDetail.addHeaderView(header);
        gameNameView = (TextView) header.findViewById(R.id.tv_gamename);
        allCostView = (TextView) header.findViewById(R.id.tv_all_cost);
        validCostView = (TextView) header.findViewById(R.id.tv_valid_cost);
    }

    private void showSummary(String gameName, String allCost, String validCost) {
        gameNameView.setText(gameName);
        // The amounts arrive as strings and get the "元" suffix, so "12.5" is shown as "12.5元".
        allCostView.setText(allCost + "元");
        validCostView.setText(validCost + "元");
    }

    /**
     * 加载消费明细数据
     *
     * @param page 页码
     * @param mode 刷新或加载更多
     */
    private void loadCostDetail(int page, final int mode) {
        // A call made while a request is pending is dropped, together with its page and mode.
        if (loading) return;
        loading = true;
        NetService.getInstance(this).getCostDetail(App.getUserInfo().getUid(), appId, page,
                regameStyle, new ResponseCallBack<CostDetailBean>() {
                    @Override
                    public boolean isActive() {
                        return active;
                    }

                    @Override
                    public void onSuccess(int next, CostDetailBean data) {
                        loading = false;

                        // 设置页码，-1代表没有更多页了
                        nextPage = next;
                        // Example: the first refresh returns next = 1, which enables load-more.
                        // onLoadMore then asks for page 1, and a reply with next = -1 turns
                        // load-more off.
                        if (nextPage == -1) {
                            lvCostDetail.setPullLoadEnable(false);
                        } else {
                            lvCostDetail.setPullLoadEnable(true);
                        }

                        // A refresh clears the old rows before adding the new page, so pulling to
                        // refresh never duplicates rows.
                        if (mode == modeRefresh) {
                            costItems.clear();
                            // 显示头部仅仅需要刷新的时候使用，加载更多的时候页面已经显示了数据的信息
                            if (data != null) {
                                showSummary(data.getGamename(), data.getRealmoney(), data.getRealpay());
                            }
                        }
                        // A null body or a null list adds no rows, but the adapter is still
                        // refreshed and the animations still stop.
                        if (data != null && data.getArr_list() != null) {
                            costItems.addAll(data.getArr_list());
                        }
                        adapter.setItems(costItems);
                        adapter.notifyDataSetChanged();

                        // 刷新和加载更多后的停止动作
                        if (mode == modeRefresh) {
                            lvCostDetail.stopRefresh();
                        } else {
                            lvCostDetail.stopLoadMore();
                        }

                        // 数据为空处理
                        if (data == null || TextUtils.isEmpty(data.getGamename())) {
                            pageStateView.showEmptyText("您尚未在该款游戏产生消费记录！");
                        } else {
                            pageStateView.hide();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Throwable e) {
                        loading = false;
                        ToastHelper.showToast(CostDetailActivity.this, msg);
                        if (mode == modeRefresh) {
                            lvCostDetail.stopRefresh();
                        } else {
                            lvCostDetail.stopLoadMore();
                        }
                        // The retry always reloads from page 0 in refresh mode, whatever page
                        // failed.
                        pageStateView.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadCostDetail(0, modeRefresh);
                            }
                        });
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Load-more is disabled during a refresh so that it can't fire with the old page number.
        // The response turns it back on if more pages exist.
        lvCostDetail.setPullLoadEnable(false);
        loadCostDetail(0, modeRefresh);
    }

    @Override
    public void onLoadMore() {
        // A nextPage of -1 means the last response had no further page, so the user gets a "no
        // more" toast instead of a request.
        if (nextPage != -1) {
            loadCostDetail(nextPage, modeLoadMore);
        } else {
            lvCostDetail.setPullLoadEnable(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the customer icon is registered with this listener.
        switch (v.getId()) {
            case R.id.iv_customer:
                customerService.toggle();
                break;
        }
    }
}
