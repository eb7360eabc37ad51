/*
 * Shows one game's subscribe page: it loads the game's subscribe info for the current user, fills
 * the header, gift, discount, button, coupon grid and privilege list from it, and routes clicks to
 * a subscribe dialog, a privilege dialog or other screens. appId comes from the launching intent
 * in initDialogs. initData binds views, builds the dialogs and adapters, shows the loading state
 * and starts loadSubscribeInfo. A successful load stores subscribeInfo, starts loadBenefits with
 * the game id and calls updateViews, and the click handlers then read subscribeInfo. onSubscribed,
 * the SubscribeDialog listener method, moves the button to the reserved state without reloading.
 */
package com.tortenex.gamecenter.view.subscribe;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.BenefitsBean;
import com.tortenex.gamecenter.bean.GamePrivilegeBean;
import com.tortenex.gamecenter.bean.SubscribeInfoBean;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.detail.TaskActivity;
import com.tortenex.gamecenter.view.detail.dialog.PrivilegeDialog;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;
import com.tortenex.gamecenter.view.level.VipShowActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.rebate.RebateActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.recycle.RecycleGamesActivity;
import com.tortenex.gamecenter.view.subscribe.adapter.SubscribeDialogAdapter;
import com.tortenex.gamecenter.view.subscribe.adapter.SubscribePrivilegeAdapter;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribeDialog;

import java.util.List;

public class SubscribeActivity extends CommonToolbarActivity implements View.OnClickListener, PrivilegeDialog.OnPrivilegeConfirmListener, SubscribeDialog.SubscribeListener {
	@Bind(R.id.iv_icon)
	ImageView  ivIcon;
	@Bind(R.id.tv_game_name)
	TextView   tvGameName;
	@Bind(R.id.tv_discount)
	TextView   tvDiscount;
	@Bind(R.id.rl_game_name)
	RelativeLayout rlGameName;
	@Bind(R.id.tv_time)
	TextView   tvTime;
	@Bind(R.id.tv_count)
	TextView   tvCount;
	@Bind(R.id.tv_button)
	TextView   tvButton;
	@Bind(R.id.ll_gift)
	LinearLayout llGift;
	@Bind(R.id.tv_gift)
	TextView   tvGift;
	@Bind(R.id.rv_privileges)
	RecyclerView rvPrivileges;
	@Bind(R.id.rv_coupon)
	RecyclerView rvCoupon;
	@Bind(R.id.scroll_view)
	NestedScrollView scrollView;

	private SubscribeDialog      subscribeDialog;
	private PrivilegeDialog      privilegeDialog;
	private LoadPageController   loadingHelper;
	private SubscribePrivilegeAdapter privilegeAdapter;
	private SubscribeDialogAdapter couponAdapter;

	/**
	 * Null until the first successful getSubscribe response; updateViews and the click paths read
	 * the game data through it.
	 */
	private SubscribeInfoBean subscribeInfo;
	/**
	 * Set only by a successful getBenefits call; it is passed to the privilege dialog for type 5
	 * items.
	 */
	private List<BenefitsBean> benefits;
	/**
	 * Each flag blocks a second request of its kind while one is in flight. A blocked call is
	 * dropped, not queued, and the flag is cleared on both success and error.
	 */
	private boolean requesting        = false;
	private boolean requestingBenefit = false;


	private String appId;

	@Override
	protected void initDialogs() {
		showElevation = false;
		// appId is used by the SubscribeDialog built in initData and by the requests and intents
		// below, so it has to be read before initData runs.
		appId = getIntent().getStringExtra("app_id");
	}


	@Override
	protected void initData() {
		// Binding comes first because every following line uses bound views. The coupon grid is
		// three columns wide and the privilege list scrolls horizontally.
		ButterKnife.bind(this);
		subscribeDialog = new SubscribeDialog(this, this, appId);
		privilegeDialog = new PrivilegeDialog(this, this);
		couponAdapter = new SubscribeDialogAdapter();
		rvCoupon.setLayoutManager(new GridLayoutManager(this, 3));
		rvCoupon.setAdapter(couponAdapter);
		privilegeAdapter = new SubscribePrivilegeAdapter(this, this);
		rvPrivileges.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rvPrivileges.setAdapter(privilegeAdapter);
		loadingHelper = new LoadPageController(scrollView);
		loadingHelper.showLoading();
		loadSubscribeInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_subscribe;
	}

	@Override
	protected void onDestroy() {
		// Dialogs that are still showing are dismissed before the activity goes away, so none
		// stays attached to a destroyed window.
		if (subscribeDialog != null && subscribeDialog.isShowing()) {
			subscribeDialog.dismiss();
		}
		if (privilegeDialog != null && privilegeDialog.isShowing()) {
			privilegeDialog.dismiss();
		}
		super.onDestroy();
	}

	private void loadSubscribeInfo() {
		if (!requesting) {
			requesting = true;
			NetService.getInstance(this)
					.getSubscribe(App.getUserInfo().getUid(), appId, new ResponseCallBack<SubscribeInfoBean>() {
						@Override
						public boolean isActive() {
							return active;
						}

						@Override
						public void onSuccess(int code, SubscribeInfoBean bean) {
							requesting = false;
							loadingHelper.hide();
							subscribeInfo = bean;
							// Benefits are requested with the game id from this response, not
							// appId, so they can only be fetched after the subscribe info arrives.
							// updateViews does not wait for them.
							loadBenefits(bean.getGame_arr().getGame_id());
							updateViews();
						}

						@Override
						public void onError(int code, String message, Throwable throwable) {
							requesting = false;
							// The error page's retry shows loading again and reruns this request.
							// requesting is already false at this point, so the retry is not
							// blocked.
							loadingHelper.showError(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									loadingHelper.showLoading();
									loadSubscribeInfo();
								}
							});
						}
					});
		}
	}

	private void loadBenefits(String gameId) {
		if (!requestingBenefit) {
			requestingBenefit = true;
			NetService.getInstance(this)
					.getBenefits(gameId, new ResponseCallBack<List<BenefitsBean>>() {
						@Override
						public boolean isActive() {
							return active;
						}

						@Override
						public void onSuccess(int code, List<BenefitsBean> content) {
							requestingBenefit = false;
							SubscribeActivity.this.benefits = content;
						}

						@Override
						public void onError(int code, String message, Throwable throwable) {
							// A failed benefits load leaves benefits unchanged, so a later type 5
							// privilege dialog gets whatever the last success stored, or null.
							requestingBenefit = false;
						}
					});
		}
	}

	private void updateViews() {
		// Only the icon load depends on active; the text, button and adapters below are updated
		// either way.
		if (active) {
			Glide.with(this)
					.load(subscribeInfo.getGame_arr().getIcon())
					.asBitmap()
					.transform(new BitmapTransformation[]{new RoundedCornerTransformation(this)})
					.into(ivIcon);
		}
		tvGameName.setText(subscribeInfo.getGame_arr().getGame_name());
		tvTime.setText(subscribeInfo.getGame_arr().getInfo());
		// The reservation count is wrapped in a pink font tag and rendered through Html.fromHtml,
		// so only the number is coloured.
		tvCount.setText(Html.fromHtml("已有<font color='#ff7e99'>" + subscribeInfo.getGame_arr().getOrder_user_num() + "</font>人预约"));
		// An empty or null grab info hides the gift row with GONE, which also removes its space.
		if (TextUtils.isEmpty(subscribeInfo.getGame_arr().getGrab_info())) {
			llGift.setVisibility(View.GONE);
		} else {
			llGift.setVisibility(View.VISIBLE);
			tvGift.setText(subscribeInfo.getGame_arr().getGrab_info());
		}
		// The discount takes priority over bt_ratio. For example, a discount of "8.5" is shown as
		// "8.5折", while a ratio is shown unchanged. With neither value, the label goes INVISIBLE
		// and keeps its space in the layout.
		if (!TextUtils.isEmpty(subscribeInfo.getGame_arr().getDiscount())) {
			tvDiscount.setText(subscribeInfo.getGame_arr().getDiscount() + "折");
			tvDiscount.setVisibility(View.VISIBLE);
		} else if (!TextUtils.isEmpty(subscribeInfo.getGame_arr().getBt_ratio())) {
			tvDiscount.setText(subscribeInfo.getGame_arr().getBt_ratio());
			tvDiscount.setVisibility(View.VISIBLE);
		} else {
			tvDiscount.setVisibility(View.INVISIBLE);
		}
		// States 1 to 3 use the pink solid button with white text, and states 4 and 5 use coloured
		// text on a transparent background. Any other value leaves the button as it was.
		switch (subscribeInfo.getGame_arr().getHas_reserved()) {
			case 1:
				tvButton.setText("预约");
				tvButton.setTextColor(Color.WHITE);
				tvButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
				break;
			case 2:
				tvButton.setText("送首充");
				tvButton.setTextColor(Color.WHITE);
				tvButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
				break;
			case 3:
				tvButton.setText("赚首充");
				tvButton.setTextColor(Color.WHITE);
				tvButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
				break;
			case 4:
				tvButton.setText("已预约");
				tvButton.setTextColor(Color.parseColor("#FF7E99"));
				tvButton.setBackgroundColor(Color.parseColor("#00000000"));
				break;
			case 5:
				tvButton.setText("已结束");
				tvButton.setTextColor(Color.parseColor("#999999"));
				tvButton.setBackgroundColor(Color.parseColor("#00000000"));
				break;
		}

		couponAdapter.setCoupons(subscribeInfo.getCoupons());
		privilegeAdapter.setPrivileges(subscribeInfo.getPrivileges());
	}

	@Override
	public void onSubscribed() {
		// The state is written back into subscribeInfo as 4, so the next tap on tv_button falls
		// outside case 1 and no longer opens the dialog. The styling matches case 4 of
		// updateViews.
		subscribeInfo.getGame_arr().setHas_reserved(4);
		tvButton.setText("已预约");
		tvButton.setTextColor(Color.parseColor("#FF7E99"));
		tvButton.setBackgroundColor(Color.parseColor("#00000000"));
	}


	@OnClick({R.id.tv_button, R.id.tv_go_to_detail})
	public void onViewClicked(View view) {
		// A user who is not logged in is prompted to log in, and nothing else happens for either
		// view.
		if (!App.isInitialized()) {
			new LoginHelper().promptLogin(this);
			return;
		}
		switch (view.getId()) {
			case R.id.tv_button:
				// only a game that can still be reserved opens the subscribe dialog
				switch (subscribeInfo.getGame_arr().getHas_reserved()) {
					case 1:
						subscribeDialog.show();
						break;
				}
				break;
			case R.id.tv_go_to_detail:
				startActivity(GameDetailActivity.createIntent(this, subscribeInfo.getGame_arr().getGame_id()));
				break;
		}
	}

	@Override
	public void onClick(View v) {
		if (!App.isInitialized()) {
			new LoginHelper().promptLogin(this);
		}else {
			// The clicked view's tag is read as an Integer position into subscribeInfo's privilege
			// list, the same list handed to privilegeAdapter.
			GamePrivilegeBean bean = subscribeInfo.getPrivileges().get((Integer) v.getTag());
			// When the preferences say this type's dialog should show, it is shown with benefits
			// for type 5 and with null otherwise. When they don't, the type goes straight to
			// onPrivilegeConfirmed.
			if (AppPreferences.getInstance(this).isGamePrivilegeDialogNeedShow(bean.getType())) {
				if (bean.getType() == 5) {
					privilegeDialog.showPrivilege(bean, benefits);
				} else {
					privilegeDialog.showPrivilege(bean, null);
				}
			} else {
				onPrivilegeConfirmed(bean.getType());
			}
		}
	}

	@Override
	public void onPrivilegeConfirmed(int type) {
		// Each privilege type opens its own screen or shows a toast; a type outside 0 to 9 does
		// nothing.
		switch (type) {
			case 0:
				startActivity(new Intent(this, Recharge2Activity.class));
				break;
			case 1:
				// A level id above 9 opens the VIP screen: level 10 opens it, while level 9 only
				// gets the toast.
				if (App.getLevelInfo().getLevel_id() > 9) {
					startActivity(VipShowActivity.newIntent(this));
				} else {
					ToastHelper.showToast(this, "用户等级达【黄金】及以上，可解锁1对1的VIP优质服务。");
				}
				break;
			case 2:
				startActivity(TaskActivity.getStartIntent(this, appId, subscribeInfo.getGame_arr().getGame_id(), subscribeInfo.getGame_arr().getGame_name(), subscribeInfo.getGame_arr()
						.getGame_pkg()));
				break;
			case 3:
				startActivity(DiscountAccountDetailActivity.createIntent(this, appId));
				break;
			case 4:
				startActivity(GiftDetailActivity.createIntent(this, subscribeInfo.getGame_arr().getGame_id()));
				break;
			case 5:
				startActivity(RebateActivity.createIntent(this, appId, subscribeInfo.getGame_arr().getGame_name()));
				break;
			case 6:
				startActivity(new Intent(this, RecycleGamesActivity.class));
				break;
			case 7:
				startActivity(CouponListActivity.newIntent(this, subscribeInfo.getGame_arr().getGame_id()));
				break;
			case 8:
				ToastHelper.showToast(this, "已在预约申请页面");
				break;
			case 9:
				// This TaskActivity is the one in the level package, not the detail TaskActivity
				// used for type 2.
				startActivity(com.tortenex.gamecenter.view.level.TaskActivity.createIntent(this));
				break;
		}
	}
}
