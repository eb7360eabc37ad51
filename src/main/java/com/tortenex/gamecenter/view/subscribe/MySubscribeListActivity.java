/*
 * Shows the signed-in user's subscription list in a pull-to-refresh, load-more recycler view.
 * initData binds the views, builds the list and asks for page 1. The list's refresh and load-more
 * events both go through loadSubscribes, which fetches one request at a time. On success the
 * callback stores the next page number from the reply and either replaces or appends the items. On
 * failure it stops the spinner and may show an error view whose click starts a refresh.
 */
package com.tortenex.gamecenter.view.subscribe;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.SubscribeBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.subscribe.adapter.SubscribeListAdapter;

import java.util.List;

public class MySubscribeListActivity extends CommonToolbarActivity implements
        XRecyclerView.LoadingListener {

    /**
     * Next page to request, set from the server's reply; -1 means there are no further pages and
     * stops onLoadMore from fetching.
     */
    private int page = 1;
    /**
     * True while a request is in flight; calls to loadSubscribes during that time are dropped, not
     * queued.
     */
    private boolean loading = false;
    private LinearLayoutManager layoutManager;
    private SubscribeListAdapter adapter;
    private LoadPageController loadingHelper;
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    @Bind(R.id.rv_subscribe_list)
    XRecyclerView mRvSubscribeList;

    public static Intent createIntent(Context context) {
        return new Intent(context, MySubscribeListActivity.class);
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        // Binding must come before initList, which uses mRvSubscribeList.
        ButterKnife.bind(this);
        initList();
        loadSubscribes(1, refreshMode);
    }

    private void initList() {
        layoutManager = new LinearLayoutManager(this);
        mRvSubscribeList.setLayoutManager(layoutManager);
        adapter = new SubscribeListAdapter(this);
        mRvSubscribeList.setAdapter(adapter);
        mRvSubscribeList.setLoadingListener(this);
        loadingHelper = new LoadPageController(mRvSubscribeList);
        loadingHelper.showLoading();
    }

    /**
     * The page parameter hides the field; only the page passed to the success callback is written
     * back to the field.
     */
    private void loadSubscribes(int page, final int mode) {
        if (!loading) {
            loading = true;
            NetService.getInstance(this).getMySubscribeList(App.getUserInfo().getUid(), page, new ResponseCallBack<List<SubscribeBean>>() {
                @Override
                public boolean isActive() {
                    return MySubscribeListActivity.this.active;
                }

                @Override
                public void onSuccess(int page, List<SubscribeBean> list) {
                    loadingHelper.hide();
                    loading = false;
                    // For example, a reply with page 3 keeps load-more on and the next load-more
                    // asks for page 3, while a reply with -1 turns load-more off.
                    MySubscribeListActivity.this.page = page;
                    if (MySubscribeListActivity.this.page == -1) {
                        MySubscribeListActivity.this.mRvSubscribeList.setLoadingMoreEnabled(false);
                    } else {
                        MySubscribeListActivity.this.mRvSubscribeList.setLoadingMoreEnabled(true);
                    }
                    // A refresh replaces the adapter's items; a load-more appends to them.
                    if (mode == refreshMode) {
                        adapter.setSubscribes(list);
                    } else {
                        adapter.addSubscribes(list);
                    }
                    if (mode == refreshMode) {
                        MySubscribeListActivity.this.mRvSubscribeList.refreshComplete();
                    } else {
                        MySubscribeListActivity.this.mRvSubscribeList.loadMoreComplete();
                    }
                }

                @Override
                public void onError(int code, String msg, Throwable e) {
                    // The flag is cleared first so that the retry click can start a new request.
                    loading = false;
                    if (mode == refreshMode) {
                        MySubscribeListActivity.this.mRvSubscribeList.refreshComplete();
                    } else {
                        MySubscribeListActivity.this.mRvSubscribeList.loadMoreComplete();
                    }
                    // A failed load-more, or a failed refresh on a non-empty list, only ends the
                    // spinner unless the code is 1; otherwise a toast and a retry view appear.
                    if (1 == code || (mode == refreshMode && adapter.getItemCount() == 0)) {
                        ToastHelper.showToast(MySubscribeListActivity.this, msg);
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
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
        return R.layout.activity_my_subscribe_list;
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on in case a -1 page turned it off, because a refresh starts again
        // from page 1.
        mRvSubscribeList.setLoadingMoreEnabled(true);
        loadSubscribes(1, refreshMode);
    }

    @Override
    public void onLoadMore() {
        // page holds the value from the last successful reply, so this asks for that page
        // directly.
        if (page != -1) {
            loadSubscribes(page, loadMoreMode);
        } else {
            mRvSubscribeList.setLoadingMoreEnabled(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }
}
