/*
 * Robolectric tests of the My Games and messages screens reached from the Mine tab, and of the
 * home bell, run against a stub ApiServer. logIn stores a user with uid 501 and two unread notices
 * in App before a test launches anything. The After method logs out and stops the server, so
 * neither the user nor the stubs carry into the next test. fromMine launches the main activity,
 * opens the Mine tab, taps a row and follows the screen it starts, while sent counts logged
 * requests to a path.
 */
package com.tortenex.gamecenter.view.mine_message;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.main.fragment.Mine2Fragment;
import com.tortenex.gamecenter.view.web.WebPush;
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

/** My games and the messages, from the Mine tab and the home bell. */
@RunWith(RobolectricTestRunner.class)
public class MineMessageTest {
    private ApiServer server;
    private Main2Activity main;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
    }

    @After
    public void logOut() {
        LoginHelper.logout();
        server.stop();
    }

    /**
     * Marks App initialized and then stores the user; the unread count "2" is what the Mine tab's
     * notice point must show.
     */
    private static void logIn() {
        UserEntity user = new UserEntity();
        user.setUid("501");
        user.setUsernick("星河旅人");
        user.setNotice_no_read("2");
        App.setInitialized(true);
        App.updateUser(user);
    }

    /**
     * The generic return lets a caller assign the expected screen type; if a different activity
     * was started, the cast fails at that assignment.
     */
    private <T extends Activity> T fromMine(int id) throws Exception {
        main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, id);
        return Screens.follow(main);
    }

    /**
     * Logged paths have no ".json" suffix, so the path is given without it.
     */
    private int sent(String path) {
        int n = 0;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    @Test
    public void myGamesListsThePlayedGames() throws Exception {
        logIn();
        MineGameActivity games = fromMine(R.id.game_layout);
        Screens.settle(500);
        String texts = Screens.texts(games);
        assertTrue(texts, texts.contains("我的游戏") && texts.contains("星海远征") && texts.contains("龙城霸业"));
        assertEquals(1, sent("t212sdk/mygamelist"));
    }

    @Test
    public void readingAMessageMarksItReadAndReadAllClearsTheCount() throws Exception {
        logIn();
        MinemsgActivity messages = fromMine(R.id.notice_layout);
        String texts = Screens.texts(messages);
        assertTrue(texts, texts.contains("新服“云海”今日开启") && texts.contains("充值返利活动"));
        TextView point = null;
        // Reads the unread point from the attached Mine fragment; if none is attached, point stays
        // null and the next assertion throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof Mine2Fragment) point = (TextView) f.getView().findViewById(R.id.notice_point);
        assertEquals("2", point.getText().toString());

        ListView list = (ListView) messages.findViewById(R.id.mine_message_list);
        // Clicks list position 1 with no view and id 0, which opens that message.
        list.performItemClick(null, 1, 0);
        WebPush page = Screens.follow(messages);
        assertEquals("新服“云海”今日开启", ((TextView) page.findViewById(R.id.title_text_view)).getText().toString());
        // Reading one message sends one read record and lowers the point from 2 to 1.
        assertEquals(1, sent("t207sdk/app_notice_record"));
        assertEquals("1", point.getText().toString());

        // Read all sends a second read record and makes the point INVISIBLE rather than GONE.
        Screens.tap(messages, R.id.tv_read_all);
        Screens.settle(500);
        assertEquals(2, sent("t207sdk/app_notice_record"));
        assertEquals(View.INVISIBLE, point.getVisibility());
    }

    @Test
    public void theHomeBellAsksAGuestToLogInAndShowsAnEmptyInbox() throws Exception {
        main = Screens.launch(Main2Activity.class);
        // With no user logged in, the bell starts the login screen.
        Screens.tap(main, R.id.notice_img);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn();
        // After logging in, an empty data list makes the inbox show its empty text.
        server.put("v19mgc/app_notice_list.json", "{\"error\":1,\"msg\":\"\",\"cpi\":-1,\"data\":[]}");
        Screens.tap(main, R.id.notice_img);
        Activity messages = Screens.follow(main);
        assertTrue(Screens.texts(messages).contains("暂无信息"));
    }
}
