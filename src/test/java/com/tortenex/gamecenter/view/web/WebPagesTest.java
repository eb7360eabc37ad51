/*
 * Robolectric tests for the in-app web screens and the Java object they register on their WebView
 * under "JsObjectFromAndroid". Each test reaches a page from a real screen or launches it
 * directly, checks the loaded URL and title, then calls bridge methods by reflection through js()
 * and reads which activity the page started. logIn stores a user with uid "10086" and two unread
 * notices before every test, and logOut clears the user and stops the server from
 * Screens.server(). The message test depends on that unread count: opening a notice records it on
 * the server and brings the count down to "1".
 */
package com.tortenex.gamecenter.view.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.level.LevelActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.mine_message.MinemsgActivity;
import com.tortenex.gamecenter.view.sun_single.SunSingleActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web pages (WebActivity, WebBlueActivity, WebPush) and their JS bridge; screens that only a page opens. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Prefix for building fully qualified activity class names, compared against the component
     * class name of each started Intent.
     */
    private static final String PKG = "com.tortenex.gamecenter";
    /**
     * Fresh per test; its recorded requests are checked by the notice test, and logOut stops it.
     */
    private ApiServer server;

    /**
     * The unread count "2" is the starting value that levelNoteAndMessagePagesCarryTheBridge
     * expects to drop to "1".
     */
    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("10086");
        user.setNotice_no_read("2");
        App.setInitialized(true);
        App.updateUser(user);
    }

    /**
     * Resets both the initialized flag and the user so no login state leaks into the next test
     * class.
     */
    @After
    public void logOut() {
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    /** Calls {@code method} of the page's JS object as the page's script does. */
    private static Object js(Activity page, String method, Object... args) throws Exception {
        // The shadow exposes the object the activity passed to addJavascriptInterface under this
        // name, so calls reach the same code the page's script would call.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("JsObjectFromAndroid");
        // Matches by name only: the first public method with that name is invoked whatever its
        // parameter count, so overloads are not told apart and a wrong argument count fails inside
        // invoke.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                // Without this, invoking a public method still fails when the bridge's own class
                // is not public.
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        // Reaching here means no public method of that name exists, which fails the test with the
        // missing name.
        throw new AssertionError("no " + method);
    }

    /**
     * The URL most recently passed to loadUrl on the page's WebView.
     */
    private static String url(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.title_text_view)).getText().toString();
    }

    @Test
    public void guidePageBridgeReadsTheUserAndOpensScreens() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.newIntent(RuntimeEnvironment.getApplication(), 0, "-1"));
        // The mine tab must be shown first so the strategy entry can be tapped.
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.strategy);
        WebActivity page = Screens.follow(main);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + "guide.html", url(page));
        assertEquals("游戏攻略", title(page));
        assertEquals("10086", js(page, "getUid"));

        // Empty third and fourth arguments give false, and the check below confirms nothing was
        // started either.
        assertEquals(false, js(page, "shareFromJs", "t", "m", "", ""));
        // getNextStartedActivity removes the Intent it returns, so each later check sees only
        // activities started after this point.
        assertNull(shadowOf(page).getNextStartedActivity());
        js(page, "startRecharge");
        assertEquals(PKG + ".view.recharge.Recharge2Activity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Each {key, value} pair in the "data" array becomes a string extra on the Intent, as the
        // gameId and from checks below show.
        js(page, "startMyActivity", PKG + ".view.detail.GameDetailActivity", "{\"data\":[{\"key\":\"gameId\",\"value\":\"2\"},{\"key\":\"from\",\"value\":\"h5\"}]}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PKG + ".view.detail.GameDetailActivity", next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("gameId"));
        assertEquals("h5", next.getStringExtra("from"));
        // Without a "data" array nothing is started, unlike the empty array used in the other
        // tests.
        js(page, "startMyActivity", PKG + ".view.detail.GameDetailActivity", "{}");
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void levelNoteAndMessagePagesCarryTheBridge() throws Exception {
        LevelActivity level = Screens.launch(LevelActivity.createIntent(RuntimeEnvironment.getApplication()));
        // The right-hand title button on the level screen opens the blue web page.
        Screens.tap(level, R.id.tv_right);
        WebBlueActivity blue = Screens.follow(level);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + "level.html", url(blue));
        assertEquals("等级说明", title(blue));
        js(blue, "startRecharge");
        assertEquals(PKG + ".view.recharge.Recharge2Activity", shadowOf(blue).getNextStartedActivity().getComponent().getClassName());

        MinemsgActivity messages = Screens.launch(MinemsgActivity.newIntent(RuntimeEnvironment.getApplication()));
        ListView list = (ListView) messages.findViewById(R.id.mine_message_list);
        // Clicks the row at position 1; the null view is accepted because only the position drives
        // which notice opens.
        list.performItemClick(null, 1, 0);
        WebPush push = Screens.follow(messages);
        assertEquals("新服“云海”今日开启", title(push));
        assertTrue(url(push).endsWith("notice/11.html"));
        // Opening a notice reports it to this endpoint, which is what lowers the unread count
        // checked next from 2 to 1.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("t207sdk/app_notice_record")));
        assertEquals("1", App.getUserInfo().getNotice_no_read());
        // An empty "data" array still starts the named screen, just with no extras.
        js(push, "startMyActivity", PKG + ".view.level.LevelActivity", "{\"data\":[]}");
        assertEquals(PKG + ".view.level.LevelActivity", shadowOf(push).getNextStartedActivity().getComponent().getClassName());
    }

    /** Screens that no reachable screen opens are registered and open without error when a page starts them by name. */
    @Test
    public void screensOnlyAPageOpensStartByName() throws Exception {
        // Entries starting with a dot are relative to PKG; the last entry is a full name outside
        // the app package and is used as is.
        String[] names = {".view.IndexActivity", ".view.achievement.AchievementActivity", ".view.detail.Classify2TagActivity",
                ".view.detail.ClassifyActivity", ".view.detail.GameDetail2Activity", ".view.detail.RecommendGameActivity",
                ".view.detail.UniqueActivity", ".view.discount_account.SearchDiscountAccountActivity",
                ".view.discount_coupon.DiscountCouponListActivity", ".view.guide.GuideAnimationActivity",
                ".view.h5game.H5GameListActivity", ".view.h5game.H5gameDetailActivity", ".view.invite.InviteAwardsActivity",
                ".view.level.IntegralRecordActivity", ".view.luck_draw.GetDrawActivity", ".view.luck_draw.InviteListActivity",
                ".view.luck_draw.LuckDrawActivity", ".view.luck_draw.LuckDrawRecordActivity", ".view.luck_draw.LuckDrawShareActivity",
                ".view.recharge.SDKRechargeActivity", ".view.recycle.RecycleExplainActivity", ".view.search.SearchActivity",
                ".view.service.SDKIssueDetailActivity", ".view.subscribe.SubscribeActivity", ".view.sun_single.SunSingleActivity",
                ".view.trading.TradingRuleActivity", ".view.withdrawal.BindAliaccountActivity", "com.velnetor.dbo.sdk.ui.JrmfBrowserActivity"};
        // Launched directly with a local URL because only the bridge matters here, not the page
        // content.
        WebActivity page = Screens.launch(WebActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/act.html"));
        for (String name : names) {
            String type = name.startsWith(".") ? PKG + name : name;
            js(page, "startMyActivity", type, "{\"data\":[]}");
            // Screens.follow yields the activity the page started, so matching its class shows
            // that name resolved and the screen created without throwing.
            assertEquals(type, Screens.follow(page).getClass().getName());
        }
    }

    @Test
    public void sunSingleSharesNothingBeforeItsDataLoads() throws Exception {
        // An error value of 0 with a message leaves the screen without its invite data, so the
        // share tap below has nothing to share.
        server.put("t198sdk/inviteFriends.json", "{\"error\":0,\"msg\":\"活动已结束\"}");
        SunSingleActivity page = Screens.launch(SunSingleActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        Screens.tap(page, R.id.share_text_view);
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
