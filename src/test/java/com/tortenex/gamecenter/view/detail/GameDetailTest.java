/*
 * Exercises a game's detail screens under Robolectric, with a stub ApiServer started for each test
 * and JSON replies that a test can override by path. open launches the detail for game "1001" and
 * lays it out; item, privilege and touch find or tap views inside RecyclerViews; paths and the
 * server's request log show which endpoints were called. Some tests rewrite the stored detail JSON
 * with string replacement to reach the withdrawn-game pop-up, or to fail the first load and then
 * restore it. Login lives in static App state, which tear-down clears after letting pending calls
 * finish.
 */
package com.tortenex.gamecenter.view.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.detail.dialog.OffNoticeDialog;
import com.tortenex.gamecenter.view.detail.dialog.PrivilegeDialog;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribeDialog;
import com.tortenex.gamecenter.view.web.WebBlueActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A game's detail screen (its tabs, notices, video, privilege strip, the withdrawn-game notice). */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {
    /**
     * Used both as the stub key for server.put and as the file path read by detailJson, so the two
     * always point at the same reply.
     */
    private static final String DETAIL = "game_detail_index/gameDetailIndex.json";
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
    }

    @After
    public void stop() throws Exception {
        App.setInitialized(false);
        App.updateUser(null);
        Screens.settle(300); // calls still in flight (a log-out reloads the detail) answer inside this test, not in the next one's set-up
        server.stop();
    }

    @Test
    public void homeGameOpensItsDetailWithTheFourTabs() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        // The home screen must be laid out before the game entry can be tapped.
        Screens.layout(main.getWindow().getDecorView());
        Screens.tap(main, R.id.game_a_info);
        GameDetailActivity detail = Screens.follow(main);
        Screens.settle(1000);
        Screens.layout(detail.getWindow().getDecorView());
        String texts = Screens.texts(detail);
        // Checks the text of the game header, the notice, the download size, all four tab titles
        // and each tab's contents, including the recommended games.
        for (String shown : new String[]{"星海远征", "厂商：星辰互娱", "5.5折", "07-20 10:00 双线1服", "7月20日新服开启公告", "下载（86M）",
                "详情", "活动", "礼包", "其它推荐", "《星海远征》是一款太空策略游戏，玩家自由组建舰队，探索星海。",
                "开服冲级赛", "进行中", "首充双倍", "已结束", "龙城霸业", "三国群英传"})
            assertTrue(shown, texts.contains(shown));
        // Each recorded path is joined by a newline, so contains matches a path without its
        // ".json" suffix.
        String paths = paths();
        for (String path : new String[]{"game_detail_index/gameDetailIndex", "t209sdk/game_detail", "activity_index/game_act",
                "game_detail_index/getSameLabelGames", "bt002sdk/getGameFuLiInFoList"})
            assertTrue(path, paths.contains(path));
    }

    @Test
    public void noticeOpensItsPageAndOnlyAShotWithAVideoPlaysIt() throws Exception {
        GameDetailActivity detail = open();
        Screens.tap(detail, R.id.tv_notice_button);
        // The notice opens a web screen whose "url.extra" carries the notice page from the stub
        // data.
        Intent notice = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebBlueActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/html/notice1.html", notice.getStringExtra("url.extra"));
        RecyclerView shots = (RecyclerView) detail.findViewById(R.id.gameVideoRecyclerView);
        // Shot 1 has no video, so tapping it must start nothing. Shot 0 has one and starts the
        // player with "videourl.extra".
        touch(shots, item(shots, 1));
        assertNull(shadowOf(detail).getNextStartedActivity());
        touch(shots, item(shots, 0));
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8089/files/trailer.mp4", video.getStringExtra("videourl.extra"));
        // The player is launched from that intent and must not finish immediately.
        assertFalse(Screens.launch(video).isFinishing());
    }

    @Test
    public void privilegeAsksToLogInThenExplainsItselfUntilToldNotTo() throws Exception {
        GameDetailActivity detail = open();
        // While logged out, a privilege tap sends the user to LoginActivity.
        privilege(detail, "充值折扣").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        UserEntity user = new UserEntity();
        user.setUid("10001");
        App.setInitialized(true);
        // Logging in only changes static App state; the detail screen stays open and the next tap
        // sees the user.
        App.updateUser(user);
        privilege(detail, "充值折扣").performClick();
        Screens.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivilegeDialog && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("充值享5.5折"));
        // Ticking the box in the dialog makes later taps skip the dialog and go straight to the
        // recharge screen, as the last three assertions check.
        dialog.findViewById(R.id.cb_privilege).performClick();
        Screens.settle(200);
        Screens.tapText(dialog.getWindow().getDecorView(), "充值K点");
        assertEquals(Recharge2Activity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Going on to recharge also closes the dialog.
        assertFalse(dialog.isShowing());
        privilege(detail, "充值折扣").performClick();
        Screens.settle(300);
        assertFalse(dialog.isShowing());
        assertEquals(Recharge2Activity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGameToReserveOpensTheReservationDialog() throws Exception {
        UserEntity user = new UserEntity();
        user.setUid("10001");
        App.setInitialized(true);
        App.updateUser(user);
        // The home-page reply is stubbed with a game whose state is 1 and which has a reservation
        // field. For that game, tapping custom_icon on GameDetail2Activity opens SubscribeDialog.
        server.put("t209sdk/qiGuoGameHomePage.json",
                "{\"error\":1,\"data\":{\"game_info\":{\"appid\":\"2008\",\"app_id\":\"2008\",\"game_name\":\"机甲风暴\",\"state\":1,\"reservation\":\"10\"}}}");
        GameDetail2Activity detail = Screens.launch(GameDetail2Activity.newIntent(RuntimeEnvironment.getApplication(), "1001"));
        Screens.tap(detail, R.id.custom_icon);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SubscribeDialog && dialog.isShowing());
    }

    @Test
    public void withdrawnGameShowsItsNoticeWithOtherGames() throws Exception {
        // The replace only works if the stored JSON contains exactly "\"is_show_pop\": false" with
        // that spacing. If it does not, the reply is unchanged and the OffNoticeDialog assertion
        // fails.
        server.put(DETAIL, detailJson().replace("\"is_show_pop\": false", "\"is_show_pop\": true, \"pop_notice\": \"http://127.0.0.1:8089/html/off.html\", "
                + "\"pop_games\": [{\"game_id\": \"1002\", \"game_name\": \"龙城霸业\", \"discount\": \"4.8\"}, {\"game_id\": \"1004\", \"game_name\": \"三国群英传\"}]"));
        GameDetailActivity detail = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OffNoticeDialog && dialog.isShowing());
        RecyclerView games = (RecyclerView) dialog.findViewById(R.id.rv_recommend);
        // Texts are joined with newlines, so the name and the discount come out as "龙城霸业\n4.8折":
        // the "4.8" from the stub is shown with 折 appended.
        assertTrue(texts(item(games, 0)).contains("龙城霸业\n4.8折"));
        // The second game has no discount in the stub. Clicking its content starts a screen with
        // gameId "1004" and closes the dialog.
        item(games, 1).findViewById(R.id.layout_content).performClick();
        assertEquals("1004", shadowOf(detail).getNextStartedActivity().getStringExtra("gameId"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedDetailOffersARetryThatLoadsIt() throws Exception {
        // A refused reply shows its msg as a toast and leaves a refresh button.
        server.put(DETAIL, "{\"error\":0,\"msg\":\"游戏不存在\"}");
        GameDetailActivity detail = open();
        assertEquals("游戏不存在", Screens.toast());
        assertTrue(detail.findViewById(R.id.refresh_btn).isShown());
        server.put(DETAIL, detailJson());
        Screens.tap(detail, R.id.refresh_btn);
        Screens.settle(500);
        assertEquals("星海远征", ((TextView) detail.findViewById(R.id.tv_game_name)).getText().toString());
        // After a good load, the refresh button is gone from the view tree, not just hidden.
        assertNull(detail.findViewById(R.id.refresh_btn));
    }

    private static GameDetailActivity open() throws Exception {
        GameDetailActivity detail = Screens.launch(GameDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        Screens.layout(detail.getWindow().getDecorView());
        return detail;
    }

    /**
     * The path is relative, so it resolves from the working directory the tests run in.
     */
    private static String detailJson() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", DETAIL)), "UTF-8");
    }

    private String paths() {
        StringBuilder out = new StringBuilder();
        for (ApiServer.Request r : server.requests()) out.append(r.path).append('\n');
        return out.toString();
    }

    /**
     * Matches the privilege name exactly among the attached children. It returns the inner
     * layout_privilege view, which is the one that takes the click.
     */
    private static View privilege(GameDetailActivity detail, String name) {
        RecyclerView rv = (RecyclerView) detail.findViewById(R.id.rv_privileges);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_privilege_name)).getText().toString())) return item.findViewById(R.id.layout_privilege);
        }
        throw new AssertionError("no privilege " + name);
    }

    /** Item {@code position} of the list, scrolled into view. */
    private static View item(RecyclerView rv, int position) {
        // The list has to scroll and lay out again, or findViewByPosition has no view for a
        // position off screen.
        rv.scrollToPosition(position);
        Screens.layout(rv);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static String texts(View view) {
        StringBuilder shown = new StringBuilder();
        Screens.texts(view, shown);
        return shown.toString();
    }

    /** A finger's tap on {@code item} of the list. */
    private static void touch(RecyclerView list, View item) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        // One pixel inside the item's top-left corner, in the list's own coordinates, which is
        // where dispatchTouchEvent on the list expects them.
        float x = item.getLeft() + 1, y = item.getTop() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so the pair reads as a tap. settle
        // then lets the click run.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle(300);
    }


    @Test
    public void theEventEntryOpensTheActivityTab() throws Exception {
        // Passing true as the third argument opens the pager on index 1, the activity tab, which
        // comes second after details.
        GameDetailActivity detail = Screens.launch(GameDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001", true));
        Screens.layout(detail.getWindow().getDecorView());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.id_stickynavlayout_viewpager)).getCurrentItem());
    }
}
