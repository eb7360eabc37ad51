/*
 * Shows one category of gifts in a pull-to-refresh list that can page further, with a page
 * controller laying loading, empty and error states over the list. The category arrives through
 * the arguments bundle, and the first page is requested as soon as the view is built. Each network
 * result either replaces the adapter's gifts (refresh) or appends to them (load more). A single
 * loading flag keeps requests from overlapping, and the next page number the server reports
 * decides whether load-more stays enabled.
 */
package com.tortenex.gamecenter.view.gift;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GiftListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.gift.adapter.GiftSearchAdapter;
import com.tortenex.gamecenter.view.service.IssueListActivity;

import java.util.List;

public class GiftTypeFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_gift_type)
    XRecyclerView xrvGiftType;

    private LinearLayoutManager layoutManager;
    private GiftSearchAdapter adapter;
    /**
     * Gift category sent with every request; it stays 1 when the bundle lacks the key.
     */
    private int category = 1;
    private LoadPageController statusHelper;
    /**
     * True while a request is in flight; loadGifts ignores any call made while it is set, so a
     * pull-to-refresh during a pending load sends nothing.
     */
    private boolean loading = false;
    /**
     * Page to request on the next load-more, as reported by the last successful response; -1 means
     * there are no more pages.
     */
    private int nextPage = 0;

    public static GiftTypeFragment newInstance(int category) {
        GiftTypeFragment fragment = new GiftTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("lei", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the category as soon as arguments are attached, so it is already set when onCreateView
     * issues the first request.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        category = args.getInt("lei", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_type, container, false);
        initViews(view);
        // statusHelper only exists once initViews has run, so the loading overlay has to be shown
        // after it.
        statusHelper.showLoading();
        //第一次加载
        loadGifts(0, 0);
        return view;
    }

    private void initViews(View view) {
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getContext());
        xrvGiftType.setLayoutManager(layoutManager);
        xrvGiftType.setLoadingListener(this);
        // Load-more stays off until a successful response reports a next page.
        xrvGiftType.setLoadingMoreEnabled(false);
        xrvGiftType.setPullRefreshEnabled(true);
        adapter = new GiftSearchAdapter();
        xrvGiftType.setAdapter(adapter);
        statusHelper = new LoadPageController(xrvGiftType);
    }

    /**
     * page is the page number to fetch; loadMode 0 replaces the list and ends a refresh, while any
     * other value appends and ends a load-more.
     */
    private void loadGifts(final int page, final int loadMode) {
        //加载状态判定
        if (!loading) {
            loading = true;
            NetService.getInstance(mActivity)
                    .getGiftTypeList(page, category, App.getUserInfo().getUid(), new ResponseCallBack<List<GiftListBean>>() {
                        @Override
                        public boolean isActive() {
                            return alive;
                        }

                        @Override
                        public void onSuccess(int nextPage, List<GiftListBean> list) {
                            statusHelper.hide();
                            // For example, nextPage 2 lets the next onLoadMore fetch page 2, while
                            // -1 turns load-more off.
                            GiftTypeFragment.this.nextPage = nextPage;
                            if (GiftTypeFragment.this.nextPage == -1)
                                xrvGiftType.setLoadingMoreEnabled(false);
                            else
                                xrvGiftType.setLoadingMoreEnabled(true);
                            // On a first load or refresh, an empty result shows the empty page,
                            // whose click opens IssueListActivity; the empty list still goes to
                            // the adapter so the old gifts are cleared.
                            if (loadMode == 0) {
                                if (list.size() == 0) {
                                    statusHelper.showEmptyWithWish(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(mActivity, IssueListActivity.class));
                                        }
                                    });
                                }
                                adapter.setGifts(list);
                            } else
                                adapter.addGifts(list);

                            if (loadMode == 0) {
                                xrvGiftType.refreshComplete();
                            } else {
                                xrvGiftType.loadMoreComplete();
                            }
                            // The flag is cleared last, so the next pull or scroll can start a new
                            // request.
                            loading = false;
                        }

                        @Override
                        public void onError(int stateCode, String error, Throwable throwable) {
                            ToastHelper.showToast(mActivity, error);
                            statusHelper.hide();
                            // State code 1 shows an error page whose retry shows the loading
                            // overlay and reloads page 0. Other errors show the empty page only on
                            // a refresh, so a failed load-more keeps the current list and only
                            // toasts.
                            if (1 == stateCode) {
                                statusHelper.showError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        statusHelper.showLoading();
                                        GiftTypeFragment.this.onRefresh();
                                    }
                                });
                            } else if (loadMode == 0) {
                                statusHelper.showEmptyWithWish(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(mActivity, IssueListActivity.class));
                                    }
                                });
                            }
                            if (loadMode == 0) {
                                xrvGiftType.refreshComplete();
                            } else {
                                xrvGiftType.loadMoreComplete();
                            }

                            loading = false;
                        }
                    });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        loadGifts(0, 0);
    }

    @Override
    public void onLoadMore() {
        // Requests the page saved from the last success, in append mode.
        loadGifts(nextPage, 1);
    }
}
