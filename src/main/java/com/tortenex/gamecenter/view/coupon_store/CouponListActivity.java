/*
 * Lists the coupons for one game, whose id comes in the intent built by newIntent, in a
 * pull-to-refresh list. initData wires up the list and adapter, shows a loading state and, when a
 * game id is present, calls loadCoupons; each pull-to-refresh repeats the same request. A
 * successful reply feeds the game info and coupon array to the adapter and keeps the array in
 * coupons, which gates item clicks. Tapping a row opens CouponDetailActivity, while the adapter's
 * buy callback opens the pay screen or a login prompt.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CouponListBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon_store.adapter.CouponAdapter;
import com.tortenex.gamecenter.view.login.LoginHelper;

import java.util.List;

public class CouponListActivity extends LoginCommonToolbarActivity implements XListView.OnXListViewListener, CouponAdapter.OnCouponBuyListener {

	private final static String EXTRA_GAME_ID = "game_id";
	@Bind(R.id.coupon_list)
	XListView couponList;
	private CouponAdapter couponAdapter;
	private String gameId;
	private LoadPageController loadingHelper;
	/**
	 * Holds this activity so the inner listeners can pass it as a Context.
	 */
	private CouponListActivity activity;
	private LoginHelper loginNavigator;
	private List<CouponListBean.CouponArrBean> coupons;

	/**
	 * Builds the intent this screen expects; initData reads gameId back with the same key.
	 */
	public static Intent newIntent(Context context, String gameId) {
		Intent intent = new Intent(context, CouponListActivity.class);
		intent.putExtra(EXTRA_GAME_ID, gameId);
		return intent;
	}

	@Override
	protected void initDialogs() {
		activity = this;
		loginNavigator = new LoginHelper();
	}

	@Override
	protected void initData() {
		ButterKnife.bind(this);
		// Only pull-to-refresh is on; paging and auto loading are off, which is why onLoadMore
		// does nothing.
		couponList.setPullRefreshEnable(true);
		couponList.setPullLoadEnable(false);
		couponList.setAutoLoadEnable(false);
		couponList.setXListViewListener(this);
		couponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clicks before the first successful load do nothing; the coupon is read from the
				// row view's tag under R.id.cost_price, and rows without such a tag are ignored.
				if (coupons != null) {
					Object tag = view.getTag(R.id.cost_price);
					if (tag instanceof CouponListBean.CouponArrBean) {
						CouponListBean.CouponArrBean coupon = (CouponListBean.CouponArrBean) tag;
						Intent intent = new Intent(activity, CouponDetailActivity.class);
						// "coupon_id" is the key CouponDetailActivity reads its id from.
						intent.putExtra("coupon_id", coupon.getCoupon_id());
						startActivity(intent);
					}
				}
			}
		});
		couponAdapter = new CouponAdapter(this);
		couponList.setAdapter(couponAdapter);
		loadingHelper = new LoadPageController(couponList);
		loadingHelper.showLoading();
		gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
		// With no game id, only a toast is shown and no request is made.
		if (gameId == null) {
			ToastHelper.showToast(this, "未知错误");
		} else {
			// The game id "tong_yong" turns on the adapter's common-icon option before the data
			// arrives.
			if (TextUtils.equals("tong_yong", gameId)) {
				couponAdapter.setShowCommonIcon(true);
			}
			loadCoupons();
		}

	}

	private void loadCoupons() {
		NetService.getInstance(this)
				.getCouponListByGameId(gameId, new ResponseCallBack<CouponListBean>() {
					@Override
					public boolean isActive() {
						return active;
					}

					@Override
					public void onSuccess(int code, CouponListBean bean) {
						// The refresh indicator is stopped in both callbacks, so a pull-to-refresh
						// ends whichever way the request turns out.
						couponList.stopRefresh();
						loadingHelper.hide();
						coupons = bean.getCoupon_arr();
						couponAdapter.setData(bean.getGame_info(), bean.getCoupon_arr());
					}

					@Override
					public void onError(int code, String message, Throwable error) {
						couponList.stopRefresh();
						ToastHelper.showToast(activity, message);
						// Code 1 shows an error view whose click shows loading again and retries;
						// other codes just hide the loading view after the toast.
						if (1 == code) {
							loadingHelper.showError(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									loadingHelper.showLoading();
									loadCoupons();
								}
							});
						} else {
							loadingHelper.hide();
						}
					}
				});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_coupon_list2;
	}

	@Override
	public void onRefresh() {
		loadCoupons();
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * v is the coupon whose buy control was used; the App.isInitialized check decides between a
	 * login prompt and the pay screen.
	 */
	@Override
	public void onBuy(CouponListBean.CouponArrBean v) {
		if (!App.isInitialized()) {
			loginNavigator.promptLogin(this);
		} else {
			startActivity(CouponStorePayActivity.createIntent(this, v.getReal_price(), v.getRactual_price(),
					v.getCoin_price(), v.getGood_name(), v.getGood_desc(), v.getCoupon_id()));
		}
	}

	@Override
	public void onUserLoggedIn() {

	}
}
