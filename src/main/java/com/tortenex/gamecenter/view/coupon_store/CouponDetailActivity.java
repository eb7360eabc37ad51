/*
 * Shows one coupon's details, fetched from the network by the id in the launching intent, and lets
 * the user go on to buy it. couponId is read in initDialogs and must be set before loadDetail
 * sends it. loadDetail swaps the content for a loading indicator and, on success, stores the bean
 * in detail and fills the views; the buy button reads that same detail to build the payment
 * intent, or asks for login first.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CouponDetailBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;

public class CouponDetailActivity extends LoginCommonToolbarActivity implements View.OnClickListener {

	/**
	 * Intent extra key under which the coupon id arrives.
	 */
	private static final String EXTRA_COUPON_ID = "coupon_id";
	@Bind(R.id.iv_icon)
	ImageView ivIcon;
	@Bind(R.id.tv_price)
	TextView tvPrice;
	@Bind(R.id.tv_content)
	TextView tvContent;
	@Bind(R.id.tv_percent)
	TextView tvPercent;
	@Bind(R.id.pb_percent)
	ProgressBar pbPercent;
	@Bind(R.id.tv_total)
	TextView tvTotal;
	@Bind(R.id.btn_buy)
	Button btnBuy;
	@Bind(R.id.tv_game)
	TextView tvGame;
	@Bind(R.id.layout_content)
	LinearLayout layoutContent;

	private LoginHelper loginNavigator;
	private String couponId;
	private LoadPageController loadingHelper;
	private CouponDetailBean detail;
	/**
	 * True while a detail request is outstanding; it is set before the request and cleared in both
	 * callbacks, so repeated calls, such as retry taps, are ignored until the reply arrives.
	 */
	private boolean loading = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_coupon_detail;
	}

	@Override
	protected void initDialogs() {
		couponId = getIntent().getStringExtra(EXTRA_COUPON_ID);
		loginNavigator = new LoginHelper();
	}

	@Override
	protected void initData() {
		bindViews();
		loadDetail();
	}

	/**
	 * ButterKnife.bind must run first, since it fills btnBuy and layoutContent, which the next two
	 * lines use.
	 */
	private void bindViews() {
		ButterKnife.bind(this);
		btnBuy.setOnClickListener(this);
		loadingHelper = new LoadPageController(layoutContent);
	}

	@Override
	public void onUserLoggedIn() {

	}

	private void showDetail() {
		tvPrice.setText("￥" + detail.getRactual_price());
		tvContent.setText(detail.getReal_price() + "元 " + detail.getGood_name());
		tvPercent.setText("剩余" + detail.getRemaind_percent());
		// The remaining percent arrives as text such as "40%"; removing the percent sign leaves
		// "40", which parses to 40 for the progress bar.
		pbPercent.setProgress(Integer.parseInt(detail.getRemaind_percent().replace("%", "")));
		// format inserts the actual price into a string resource, and Html.fromHtml renders any
		// markup that resource contains.
		tvTotal.setText(Html.fromHtml(String.format(getString(R.string.text_coupon_total), detail.getRactual_price())));
		tvGame.setText("适用游戏：" + detail.getGame_name());
		// The icon is only loaded while the inherited active flag is true.
		if (active) {
			Glide.with(this).load(detail.getIcon()).asBitmap().transform(new RoundedCornerTransformation(this))
					.placeholder(R.drawable.default_icon).into(ivIcon);
		}
	}

	private void loadDetail() {
		if (!loading) {
			loading = true;
			loadingHelper.showLoading();
			NetService.getInstance(this).getCouponDetail(couponId, new ResponseCallBack<CouponDetailBean>() {
				@Override
				public boolean isActive() {
					return active;
				}

				@Override
				public void onSuccess(int code, CouponDetailBean bean) {
					loading = false;
					loadingHelper.hide();
					detail = bean;
					showDetail();
				}

				@Override
				public void onError(int code, String message, Throwable error) {
					loading = false;
					// Code 1 keeps the screen open with a toast and an error view whose click
					// retries loadDetail; any other error code hides the loading view and closes
					// the activity.
					if (1 == code) {
						ToastHelper.showToast(CouponDetailActivity.this, message);
						loadingHelper.showError(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadDetail();
							}
						});
					} else {
						loadingHelper.hide();
						finish();
					}
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		if (v == btnBuy) {
			// Without an initialized App the user is prompted to log in; otherwise the fields of
			// detail, which is only set after a successful load, are passed to the pay screen.
			if (!App.isInitialized()) {
				loginNavigator.promptLogin(this);
			} else {
				startActivity(CouponStorePayActivity.createIntent(this, detail.getReal_price(), detail.getRactual_price(),
						detail.getCoin_price(), detail.getGood_name(), detail.getGood_desc(), detail.getCoupon_id()));
			}
		}
	}
}
