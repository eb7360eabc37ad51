/*
 * Robolectric tests for the gift record screen, reached from the Mine tab, run against the local
 * ApiServer that Screens.server() returns. Each test gets a fresh server, and stop clears the App
 * login state so no test leaves a user logged in for the next one. The first test logs in before
 * it launches anything. The second test first checks the logged-out redirect and only then logs
 * in.
 */
package com.tortenex.gamecenter.view.gift;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My gifts (Mine -> GiftRecordActivity, a GiftRecordFragment per tab). */
@RunWith(RobolectricTestRunner.class)
public class GiftRecordTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
    }

    @After
    public void stop() {
        // Clears the initialized flag and the stored user before stopping the server, so every
        // test starts logged out whatever the previous one did.
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    /**
     * Gives the user only a uid and a token. It must run before a screen that checks the login is
     * opened.
     */
    private static void logIn() {
        UserEntity user = new UserEntity();
        user.setUid("10001");
        user.setToken("tk");
        App.setInitialized(true);
        App.updateUser(user);
    }

    @Test
    public void mineShowsMyGiftCodes() throws Exception {
        logIn();
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.my_gift);
        GiftRecordActivity records = Screens.follow(main);
        String shown = Screens.texts(records);
        assertTrue(shown, shown.contains("领取记录") && shown.contains("淘号记录"));
        assertTrue(shown, shown.contains("兑换码:XHYZ-8K2M-Q7P1") && shown.contains("龙城霸业 攻城礼包"));
        // Counts exact matches of the request path, without the .json suffix that the canned
        // responses are keyed by. It expects two, which matches the two tabs checked above.
        int asked = 0;
        for (ApiServer.Request r : server.requests()) if (r.path.equals("t209sdk/mygrablog")) asked++;
        assertEquals(2, asked);
    }

    @Test
    public void myGiftsNeedLoginAndShowRetryWhenDataIsMissing() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.my_gift);
        // With no login, the my_gift tap starts LoginActivity instead of the gift records.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        logIn();
        // Removing the canned response leaves the record request without data, which must bring up
        // the refresh button.
        server.remove("t209sdk/mygrablog.json");
        GiftRecordActivity records = Screens.launch(GiftRecordActivity.class);
        assertTrue(records.findViewById(R.id.refresh_btn).isShown());
    }
}
