/*
 * Shows a paged list of welfare games under a header that holds an optional common-coupon card.
 * initData sets up the recycler, adds the header, shows loading and fires two independent
 * requests: loadCommonCoupon fills the card, and loadGames fetches page 0 as a refresh. The
 * response code of loadGames doubles as the next page number, with -1 meaning no more pages;
 * refresh replaces the adapter data and load-more appends to it. The flags loadingCommon and
 * requesting each keep one request of their kind in flight.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.BenefitsGameListBean;
import com.tortenex.gamecenter.bean.CommonCouponBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon_store.adapter.CouponStoreAdapter;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.List;

public class CouponStoreActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

	private CouponStoreAdapter couponStoreAdapter;
	@Bind(R.id.rv_coupon)
	XRecyclerView mRvCoupon;
	private LoadPageController loadingHelper;
	/**
	 * Set from each successful game response and opened by both the header image and the statement
	 * icon; null until the first page arrives.
	 */
	private String welfareUrl;
	private View cardView;
	private TextView gameName;
	private TextView gameDesc;
	private LinearLayout marksLayout;
	private View dividerView;
	@Bind(R.id.iv_statement)
	ImageView ivStatement;
	private CommonCouponBean commonCoupon;
	private boolean loadingCommon = false;
	/**
	 * Page to request on the next load-more, taken from the last successful response code; -1
	 * marks the last page.
	 */
	private int nextPage = 0;
	/**
	 * Type values passed to loadGames to choose between replacing and appending results and which
	 * recycler indicator to end.
	 */
	private final int refreshType = 0;
	private final int loadMoreType = 1;
	/**
	 * True while a game-list request is in flight; onRefresh, onLoadMore and loadGames all skip
	 * their work while it is set.
	 */
	private boolean requesting = false;

	@Override
	protected void initDialogs() {

	}

	@Override
	protected void initData() {

		setupRecycler();
		addHeader();
		loadingHelper.showLoading();
		loadCommonCoupon();
		// The first load asks for page 0, while pull-to-refresh asks for page 1.
		loadGames(0, refreshType);
	}

	private void setupRecycler() {
		ButterKnife.bind(this);
		couponStoreAdapter = new CouponStoreAdapter(this);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mRvCoupon.setLayoutManager(manager);
		mRvCoupon.setAdapter(couponStoreAdapter);
		mRvCoupon.setLoadingListener(this);
		// The loading controller wraps the recycler, so it must be created after ButterKnife.bind
		// sets mRvCoupon.
		loadingHelper = new LoadPageController(mRvCoupon);
		ivStatement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(WebActivity.createIntent(CouponStoreActivity.this, welfareUrl, "福利游戏说明"));
				// Opening the statement also stores a preference that turns off the welfare-game
				// introduction flag; the header image does not.
				AppPreferences.getInstance(CouponStoreActivity.this).setWelfareGameIntroductionShow(false);
			}
		});
	}

	private void addHeader() {
		// The header is inflated without a parent and added as a recycler header, and its child
		// views are kept in fields so the common-coupon reply can fill them later.
		View view = LayoutInflater.from(this).inflate(R.layout.area_layout_coupon_store, null);
		ImageView headImage = (ImageView) view.findViewById(R.id.head_img);
		headImage.setBackgroundResource(R.drawable.benefits_head_img);
		headImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(WebActivity.createIntent(CouponStoreActivity.this, welfareUrl, "福利游戏说明"));
			}
		});

		cardView = view.findViewById(R.id.card_view);
		gameName = (TextView) view.findViewById(R.id.tv_gamename);
		gameDesc = (TextView) view.findViewById(R.id.tv_desc);
		marksLayout = (LinearLayout) view.findViewById(R.id.ll_marks);
		dividerView = view.findViewById(R.id.divider_footer);

		// The card and its button both open the coupon list for the common coupon's game, and do
		// nothing until a common coupon has been loaded.
		cardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (commonCoupon != null) {
					startActivity(CouponListActivity.newIntent(CouponStoreActivity.this, commonCoupon.getGame_id()));
				}
			}
		});
		view.findViewById(R.id.fl_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (commonCoupon != null) {
					startActivity(CouponListActivity.newIntent(CouponStoreActivity.this, commonCoupon.getGame_id()));
				}
			}
		});
		mRvCoupon.addHeaderView(view);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_coupon_store;
	}

	private void loadCommonCoupon() {
		if (!loadingCommon) {
			loadingCommon = true;
			NetService.getInstance(this)
					.getCommonCoupon(App.getUserInfo().getUid(), ChannelUtil.getChannel(this), new ResponseCallBack<CommonCouponBean>() {
						@Override
						public boolean isActive() {
							return active;
						}

						@Override
						public void onSuccess(int code, CommonCouponBean bean) {
							loadingCommon = false;
							commonCoupon = bean;
							// A null bean or one with is_show false hides the card; otherwise
							// name, description and tags are filled and the divider is shown.
							if (commonCoupon != null && commonCoupon.isIs_show()) {
								cardView.setVisibility(View.VISIBLE);
								gameName.setText(commonCoupon.getGame_name());
								gameDesc.setText(commonCoupon.getGame_desc());
								List<CommonCouponBean.TagsBean> tags = commonCoupon.getTags();
								// Clearing first leaves the child count at 0, so the size check
								// passes whenever the tag list is non-empty, and each reply
								// rebuilds the tags instead of stacking them; for example, 3 tags
								// gives 3 > 0 and three mark views are added.
								marksLayout.removeAllViews();
								if (tags != null && tags.size() > marksLayout.getChildCount()) {
									for (CommonCouponBean.TagsBean tag : tags) {
										View markview = LayoutInflater.from(CouponStoreActivity.this).inflate(R.layout.mark_layout, null);
										RoundTextView textView = (RoundTextView) markview.findViewById(R.id.tv_mark);
										textView.setColor(tag.getColor());
										textView.setText(tag.getStr());
										marksLayout.addView(markview);
									}
								}
								dividerView.setVisibility(View.VISIBLE);
							} else {
								cardView.setVisibility(View.GONE);
							}
						}

						@Override
						public void onError(int code, String message, Throwable error) {
							// An error only clears the flag; the card keeps whatever state it
							// already had.
							loadingCommon = false;
						}
					});
		}
	}

	private void loadGames(int page, final int type) {
		if (!requesting) {
			requesting = true;
			NetService.getInstance(this)
					.getCouponStore(App.getUserInfo().getUid(), page, ChannelUtil.getChannel(this), new ResponseCallBack<BenefitsGameListBean>() {
						@Override
						public boolean isActive() {
							return active;
						}

						@Override
						public void onSuccess(int code, BenefitsGameListBean bean) {
							loadingHelper.hide();
							welfareUrl = bean.getWelfare_url();
							requesting = false;
							// For example, a reply with code 3 makes the next load-more ask for
							// page 3, while -1 turns load-more off.
							nextPage = code;
							if (nextPage == -1) {
								mRvCoupon.setLoadingMoreEnabled(false);
							} else {
								mRvCoupon.setLoadingMoreEnabled(true);
							}
							if (type == refreshType) {
								couponStoreAdapter.setData(bean.getWelfare_games());
							} else {
								couponStoreAdapter.appendData(bean.getWelfare_games());
							}
							// Ends the recycler indicator that matches the request type, refresh
							// or load-more.
							if (type == refreshType) {
								mRvCoupon.refreshComplete();
							} else {
								mRvCoupon.loadMoreComplete();
							}

						}

						@Override
						public void onError(int code, String message, Throwable error) {
							requesting = false;
							ToastHelper.showToast(CouponStoreActivity.this, message);
							if (type == refreshType) {
								mRvCoupon.refreshComplete();
							} else {
								mRvCoupon.loadMoreComplete();
							}
							// An error view with retry appears for code 1, or when a refresh fails
							// while the adapter reports no items; retry shows loading again and
							// goes through onRefresh.
							if (1 == code || (type == refreshType && couponStoreAdapter.getItemCount() == 0)) {
								ToastHelper.showToast(CouponStoreActivity.this, message);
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
	public void onRefresh() {
		// Refresh re-enables load-more before asking for page 1, and the returned code then
		// decides whether it stays enabled.
		if (!requesting) {
			mRvCoupon.setLoadingMoreEnabled(true);
			loadGames(1, refreshType);
		}
	}

	@Override
	public void onLoadMore() {
		if (!requesting) {
			// When the last reply marked the end, load-more is turned off and a toast is shown
			// instead of sending a request.
			if (nextPage != -1) {
				loadGames(nextPage, loadMoreType);
			} else {
				mRvCoupon.setLoadingMoreEnabled(false);
				ToastHelper.showToast(CouponStoreActivity.this, "没有更多了");

			}
		}
	}
}
