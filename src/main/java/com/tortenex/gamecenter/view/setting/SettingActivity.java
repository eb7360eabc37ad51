/*
 * Settings screen that mirrors two stored switches, push and auto-install, and offers About and
 * logout entries. initData reads the preferences object that initDialogs fetches, so it relies on
 * the base class calling initDialogs first. Each switch change is written straight to preferences.
 * Turning push on or off also resumes or pauses delivery through the Xiaomi push client.
 */
package com.tortenex.gamecenter.view.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.view.about.AboutActivity;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 设置：推送开关、下载完成自动安装、关于、退出登录
 */
public class SettingActivity extends CommonToolbarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private AppPreferences preferences;
    private CompoundButton swPush;
    private View tvLogout;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initDialogs() {
        // Only the preferences lookup happens here; initData depends on it.
        preferences = AppPreferences.getInstance(this);
    }

    @Override
    protected void initData() {
        titleText.setText("设置");
        swPush = (CompoundButton) findViewById(R.id.sw_push);
        CompoundButton swAutoInstall = (CompoundButton) findViewById(R.id.sw_auto_install);
        // The stored states are applied before the listeners are attached, so restoring them does
        // not write back to preferences or toggle push.
        swPush.setChecked(preferences.isPushEnabled());
        swAutoInstall.setChecked(preferences.isAutoInstall());
        swPush.setOnCheckedChangeListener(this);
        swAutoInstall.setOnCheckedChangeListener(this);
        findViewById(R.id.tv_about).setOnClickListener(this);
        tvLogout = findViewById(R.id.tv_logout);
        tvLogout.setOnClickListener(this);
        // Logout is offered only when App reports that it is initialized.
        tvLogout.setVisibility(App.isInitialized() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any other switch is the auto-install one, the only other view registered with this
        // listener.
        if (button == swPush) {
            preferences.setPushEnabled(checked);
            if (checked) {
                MiPushClient.resumePush(this, "");
            } else {
                MiPushClient.pausePush(this, "");
            }
        } else {
            preferences.setAutoInstall(checked);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvLogout) {
            // Clears the stored auto-login flag, then logs out and closes the screen.
            preferences.setAutoLogin(false);
            LoginHelper.logout();
            finish();
        } else {
            startActivity(AboutActivity.newIntent(this));
        }
    }
}
