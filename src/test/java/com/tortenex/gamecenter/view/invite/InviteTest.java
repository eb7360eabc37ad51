/*
 * Robolectric tests for the invite-friends flow from the Mine tab and the gold withdrawal reached
 * from it, against a fresh local ApiServer. Every test starts logged in with a uid, a phone number
 * and the App notification flag on. After each test LoginHelper logs out, the flag is turned off
 * and the server stops. invite() opens the invite screen the same way for both tests. The second
 * test turns the flag off before launching, and the screen then shows its unbound state.
 */
package com.tortenex.gamecenter.view.invite;

import android.app.Activity;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.user.BindActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite friends (Mine -> invite -> invited friends) and the way to withdraw the gold they bring. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("501");
        user.setCellphone("13812345678");
        App.setInitialized(true);
        // The second test sets this flag back to false before launching, and the invite screen
        // then shows its unbound layout.
        App.setNotificationEnabled(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        // Logs out through LoginHelper rather than clearing the user directly as the other test
        // classes do.
        LoginHelper.logout();
        App.setNotificationEnabled(false);
        server.stop();
    }

    /**
     * Opens Mine, taps invite_friend and returns the activity that main started.
     */
    private static Activity invite() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.invite_friend);
        return Screens.follow(main);
    }

    @Test
    public void inviteFriendsThenWithdraw() throws Exception {
        Activity invite = invite();
        String texts = Screens.texts(invite);
        // Checks for "60" followed by a newline, so the amount has to be shown as its own text
        // rather than as part of a longer one.
        assertTrue(texts.contains("60\n") && texts.contains("已邀请好友2人,点击查看"));
        Screens.tap(invite, R.id.tv_friends_sum);
        texts = Screens.texts(Screens.follow(invite));
        assertTrue(texts.contains("小明\nID:10086\n30") && texts.contains("阿花\nID:10087\n30"));

        // The withdraw tap goes to the invite screen again, not to the friends list.
        // Screens.follow(invite) then returns the next activity started from invite.
        Screens.tap(invite, R.id.tv_withdraw);
        Activity withdrawal = Screens.follow(invite);
        assertTrue(Screens.texts(withdrawal).contains("60"));
        Screens.tap(withdrawal, R.id.record_text_view);
        texts = Screens.texts(Screens.follow(withdrawal));
        // The record list must show a completed withdrawal and a refused one, with its reason,
        // each with its own amount.
        assertTrue(texts.contains("2017-07-05 09:30") && texts.contains("已完成") && texts.contains("￥6"));
        assertTrue(texts.contains("审核不通过") && texts.contains("不通过原因：邀请记录异常") && texts.contains("￥10"));
    }

    @Test
    public void aPhoneMustBeBoundToInvite() throws Exception {
        // Set before invite() launches the screen, so the screen is built with the flag off.
        App.setNotificationEnabled(false);
        Activity invite = invite();
        assertTrue(invite.findViewById(R.id.unlogin_layout).isShown());
        assertFalse(invite.findViewById(R.id.login_layout).isShown());
        // While unbound, the screen must not send any t198sdk request.
        for (ApiServer.Request r : server.requests()) assertFalse(r.path.startsWith("t198sdk/"));
        Screens.tap(invite, R.id.bind_phone);
        // The bind screen is started for a result, so it is read from the started-for-result
        // queue.
        assertEquals(BindActivity.class.getName(), shadowOf(invite).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
