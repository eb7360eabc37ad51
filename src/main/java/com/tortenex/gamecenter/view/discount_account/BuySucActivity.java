/*
 * Confirms a coupon purchase by naming the coupon, then offers two actions: going home, or opening
 * or downloading the game. createIntent packs the coupon name, game id and package into extras.
 * initDialogs reads them back and must run before initData, which uses them. The open-game click
 * checks its own label to pick its action, so the label and the action always match.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;

public class BuySucActivity extends CommonToolbarActivity {

	@Bind(R.id.tips) TextView mTips;
	@Bind(R.id.back_home) TextView mBackHome;
	@Bind(R.id.open_game) TextView mOpenGame;

	private String couponName;
	private String gameId;
	private DownloadManager downloadManager;
	private String pkg;

	/**
	 * These extra keys must match the ones initDialogs reads.
	 */
	public static Intent createIntent(Context context, String couponName, String gameId, String pkg) {
		Intent intent = new Intent(context, BuySucActivity.class);
		intent.putExtra("coupon_name", couponName);
		intent.putExtra("game_id", gameId);
		intent.putExtra("pkg", pkg);
		return  intent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_buy_suc;
	}

	@Override
	protected void initDialogs() {
		couponName = getIntent().getStringExtra("coupon_name");
		gameId = getIntent().getStringExtra("game_id");
		pkg = getIntent().getStringExtra("pkg");
		downloadManager = DownloadManager.getInstance(this);
	}

	@Override
	protected void initData() {
		ButterKnife.bind(this);
		mTips.setText("您已成功购买"+couponName+"，请下载游戏使用！");

		mBackHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BuySucActivity.this, Main2Activity.class);
				startActivity(intent);
				finish();
			}
		});

		// The label is chosen once, when the screen is set up, and is not refreshed if the
		// download state changes while the screen is open.
		int status = downloadManager.getDownloadStatus(gameId, pkg);
		// 3841 is the status in which the game can be opened
		if (status == 3841) {
			mOpenGame.setText("打开游戏");
		} else {
			mOpenGame.setText("下载游戏");
		}

		mOpenGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str = mOpenGame.getText().toString();
				// This matches the open-game label set above, which begins with "打开". The download
				// label leads to the game detail page instead.
				if (str.startsWith("打开")) {
					// With no package name there is nothing to launch, but the screen still
					// finishes.
					if (!TextUtils.isEmpty(pkg)) {
						DownloadManager.getInstance(BuySucActivity.this).launchApp(pkg);
					}
				} else {
					startActivity(GameDetailActivity.createIntent(BuySucActivity.this, gameId));
				}
				finish();
			}
		});
	}
}
