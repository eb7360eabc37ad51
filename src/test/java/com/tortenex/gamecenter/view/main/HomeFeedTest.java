/*
 * Robolectric tests that launch the main activity against a stub ApiServer and check the home
 * list. They cover its section texts, which screen and extra each tap starts, the tab the rank row
 * passes on, how banners route, and recovery after a refused feed. A new server comes from
 * Screens.server() before each test and is stopped after it, so stubs replaced with put last for
 * one test only. The helpers section, next and tapBanner all read the main field, so each test
 * must first assign it by launching the activity.
 */
package com.tortenex.gamecenter.view.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.discount.MoreDiscountActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.new_game.NewGameActivity;
import com.tortenex.gamecenter.view.no_discount.MoreNoDiscountActivity;
import com.tortenex.gamecenter.view.rank.RankActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed (banners, notice, sections, their "more" links and games). */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Stub backend for the current test; a test replaces an answer with put before the screen that
     * loads it is launched.
     */
    private ApiServer server;
    /**
     * Activity under test, assigned by each test and read by the section, next and tapBanner
     * helpers.
     */
    private Main2Activity main;

    @Before
    public void start() throws Exception {
        server = Screens.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void homeShowsTheFeedAndItsGamesOpenTheirDetail() throws Exception {
        main = Screens.launch(Main2Activity.class);
        // Measuring and laying out the list binds its rows, so their texts are present when the
        // whole screen's texts are gathered.
        section(0);
        String texts = Screens.texts(main);
        for (String s : new String[]{"搜索你想玩的游戏", "新游首发 充值5折起", "本周三凌晨2点至4点停服维护", "云中仙途", "机甲风暴",
                "星海远征", "龙城霸业", "三国群英传", "4.8折", "江湖侠客令", "足球经理"}) {
            assertTrue(s, texts.contains(s));
        }
        // Each tap is followed by next, which pops the latest started intent, so each assertion
        // reads the intent of the tap just before it.
        section(3).findViewById(R.id.game_d_info).performClick();
        assertEquals("1004", next(GameDetailActivity.class).getStringExtra("gameId"));
        // item climbs from the matching text to its row under the RecyclerView, so the click hits
        // that game's card rather than the first card in the section.
        item(section(4), "足球经理").findViewById(R.id.card_view).performClick();
        assertEquals("1006", next(GameDetailActivity.class).getStringExtra("gameId"));
        section(1).findViewById(R.id.layout_content_left).performClick();
        assertEquals("1007", next(GameDetailActivity.class).getStringExtra("gameId"));
        item(section(2), "萌宠大作战").findViewById(R.id.card_view).performClick();
        assertEquals("1003", next(GameDetailActivity.class).getStringExtra("gameId"));
    }

    @Test
    public void moreLinksOpenTheirListsAndTheRankKeepsTheChosenTab() throws Exception {
        main = Screens.launch(Main2Activity.class);
        section(1).findViewById(R.id.more_btn).performClick();
        next(NewGameActivity.class);
        section(3).findViewById(R.id.more_btn).performClick();
        next(MoreDiscountActivity.class);
        section(4).findViewById(R.id.more_btn).performClick();
        next(MoreNoDiscountActivity.class);

        // This row view is kept and tapped again after the tab switch, so the second more-tap
        // shows whether the same row now passes the chosen tab.
        View rank = section(2);
        rank.findViewById(R.id.ranking_more_btn).performClick();
        // With no tab chosen, index 0 must be passed; the default of -1 makes a missing extra fail
        // the assertion.
        assertEquals(0, next(RankActivity.class).getIntExtra("tab", -1));
        rank.findViewById(R.id.tv_ranking_recharge).performClick();
        String texts = texts(section(2));
        // After the switch to the recharge tab, the order of these two games in the row shows that
        // the row now lists the other ranking.
        assertTrue(texts.indexOf("龙城霸业") < texts.indexOf("星海远征"));
        rank.findViewById(R.id.ranking_more_btn).performClick();
        assertEquals(1, next(RankActivity.class).getIntExtra("tab", -1));
    }

    @Test
    public void bannersOpenTheWebPageTheGameOrAskALoggedOutUserToLogIn() throws Exception {
        main = Screens.launch(Main2Activity.class);
        // tapBanner pages through the carousel until a title matches, so the order of banners in
        // the stub does not matter.
        tapBanner("新游首发 充值5折起");
        assertEquals("http://127.0.0.1:8089/html/newgame.html", next(WebActivity.class).getStringExtra("url.extra"));
        tapBanner("每日签到领K点");
        // No user is logged in, so this banner starts the login screen.
        next(LoginActivity.class);
        tapBanner("萌宠大作战 开服送好礼");
        assertEquals("1003", next(GameDetailActivity.class).getStringExtra("gameId"));
    }

    @Test
    public void aRefusedFeedShowsTheEmptyStateAndItsButtonLoadsAgain() throws Exception {
        // In these stubs an answer with error 0 is refused; with null data no game name from the
        // feed may appear.
        server.put("index/index.json", "{\"error\":0,\"msg\":\"维护中\",\"data\":null}");
        main = Screens.launch(Main2Activity.class);
        assertFalse(Screens.texts(main).contains("云中仙途"));
        // Restores the feed from the stub file on disk, read relative to the working directory, so
        // the empty state's button can load it again.
        server.put("index/index.json", new String(Files.readAllBytes(Paths.get("stubs/server/data/index/index.json")), "UTF-8"));
        Screens.tap(main, R.id.goto_wish_btn);
        // Laying out the list binds the reloaded rows so their texts can be read.
        section(1);
        assertTrue(Screens.texts(main).contains("云中仙途"));
    }

    /**
     * Measures the list at exactly 1080 by 8000 pixels and lays it out so every section row gets a
     * bound view holder. A position the layout does not reach has no holder, and reading itemView
     * from it throws.
     */
    private View section(int position) throws InterruptedException {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pops the next activity the main screen started and asserts its class; if nothing was started
     * the intent is null and this throws.
     */
    private Intent next(Class<? extends Activity> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Pages through the banner pager without animation and waits 100 ms per page. It then checks
     * every attached child, not only the current page, for an exact title match and clicks that
     * child. An AssertionError names the title when no page shows it.
     */
    private void tapBanner(String title) throws InterruptedException {
        ViewPager pager = Screens.find(section(0).findViewById(R.id.convenient_banner), ViewPager.class);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            Screens.settle(100);
            for (int c = 0; c < pager.getChildCount(); c++) {
                TextView text = (TextView) pager.getChildAt(c).findViewById(R.id.title_text_view);
                // contentEquals compares the characters of any CharSequence, so styled text in the
                // TextView still matches the plain title.
                if (title.contentEquals(text.getText())) {
                    pager.getChildAt(c).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no banner " + title);
    }

    /** The list row under {@code root} that shows {@code text}. */
    private static View item(View root, String text) {
        // Finds the first view showing exactly this text, then walks up the parents to the view
        // directly under a RecyclerView, so the text must sit inside a list row.
        View view = withText(root, text);
        assertTrue("no " + text, view != null);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Depth-first search in child order that returns the first exact text match or null; unlike
     * the search in HomeListsTest, it also looks inside hidden views.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Collects only the texts under this one view, so the order check on the rank row is not
     * affected by texts elsewhere on the screen.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        Screens.texts(view, out);
        return out.toString();
    }

    @Test
    public void sectionsWithFewerGamesThanTheyHoldAndAPushWithoutATabStillShowTheHome() throws Exception {
        // Loads the stub feed from disk and removes one entry from each of two game arrays before
        // serving it, so those sections get fewer games than the stub file gives.
        JSONObject feed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/index/index.json")), "UTF-8"));
        feed.getJSONObject("data").getJSONArray("discount_games").remove(3);
        feed.getJSONObject("data").getJSONArray("new_games").remove(1);
        server.put("index/index.json", feed.toString());
        main = Screens.launch(Main2Activity.class);
        // Binding sections 1 and 3 with the shortened arrays must not throw.
        section(1);
        section(3);
        // Two pushes of type 3 arrive, one with no data extra and one with empty data; afterwards
        // the home screen must still be showing.
        main.onNewIntent(new Intent(main, Main2Activity.class).putExtra("type", 3));
        main.onNewIntent(new Intent(main, Main2Activity.class).putExtra("type", 3).putExtra("data", ""));
        assertTrue(Screens.texts(main).contains("搜索你想玩的游戏"));
    }
}
