/*
 * Drives the settings screen through Robolectric against a local ApiServer that each test starts
 * before it runs and stops after. The first test reaches the screen from the Mine tab as a
 * logged-in user. It flips the push switch, walks through the about and agreement pages, and logs
 * out. The second test opens the screen directly as a guest. Both depend on static state held by
 * App, AppPreferences and MiPushClient, so the @After method puts each back to a logged-out,
 * push-on state before the next test runs.
 */
package com.tortenex.gamecenter.view.setting;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings from the Mine tab: push on / off, about and the user agreement, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Stub server from Screens.server(); the screens under test talk to it, and it must be stopped
     * after every test.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
    }

    @After
    public void logOut() {
        // Clears the login the first test stores, so whichever test runs next starts as a guest.
        App.setInitialized(false);
        App.updateUser(null);
        // Push goes back on because the guest test stores false and the first test expects the
        // switch to start checked.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setPushEnabled(true);
        // MiPushClient keeps its paused flag between tests, and turning the switch off sets it.
        MiPushClient.resumePush(RuntimeEnvironment.getApplication(), "");
        server.stop();
    }

    @Test
    public void mineSettingsTurnPushOffShowAboutAndLogOut() throws Exception {
        UserEntity user = new UserEntity();
        user.setUid("10086");
        user.setUsernick("玩家10086");
        App.setInitialized(true);
        App.updateUser(user);
        // Index 0 and "-1" go straight to Main2Activity.newIntent; the test only needs the main
        // screen with its tab bar.
        Main2Activity main = Screens.launch(Main2Activity.newIntent(RuntimeEnvironment.getApplication(), 0, "-1"));
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.setting_image_view);
        // Screens.follow turns the intent the main screen just started into the running
        // SettingActivity.
        SettingActivity setting = Screens.follow(main);
        CompoundButton push = (CompoundButton) setting.findViewById(R.id.sw_push);
        assertTrue(push.isChecked());
        // Turning the switch off must change both the stored preference and the push client, so
        // each is checked below.
        push.performClick();
        assertFalse(AppPreferences.getInstance(setting).isPushEnabled());
        assertTrue(MiPushClient.isPaused());

        // The about and agreement pages are left open; this later tap goes to the settings
        // activity, which is still alive beneath them.
        Screens.tap(setting, R.id.tv_about);
        Activity about = Screens.follow(setting);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_text_view)).getText().toString());
        Screens.tap(about, R.id.protocol_text_view);
        Activity protocol = Screens.follow(about);
        assertEquals("ProtocolActivity", protocol.getClass().getSimpleName());
        assertTrue(Screens.texts(protocol).contains("游戏中心用户协议"));

        // Log-out clears the App user to an empty uid, turns off auto-login and finishes settings,
        // so the main screen's nickname label falls back to its login prompt.
        Screens.tap(setting, R.id.tv_logout);
        assertFalse(App.isInitialized());
        assertEquals("", App.getUserInfo().getUid());
        assertFalse(AppPreferences.getInstance(setting).isAutoLogin());
        assertTrue(setting.isFinishing());
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.user_nick)).getText().toString());
    }

    @Test
    public void aGuestHasNoLogOutAndThePushChoiceIsKept() throws Exception {
        // Stored before launch, so the switch must show the saved choice rather than a default.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setPushEnabled(false);
        SettingActivity setting = Screens.launch(SettingActivity.class);
        assertFalse(((CompoundButton) setting.findViewById(R.id.sw_push)).isChecked());
        // With no user stored, the log-out row is hidden.
        assertFalse(setting.findViewById(R.id.tv_logout).isShown());
        ((CompoundButton) setting.findViewById(R.id.sw_push)).performClick();
        assertTrue(AppPreferences.getInstance(setting).isPushEnabled());
        assertFalse(MiPushClient.isPaused());
    }
}
