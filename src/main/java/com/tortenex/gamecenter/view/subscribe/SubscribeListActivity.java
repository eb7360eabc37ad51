/*
 * Shows the current user's subscriptions as a paged list in a pull-to-refresh recycler view,
 * fetched one page at a time from NetService. initData binds the views, sets up the list and its
 * loading overlay, then requests page 1 in refresh mode. onRefresh and onLoadMore both go through
 * loadSubscribes, whose callback either replaces or appends the adapter data and stores the next
 * page number the server returns. A shared loading flag drops new requests while one is in flight,
 * and a next page of -1 turns load-more off.
 */
package com.tortenex.gamecenter.view.subscribe;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class SubscribeListActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

	@Bind(R.id.rv_subscribe_list)
	XRecyclerView mRvSubscribeList;

	private final int                 refreshMode = 0;
	private final int                 loadMoreMode = 1;
	/**
	 * Holds the next page to request, as returned by the last successful response; -1 means the
	 * list has no further pages.
	 */
	private              int          page         = 1;
	private              LinearLayoutManager layoutManager;
	/**
	 * Set before each request and cleared in both callbacks; while it is true, loadSubscribes
	 * ignores calls, so a refresh started during a load-more is dropped rather than queued.
	 */
	private              boolean              loading;
	private              SubscribeListAdapter adapter;
	private LoadPageController loadingHelper;

	public static Intent newIntent(Context context) {
		Intent intent = new Intent(context, SubscribeListActivity.class);
		return intent;
	}


	@Override
	protected void initDialogs() {

	}

	@Override
	protected void initData() {
		// Must run before initRecyclerView, because that method dereferences mRvSubscribeList.
		ButterKnife.bind(this);
		initRecyclerView();
		loadSubscribes(1, refreshMode);
	}

	private void initRecyclerView() {
		layoutManager = new LinearLayoutManager(this);
		mRvSubscribeList.setLayoutManager(layoutManager);
		adapter = new SubscribeListAdapter(this);
		mRvSubscribeList.setAdapter(adapter);
		mRvSubscribeList.setLoadingListener(this);
		loadingHelper = new LoadPageController(mRvSubscribeList);
		loadingHelper.showLoading();
	}

	private void loadSubscribes(final int pageNum, final int mode) {
		if (!loading) {
			loading = true;
			NetService.getInstance(this)
					.getSubscribeList(App.getUserInfo().getUid(), pageNum, new ResponseCallBack<List<SubscribeBean>>() {
						@Override
						public boolean isActive() {
							return active;
						}

						@Override
						public void onSuccess(int nextPage, List<SubscribeBean> subscribes) {
							loadingHelper.hide();
							loading = false;
							page = nextPage;
							// a next page of -1 means there is nothing more to load
							if (page == -1) {
								mRvSubscribeList.setLoadingMoreEnabled(false);
							} else {
								mRvSubscribeList.setLoadingMoreEnabled(true);
							}
							// A refresh replaces the whole list with the first page, while a
							// load-more appends to what is already shown.
							if (mode == refreshMode) {
								adapter.setSubscribes(subscribes);
							} else {
								adapter.addSubscribes(subscribes);
							}
							if (mode == refreshMode) {
								mRvSubscribeList.refreshComplete();
							} else {
								mRvSubscribeList.loadMoreComplete();
							}
						}

						@Override
						public void onError(int code, String message, Throwable throwable) {
							loading = false;
							if (mode == refreshMode) {
								mRvSubscribeList.refreshComplete();
							} else {
								mRvSubscribeList.loadMoreComplete();
							}
							// The error overlay with a retry appears when the code is 1, or when a
							// refresh fails on an empty list; a failed load-more over existing
							// items only stops the footer spinner.
							if (1 == code || (mode == refreshMode && adapter.getItemCount() == 0)) {
								ToastHelper.showToast(SubscribeListActivity.this, message);
								loadingHelper.showError(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Retry shows the loading overlay again and restarts from
										// page 1 through onRefresh.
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
		return R.layout.activity_subscribe_list;
	}

	@OnClick(R.id.tv_right)
	public void onViewClicked() {
		startActivity(MySubscribeListActivity.createIntent(this));
	}



	@Override
	public void onRefresh() {
		// Re-enables load-more before restarting at page 1, since a previous -1 page may have
		// turned it off.
		mRvSubscribeList.setLoadingMoreEnabled(true);
		loadSubscribes(1, refreshMode);
	}

	@Override
	public void onLoadMore() {
		// For example, if page 1 returned a next page of 2, this requests page 2; once the server
		// has returned -1, it only disables load-more and shows a toast.
		if (page != -1) {
			loadSubscribes(page, loadMoreMode);
		} else {
			mRvSubscribeList.setLoadingMoreEnabled(false);
			ToastHelper.showToast(this, "没有更多了");
		}
	}
}
