/*
 * Shows one game's discount-account offer and starts payment for the chosen coupon. initDialogs
 * reads the app id, and initData shows a loading state and calls loadDetail. Its callback fills
 * the header, preselects the first coupon and gives the list to the adapter. Later choices arrive
 * through onCouponSelected. Both paths go through updateSelectedCoupon, which keeps selectedCoupon
 * and the price label in step. The buy button checks login and selection, asks the server to
 * validate, and then opens PayWayActivity.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.ItemDecoration.DividerItemDecoration;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.DiscountAccountDetailBean;
import com.tortenex.gamecenter.custom_view.MessageDialog;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.discount_account.adapter.DiscountAccountDetailAdapter;
import com.tortenex.gamecenter.view.login.LoginHelper;

public class DiscountAccountDetailActivity extends LoginCommonToolbarActivity implements DiscountAccountDetailAdapter.CouponSelectListener {

	private String sourceTag;
	private String appId;
	/**
	 * Stops loadDetail from starting a second request while one is in flight. Both callbacks clear
	 * it.
	 */
	private boolean loading = false;
	private DiscountAccountDetailAdapter couponAdapter;
	/**
	 * Stays null until a detail arrives with at least one coupon, and the buy button refuses to
	 * proceed while it is null.
	 */
	private DiscountAccountDetailBean.CouponListBean selectedCoupon;
	@Bind(R.id.iv_icon) ImageView mIvIcon;
	@Bind(R.id.tv_gamename) TextView mTvGamename;
	@Bind(R.id.iv_fight_alone) ImageView ivFightAlone;
	@Bind(R.id.next_discount_tip) TextView mNextDiscountTip;
	@Bind(R.id.tv_category) TextView mTvCategory;
	@Bind(R.id.bottom_layout) RelativeLayout bottomLayout;
	@Bind(R.id.discount_account_list) RecyclerView mDiscountAccountList;
	@Bind(R.id.pay_money_tv) TextView mPayMoneyTv;
	@Bind(R.id.buy_btn) TextView mBuyBtn;
	@Bind(R.id.scroll_view) NestedScrollView mScrollView;
	@Bind(R.id.tv_choose) TextView tvChoose;
	private LoadPageController loadingLayout;
	private DiscountAccountDetailActivity self;
	private LoginHelper loginHelper;
	private DiscountAccountDetailBean.GameInfoBean gameInfo;
	@Bind(R.id.rl_content) RelativeLayout rlContent;
	/**
	 * Limits the show event to one report per activity instance, even when a retry reloads the
	 * detail.
	 */
	private boolean statsReported = false;

	public static Intent createIntent(Context context, String appId) {
		Intent intent = new Intent(context, DiscountAccountDetailActivity.class);
		intent.putExtra("appId", appId);
		return intent;
	}

	@Override
	protected void initDialogs() {
		self = this;
		appId = getIntent().getStringExtra("appId");
		loginHelper = new LoginHelper();
	}

	@Override
	protected void initData() {
		ButterKnife.bind(this);
		loadingLayout = new LoadPageController(mScrollView);
		loadingLayout.showLoading();
		couponAdapter = new DiscountAccountDetailAdapter();
		couponAdapter.setCouponSelectListener(this);
		mDiscountAccountList.setLayoutManager(new LinearLayoutManager(this));
		mDiscountAccountList.addItemDecoration(new DividerItemDecoration(this, 1, 1, R.color.line, false, true));
		mDiscountAccountList.setAdapter(couponAdapter);
		loadDetail();
		mBuyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Login is checked first, then a selection, and only then is the server asked to
				// validate this user against appId.
				if (!App.isInitialized()) {
					ToastHelper.showToast(self, "请先登录");
					loginHelper.promptLogin(self);
				} else if(selectedCoupon == null) {
					ToastHelper.showToast(self, "您还未选择购买项");
				} else {
					NetService.getInstance(self).validate(App.getUserInfo().getUid(), appId, new ResponseCallBack() {

						// The chosen coupon's sale money, goods id and name go to the
						// payment-method screen, along with the loaded game's id and package. The
						// response body itself is not used.
						@Override
						public void onSuccess(int statusCode, Object response) {
							//跳转支付方式
							startActivity(PayWayActivity.newIntent(self, selectedCoupon.getSale_money(),
									selectedCoupon.getGoods_id(), selectedCoupon.getCoupon_name(), gameInfo.getGame_id(),
									gameInfo.getPkg()));
						}

						// The server's message is shown in a dialog, and the user stays on this
						// screen.
						@Override
						public void onError(int errorCode, String msg, Throwable e) {
							//显示错误信息
							showMessage(msg);
						}

						@Override
						public boolean isActive() {
							return active;
						}
					});
				}
			}
		});
	}

	private void loadDetail() {
		// A call made while loading is true does nothing, so repeated retries cannot stack
		// requests.
		if (!loading) {
			loading = true;
			NetService.getInstance(this).getDiscountAccountDetail(appId, new ResponseCallBack<DiscountAccountDetailBean>() {
				@Override
				public void onSuccess(int statusCode, DiscountAccountDetailBean response) {
					loading = false;
					loadingLayout.hide();
					gameInfo = response.getGame_info();
					titleText.setText(response.getGame_info().getGame_name());
					mTvGamename.setText(response.getGame_info().getGame_name());
					if (active) {
						Glide.with(self)
								.load(response.getGame_info().getIcon())
								.asBitmap()
								.placeholder(R.drawable.default_icon)
								.into(mIvIcon);
					}
					mTvCategory.setText(response.getGame_info().getGame_desc());
					// The discount value gets 折 appended, so 8.5 is shown as "8.5折".
					mNextDiscountTip.setText(response.getGame_info().getXu_discount() + "折");

					// With a non-empty list, the first coupon is flagged as selected before the
					// list reaches the adapter. The price label then reads "应付：30元" for a sale
					// money of 30. With an empty or null list, selectedCoupon is left as it was.
					if (response != null && response.getCoupon_list() != null && response.getCoupon_list().size() > 0) {
						response.getCoupon_list().get(0).setSelect(true);
						updateSelectedCoupon(response.getCoupon_list().get(0));
						tvChoose.setText("选择购买规格");
					} else {
						tvChoose.setText("暂无上架商品");
					}
					couponAdapter.setCoupons(response.getCoupon_list());
					if (response.getGame_info().isHas_fight_alone()) {
						ivFightAlone.setVisibility(View.VISIBLE);
					} else {
						ivFightAlone.setVisibility(View.GONE);
					}

					if (!statsReported) {
						statsReported = true;
						Analytics.trackDiscountAccountShow(DiscountAccountDetailActivity.this, gameInfo.getGame_name(), sourceTag);
					}
				}

				@Override
				public void onError(int errorCode, String msg, Throwable e) {
					loading = false;
					// Only error code 1 offers a retry, which shows loading again and calls
					// loadDetail. Any other error just hides the loading state.
					if (1 == errorCode) {
						loadingLayout.showError(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadingLayout.showLoading();
								loadDetail();
							}
						});
					} else {
						loadingLayout.hide();
					}
				}

				@Override
				public boolean isActive() {
					return active;
				}
			});
		}
	}
	@Override
	public void onUserLoggedIn() {

	}

	@Override
	public void onCouponSelected(DiscountAccountDetailBean.CouponListBean coupon) {
		updateSelectedCoupon(coupon);
	}

	/**
	 * This is the only place selectedCoupon changes, so the price label always shows the coupon a
	 * buy would use.
	 */
	private void updateSelectedCoupon(DiscountAccountDetailBean.CouponListBean coupon) {
		mPayMoneyTv.setText("应付：" + coupon.getSale_money() + "元");
		selectedCoupon = coupon;
	}

	private void showMessage(String msg) {
		MessageDialog messageDialog = new MessageDialog(this);
		messageDialog.setMessage(msg);
		messageDialog.show();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_discount_account_detail;
	}

	/**
	 * The binder forwards taps on these two views here. The early return ignores taps made before
	 * the detail has loaded, since both targets need ids from gameInfo.
	 */
	@OnClick({R.id.rl_content, R.id.iv_fight_alone})
	public void onViewClicked(View view) {
		if (gameInfo == null) {
			return;
		}
		switch (view.getId()) {
			case R.id.rl_content:
				startActivity(GameDetailActivity.createIntent(this, gameInfo.getGame_id()));
				break;
			case R.id.iv_fight_alone:
				startActivity(FightAloneActivity.createIntent(this, gameInfo.getApp_id(), gameInfo.getGame_id()));
				break;
		}
	}
}
