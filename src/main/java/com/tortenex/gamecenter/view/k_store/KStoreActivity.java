/*
 * Lists K-store goods in a two-column staggered grid with pull-to-refresh and paged loading, along
 * with the user's K粉 balance and a scrolling notice bar. Every request goes through loadData,
 * which the loading flag keeps to one at a time; refresh mode replaces the goods and notices, and
 * load-more mode appends goods. The success code is taken as the next page number, and -1 turns
 * loading more off. The activity registers with EventBus in initData and unregisters in onDestroy,
 * and updateKInt redraws the balance on each LevelUpdateEvent.
 */
package com.tortenex.gamecenter.view.k_store;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.KStoreBean;
import com.tortenex.gamecenter.bean.event.LevelUpdateEvent;
import com.tortenex.gamecenter.custom_view.MarqueeView;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.k_store.adapter.KStoreAdapter;
import com.tortenex.gamecenter.view.level.KfenRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class KStoreActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.k_int_tv)
    TextView mKIntTv;
    @Bind(R.id.user_record)
    TextView mUserRecord;
    @Bind(R.id.notice_layout)
    View mNoticeLayout;
    @Bind(R.id.mv_notice)
    MarqueeView mMvNotice;
    @Bind(R.id.store_list)
    XRecyclerView mStoreList;

    private LoadPageController stateView;
    private KStoreAdapter storeAdapter;
    /**
     * Next page to request, copied from the success code; -1 means the last page has been reached.
     */
    private int pageIndex = 1;
    private final int modeRefresh = 0;
    private final int modeLoadMore = 1;
    /**
     * Set while a request is pending and cleared in both callbacks, so overlapping refresh and
     * load-more calls are dropped.
     */
    private boolean loading = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, KStoreActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kstore;
    }

    @Override
    protected void initDialogs() {
    }

    @Override
    protected void initData() {
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mKIntTv.setText("可用K粉：" + App.getLevelInfo().getK_fans());
        mUserRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(KfenRecordActivity.createIntent(v.getContext()));
            }
        });
        initStoreList();
        loadData(1, modeRefresh);
    }

    /**
     * 初始化兑换商品列表
     */
    private void initStoreList() {
        mStoreList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        storeAdapter = new KStoreAdapter();
        mStoreList.setAdapter(storeAdapter);
        mStoreList.setLoadingListener(this);
        stateView = new LoadPageController(mStoreList);
        // The loading state stays until the first response hides it or replaces it with the error
        // page.
        stateView.showLoading();
    }

    /**
     * @param pageNum: 页码
     * @param mode:    刷新 || 加载更多
     */
    private void loadData(final int pageNum, final int mode) {
        // A call made while a request is pending returns without sending anything; for example a
        // load-more during a refresh is ignored.
        if (loading) {
            return;
        } else {
            loading = true;
        }

        NetService.getInstance(this).getKStoreList(pageNum, new com.tortenex.gamecenter.net.ResponseCallBack<KStoreBean>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, KStoreBean data) {
                loading = false;
                stateView.hide();
                // Example: requesting page 1 and getting code 2 makes the next onLoadMore request
                // page 2, while code -1 disables loading more.
                pageIndex = code;
                if (pageIndex == -1) {
                    mStoreList.setLoadingMoreEnabled(false);
                } else {
                    mStoreList.setLoadingMoreEnabled(true);
                }

                if (mode == modeRefresh) {
                    // The notice bar is hidden when the roll list is empty, but the marquee still
                    // gets the list.
                    if (data.getRoll_list().size() == 0) {
                        mNoticeLayout.setVisibility(View.GONE);
                    } else {
                        mNoticeLayout.setVisibility(View.VISIBLE);
                    }
                    mMvNotice.startWithList(data.getRoll_list());
                    storeAdapter.setGoods(data.getGoods_list());
                } else {
                    storeAdapter.addGoods(data.getGoods_list());
                }
                // Ends whichever indicator started the request, the header for refresh or the
                // footer for load more.
                if (mode == modeRefresh) {
                    mStoreList.refreshComplete();
                } else {
                    mStoreList.loadMoreComplete();
                }
            }

            @Override
            public void onError(int code, String message, Throwable e) {
                loading = false;
                if (mode == modeRefresh) {
                    mStoreList.refreshComplete();
                } else {
                    mStoreList.loadMoreComplete();
                }
                // The error page is shown for code 1 or for a refresh with no goods yet; a failed
                // load-more with goods on screen only stops the footer.
                if (1 == code || (mode == modeRefresh && storeAdapter.getItemCount() == 0)) {
                    ToastHelper.showToast(KStoreActivity.this, message);
                    stateView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stateView.showLoading();
                            // Retry goes through onRefresh, so loading more is turned on again and
                            // page 1 is reloaded.
                            onRefresh();
                        }
                    });
                }
            }
        });
    }

    @Subscribe
    public void updateKInt(LevelUpdateEvent event) {
        if (null != mKIntTv) mKIntTv.setText("可用K粉：" + App.getLevelInfo().getK_fans());
    }

    @Override
    public void onRefresh() {
        // Turned back on because an earlier -1 page code may have disabled it.
        mStoreList.setLoadingMoreEnabled(true);
        loadData(1, modeRefresh);
    }

    @Override
    public void onLoadMore() {
        // At -1 no request is sent; loading more is switched off and the "没有更多了" toast is shown.
        if (pageIndex != -1) {
            loadData(pageIndex, modeLoadMore);
        } else {
            mStoreList.setLoadingMoreEnabled(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
