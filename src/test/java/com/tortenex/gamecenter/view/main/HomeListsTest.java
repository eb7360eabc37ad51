/*
 * Opens the screens reached from home feed sections and checks their stubbed content, the
 * activities their rows start, request counts, paging and retry states. open launches
 * Main2Activity into main, section lays out the home list and returns the row view at an adapter
 * position, and Screens.follow gives the screen that the tapped button started. Test bodies then
 * read texts, find rows with item and check the next started intent through next. days builds
 * schedule replies with a chosen paging value, so the paging test decides when loading stops.
 */
package com.tortenex.gamecenter.view.main;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.discount.MoreDiscountActivity;
import com.tortenex.gamecenter.view.events.EventsActivity;
import com.tortenex.gamecenter.view.no_discount.MoreNoDiscountActivity;
import com.tortenex.gamecenter.view.rank.RankActivity;
import com.tortenex.gamecenter.view.subscribe.SubscribeWebActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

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
import static org.robolectric.Shadows.shadowOf;

/** From the home feed: more discount / non-discount games, rankings, new games, server-open schedule, events. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {
    private ApiServer server;
    /**
     * Set by open or directly by a test; section reads from it, so a launch must come first.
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
    public void moreDiscountGamesListAndOpenTheGame() throws Exception {
        // Home section 3's more button opens the discount list.
        Activity more = open(3, R.id.more_btn);
        assertTrue(more instanceof MoreDiscountActivity);
        String texts = texts(more);
        assertTrue(texts.contains("萌宠大作战") && texts.contains("6.0折") && texts.contains("三国群英传") && texts.contains("5.0折"));
        item(more, "三国群英传").findViewById(R.id.card_view).performClick();
        assertEquals("1004", next(more, GameDetailActivity.class).getStringExtra("gameId"));
    }

    @Test
    public void moreNonDiscountGamesListAndOpenTheGame() throws Exception {
        // Section 4's more button opens the non-discount list instead.
        Activity more = open(4, R.id.more_btn);
        assertTrue(more instanceof MoreNoDiscountActivity);
        String texts = texts(more);
        assertTrue(texts.contains("江湖侠客令") && texts.contains("足球经理") && texts.contains("绿茵豪门由你执掌"));
        item(more, "足球经理").findViewById(R.id.card_view).performClick();
        assertEquals("1006", next(more, GameDetailActivity.class).getStringExtra("gameId"));
    }

    @Test
    public void rankingsShowTheDownloadAndPayTabs() throws Exception {
        main = Screens.launch(Main2Activity.class);
        // The pay-ranking label is selected in section 2 before more is tapped, and the rank
        // screen then starts on tab 1.
        section(2).findViewById(R.id.tv_ranking_recharge).performClick();
        section(2).findViewById(R.id.ranking_more_btn).performClick();
        RankActivity rank = Screens.follow(main);
        ViewPager pager = (ViewPager) rank.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        TabLayout tabs = (TabLayout) rank.findViewById(R.id.tab_layout);
        assertEquals("下载排行榜", tabs.getTabAt(0).getText().toString());
        assertEquals("付费排行榜", tabs.getTabAt(1).getText().toString());
        // The ranking endpoint has been requested exactly twice by the time the rank screen shows.
        assertEquals(2, count("ranking_list/getRankingList"));
        String texts = texts(rank);
        assertTrue(texts.contains("龙城霸业") && texts.contains("4.8折") && texts.contains("足球经理"));
        // Searching under one tab's list keeps a name shown on both laid-out pages from matching a
        // row on the wrong page.
        item(rank.findViewById(R.id.rv_pay_rank), "星海远征").findViewById(R.id.card_view).performClick();
        assertEquals("1001", next(rank, GameDetailActivity.class).getStringExtra("gameId"));
        tabs.getTabAt(0).select();
        Screens.settle(300);
        assertEquals(0, pager.getCurrentItem());
        item(rank.findViewById(R.id.rv_download_rank), "龙城霸业").findViewById(R.id.card_view).performClick();
        assertEquals("1002", next(rank, GameDetailActivity.class).getStringExtra("gameId"));
    }

    @Test
    public void newGamesShowTheShelfAndTheNoticeTabs() throws Exception {
        Activity newGames = open(0, R.id.new_game_btn);
        // Opening the new-games screen hides this section's new_game_point marker.
        assertEquals(View.GONE, section(0).findViewById(R.id.new_game_point).getVisibility());
        String texts = texts(newGames);
        for (String s : new String[]{"云中仙途", "机甲风暴", "萌宠大作战", "三国群英传", "足球经理", "07月20日", "仙剑奇缘", "预约", "07月25日", "海岛求生"}) {
            assertTrue(s, texts.contains(s));
        }
        // The shelf header's first slot opens game 1007.
        Screens.tap(newGames, R.id.layout_1);
        assertEquals("1007", next(newGames, GameDetailActivity.class).getStringExtra("gameId"));
        item(newGames, "足球经理").findViewById(R.id.card_view).performClick();
        assertEquals("1006", next(newGames, GameDetailActivity.class).getStringExtra("gameId"));
        ((TabLayout) newGames.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Screens.settle(300);
        item(newGames, "仙剑奇缘").findViewById(R.id.card_view).performClick();
        // A notice row for 仙剑奇缘 opens SubscribeWebActivity with its app_id, while 海岛求生 on the same
        // tab opens game detail.
        assertEquals("2009", next(newGames, SubscribeWebActivity.class).getStringExtra("app_id"));
        item(newGames, "海岛求生").findViewById(R.id.card_view).performClick();
        assertEquals("1010", next(newGames, GameDetailActivity.class).getStringExtra("gameId"));
    }

    @Test
    public void threeNewGamesFillTheShelfHeader() throws Exception {
        // A reply with exactly three games, which all must still show in the shelf.
        server.put("areas_of_list/getNewGameList.json", "{\"error\":1,\"msg\":\"\",\"data\":["
                + "{\"game_id\":\"1007\",\"game_name\":\"云中仙途\"},{\"game_id\":\"1008\",\"game_name\":\"机甲风暴\"},"
                + "{\"game_id\":\"1003\",\"game_name\":\"萌宠大作战\"}]}");
        String texts = texts(open(0, R.id.new_game_btn));
        assertTrue(texts, texts.contains("云中仙途") && texts.contains("机甲风暴") && texts.contains("萌宠大作战"));
    }

    @Test
    public void theServerOpenScheduleListsTodayAndTomorrow() throws Exception {
        Activity schedule = open(0, R.id.server_info_btn);
        String texts = texts(schedule);
        for (String s : new String[]{"10:00", "星海远征", "双线1服", "5.5折", "14:00", "火爆2服"}) assertTrue(s, texts.contains(s));
        // Two schedule requests have been made once the screen shows.
        assertEquals(2, count("t212sdk/qiGuoKaiFuAllList"));
        item(schedule, "火爆2服").findViewById(R.id.card_view).performClick();
        assertEquals("1002", next(schedule, GameDetailActivity.class).getStringExtra("gameId"));
        // Tapping tomorrow moves the pager to page 1 and moves the marker under the tab from today
        // to tomorrow.
        Screens.tap(schedule, R.id.tv_tomorrow);
        assertEquals(1, ((ViewPager) schedule.findViewById(R.id.vp_open_service)).getCurrentItem());
        assertTrue(schedule.findViewById(R.id.tomorrow_bottom).isShown());
        assertFalse(schedule.findViewById(R.id.today_bottom).isShown());
    }

    @Test
    public void theScheduleLoadsTheNextDaysAtTheEndUntilTheLastPage() throws Exception {
        // The first reply has 12 days and cpi 2; once the screen is open, the stub is swapped for
        // 2 days with cpi -1, times 22:12 and 23:13.
        server.put("t212sdk/qiGuoKaiFuAllList.json", days(2, 0, 12));
        main = Screens.launch(Main2Activity.class);
        section(0).findViewById(R.id.server_info_btn).performClick();
        Activity schedule = Screens.follow(main);
        server.put("t212sdk/qiGuoKaiFuAllList.json", days(-1, 12, 2));
        // Today's list is the xrv_notice inside the pager's first child.
        RecyclerView today = (RecyclerView) ((ViewGroup) ((ViewPager) schedule.findViewById(R.id.vp_open_service)).getChildAt(0)).findViewById(R.id.xrv_notice);
        scrollToEnd(today);
        // Reaching the end makes one more request, three in total, which serves the cpi -1 page.
        assertEquals(3, count("t212sdk/qiGuoKaiFuAllList"));
        scrollToEnd(today);
        assertTrue(Screens.texts(schedule).contains("23:13"));
        // Scrolling to the end again after the cpi -1 page sends no further request.
        assertEquals(3, count("t212sdk/qiGuoKaiFuAllList"));
    }

    @Test
    public void eventsListOpenTheirPagesAndTheKeywordSearchFindsAGamesEvents() throws Exception {
        Activity events = open(0, R.id.game_active_btn);
        assertTrue(events instanceof EventsActivity);
        String texts = texts(events);
        for (String s : new String[]{"暑期狂欢 充值返利", "进行中", "活动时间:07-01-08-31", "星海远征 开服冲级赛", "龙城霸业 攻城大奖", "即将开始"}) {
            assertTrue(s, texts.contains(s));
        }
        // Each event row, found by its name, opens its own page URL in WebActivity.
        item(events, "龙城霸业 攻城大奖").performClick();
        assertEquals("http://127.0.0.1:8089/html/act2.html", next(events, WebActivity.class).getStringExtra("url.extra"));
        item(events, "暑期狂欢 充值返利").performClick();
        assertEquals("http://127.0.0.1:8089/html/summer.html", next(events, WebActivity.class).getStringExtra("url.extra"));

        EditText search = (EditText) events.findViewById(R.id.search_et);
        search.setText("龙城");
        // Sends the search action as if from the keyboard; the results must include an ended 龙城
        // event and leave out other games' events.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle(800);
        texts = texts(events);
        assertTrue(texts.contains("龙城霸业 首充双倍") && texts.contains("已结束"));
        assertFalse(texts.contains("星海远征 开服冲级赛"));
    }

    @Test
    public void anEndedPlatformEventIsNotShownAndMissingListsShowTheirRetryState() throws Exception {
        // A platform event with state 2 and no game events must not show 春节活动.
        server.put("activity_index/getAppAndGameAllAct.json", "{\"error\":1,\"msg\":\"\",\"cpi\":-1,\"data\":{\"app_act_data\":"
                + "{\"name\":\"春节活动\",\"url\":\"http://127.0.0.1:8089/html/spring.html\",\"state\":2},\"game_act_data\":[]}}");
        assertFalse(Screens.texts(Screens.launch(EventsActivity.class)).contains("春节活动"));

        // remove also returns the server, so the three removals chain.
        server.remove("index/newGetZkGameAllList.json").remove("index/newGetNoDiscountGameAllList.json").remove("ranking_list/getRankingList.json");
        // Each list screen, launched directly with no stub for its data, must show refresh_btn;
        // the short class name labels whichever one fails.
        for (Intent intent : new Intent[]{MoreDiscountActivity.newIntent(RuntimeEnvironment.getApplication()),
                MoreNoDiscountActivity.createIntent(RuntimeEnvironment.getApplication()), RankActivity.createIntent(RuntimeEnvironment.getApplication(), 0)}) {
            Activity list = Screens.launch(intent);
            assertTrue(intent.getComponent().getShortClassName(), list.findViewById(R.id.refresh_btn).isShown());
        }
    }

    @Test
    public void refusedListsOfferToLoadAgain() throws Exception {
        // Two refused replies, checked on the non-discount list and the events list.
        server.put("index/newGetNoDiscountGameAllList.json", "{\"error\":0,\"msg\":\"维护中\"}").put("activity_index/getAppAndGameAllAct.json", "{\"error\":0,\"msg\":\"维护中\"}");
        for (Intent intent : new Intent[]{MoreNoDiscountActivity.createIntent(RuntimeEnvironment.getApplication()),
                new Intent(RuntimeEnvironment.getApplication(), EventsActivity.class)}) {
            Activity list = Screens.launch(intent);
            assertTrue(intent.getComponent().getShortClassName(), list.findViewById(R.id.refresh_btn).isShown());
        }
    }

    /** Launches the app, taps the view {@code id} of home section {@code position} and opens the screen it starts. */
    private Activity open(int position, int id) throws Exception {
        main = Screens.launch(Main2Activity.class);
        section(position).findViewById(id).performClick();
        return Screens.follow(main);
    }

    /**
     * Lays the home list out at 1080x8000 so rows down to the requested position get view holders;
     * a position outside the layout gives a null holder and this throws.
     */
    private View section(int position) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int count(String path) {
        int n = 0;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    /**
     * For days(2, 0, 12), i runs 0 to 11, giving times 10:0 to 21:11, game ids 3000 to 3011 and
     * cpi 2; commas go before every entry but the first.
     */
    private static String days(int next, int from, int n) {
        StringBuilder days = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            days.append(i > from ? "," : "").append("{\"online_time\":\"").append(10 + i).append(":").append(i).append("\",\"games\":[{\"game_id\":\"")
                    .append(3000 + i).append("\",\"game_name\":\"游戏").append(i).append("\",\"service_name\":\"").append(i).append("服\"}]}");
        }
        return "{\"error\":1,\"msg\":\"\",\"cpi\":" + next + ",\"data\":[" + days + "]}";
    }

    /**
     * Smooth-scrolls to the last item, then settles long enough for any load the list starts at
     * its end.
     */
    private static void scrollToEnd(RecyclerView list) throws InterruptedException {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle(1500);
    }

    /**
     * Takes the next queued started intent and checks its target class before the extras are read.
     */
    private static Intent next(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen's texts, with every shown list laid out in full. */
    private static String texts(Activity activity) {
        layOut(activity.getWindow().getDecorView());
        return Screens.texts(activity);
    }

    /**
     * Lays out each shown RecyclerView at 8000x8000 and recurses through all children, hidden ones
     * included.
     */
    private static void layOut(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 8000, 8000);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
    }

    /**
     * Searches the whole window.
     */
    private static View item(Activity activity, String text) {
        return item(activity.getWindow().getDecorView(), text);
    }

    /** The list row under {@code root} that shows {@code text}. */
    private static View item(View root, String text) {
        // Fails with the missing text named before climbing the parents, which would otherwise
        // throw on null.
        View view = withText(root, text);
        assertTrue("no " + text, view != null);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Hidden subtrees are skipped, and the first exact text match in depth-first order wins.
     */
    private static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
