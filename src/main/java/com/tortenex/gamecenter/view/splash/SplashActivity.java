/*
 * Shows a full-screen splash that, half a second after creation or after the cancel button is
 * tapped, opens the guide screen or the main screen and then finishes itself. A network request
 * meanwhile refreshes the app-wide update flag, and navigation does not wait for it. One reusable
 * Runnable holds the chosen action and extra. Each scheduling call removes any pending run first,
 * so only one navigation fires. Key presses are consumed while the splash is showing.
 */
package com.tortenex.gamecenter.view.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.DownloadStateBean;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.guide.GuideActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;

public class SplashActivity extends Activity {

	private SplashActivity activity;
	private Handler handler;
	private SplashNavigator navigator;
	boolean running = false;
	@Bind(R.id.splash_img)
	ImageView splash_img;
	@Bind(R.id.cancel_btn)
	TextView cancel_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		navigator = new SplashNavigator();
		running = true;
		/********************************************************* 设置全屏 *********************************************************/
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature and the fullscreen flag are applied before setContentView, because
		// Android rejects window feature requests made after the content is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		activity = this;
		setContentView(R.layout.activity_splash);
		ButterKnife.bind(this);
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping replaces the pending run rather than adding one, so repeated taps
				// restart the 500 ms wait instead of navigating twice.
				scheduleNavigation(0, "-1", 500);
			}
		});
		splash_img.setEnabled(false);
		startSplash();

	}

	protected void startSplash() {
		// The request is fired and not awaited, so the update flag may still be unset when the
		// next screen opens if the reply takes longer than 500 ms.
		fetchDownloadState();
		scheduleNavigation(0, "-1", 500);
	}

	private void fetchDownloadState() {
		NetService.getInstance(this).checkDownloadOpen(new ResponseCallBack<DownloadStateBean>() {
			@Override
			public boolean isActive() {
				return true;
			}

			@Override
			public void onSuccess(int page, DownloadStateBean downloadStateBean) {
				App.setUpdateChecking(downloadStateBean.isApp_state());
			}

			@Override
			public void onError(int code, String msg, Throwable e) {

			}
		});
	}

	private void scheduleNavigation(int action, String extra, long delay) {
		// The pending post is removed before configure, so the queued runnable never runs with
		// fields that are only partly updated.
		handler.removeCallbacks(navigator);
		navigator.configure(action, extra);
		handler.postDelayed(navigator, delay);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 屏蔽物理返回键
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		running = false;
	}

	public class SplashNavigator implements Runnable {

		public void configure(int action, String extra) {
			this.action = action;
			this.extra = extra;
		}

		public String extra;
		public int action;

		@Override
		public void run() {
			// Action 0 opens the guide when settings changed, first resetting four introduction
			// flags so they show again; otherwise it opens main tab 0. Actions 1 and 2 open main
			// with that index. Any other value starts nothing.
			switch (action) {
				case 0:
					if (App.hasSettingChanged()) {
						AppPreferences preferences = AppPreferences.getInstance(SplashActivity.this);
						preferences.setBtGameIntroductionShow(true);
						preferences.setWelfareGameIntroductionShow(true);
						preferences.setRecycleGameIntroductionShow(true);
						preferences.setDiscountAccountIntroductionShow(true);
						startActivity(new Intent(SplashActivity.this, GuideActivity.class));
					} else {
						startActivity(Main2Activity.newIntent(
								SplashActivity.this, 0, extra));
					}
					break;
				case 1:
					startActivity(Main2Activity.newIntent(
							SplashActivity.this, 1, extra));
					break;
				case 2:
					startActivity(Main2Activity.newIntent(
							SplashActivity.this, 2, extra));
					break;
			}
			// finish runs after every branch, including an unmatched action.
			finish();
		}
	}
}
