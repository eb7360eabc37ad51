/*
 * Checks two links out of a game's detail screen: a tag in its tag layout leading to
 * TipGamesActivity with a paged game list, and the open-service button leading to the server
 * schedule. Each test gets a fresh ApiServer. server.put replaces an endpoint's answer before the
 * screen asks for it, and count tallies recorded requests by path to show how many pages were
 * loaded. withText finds a view by its exact text, and item climbs from that view to its
 * RecyclerView row.
 */
package com.tortenex.gamecenter.view.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.view.search.TipGamesActivity;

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

/** Games by tag from a game's tags; a game's server-open schedule. */
@RunWith(RobolectricTestRunner.class)
public class DetailLinksTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aTagOfTheGameListsItsGames() throws Exception {
        GameDetailActivity detail = Screens.launch(GameDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        // The intent the tag starts is only read here, not launched, so its tag id can be checked
        // before the screen is launched by hand.
        withText(detail.findViewById(R.id.tfl_tips), "太空").performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals("12", intent.getStringExtra("tip_id.extra"));
        TipGamesActivity tips = Screens.launch(intent);
        assertEquals("太空", ((TextView) tips.findViewById(R.id.title_text_view)).getText().toString());
        String texts = Screens.texts(tips);
        assertTrue(texts.contains("星海远征") && texts.contains("三国群英传") && texts.contains("5.0折"));
        // item climbs from the game's name to its row, and card_view is the clickable part of that
        // row.
        item(tips, "三国群英传").findViewById(R.id.card_view).performClick();
        assertEquals("1004", shadowOf(tips).getNextStartedActivity().getStringExtra("gameId"));
    }

    @Test
    public void tagGamesPageOnAtTheEndOfTheList() throws Exception {
        // First page: cpi 2 announces that more follow, with 12 games whose ids run 2000 to 2011
        // and whose names run 游戏1 to 游戏12.
        server.put("index_search/clickLabelSearch.json", page(2, 0, 12));
        TipGamesActivity tips = Screens.launch(TipGamesActivity.newIntent(RuntimeEnvironment.getApplication(), "12", "1", "太空"));
        // Swapped in after the first load so that the next request gets the second page: cpi -1
        // marks it as the last, with ids 2012 and 2013 named 游戏13 and 游戏14.
        server.put("index_search/clickLabelSearch.json", page(-1, 12, 2));
        RecyclerView list = (RecyclerView) tips.findViewById(R.id.xrv_tip_games);
        scrollToEnd(list);
        // Reaching the end of the list asks for exactly one more page.
        assertEquals(2, count(server, "index_search/clickLabelSearch"));
        for (int i = 0; i < 5 && !Screens.texts(tips).contains("游戏14"); i++) scrollToEnd(list); // the second page may still be on its way
        assertTrue(Screens.texts(tips).contains("游戏14"));
        // The extra scrolls after the -1 page must not ask the server again.
        assertEquals(2, count(server, "index_search/clickLabelSearch"));
    }

    @Test
    public void theOpenServiceButtonShowsTheGamesServers() throws Exception {
        GameDetailActivity detail = Screens.launch(GameDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        Screens.tap(detail, R.id.tv_open_service_button);
        Activity services = Screens.follow(detail);
        String texts = Screens.texts(services);
        for (String s : new String[]{"星海远征", "太空策略，舰队自由组建", "双线1服", "07-20 10:00", "双线2服"}) assertTrue(s, texts.contains(s));
        assertFalse(texts.contains("查看更多"));
    }

    @Test
    public void aGameWithoutServersSaysSo() throws Exception {
        // An answer with error 0 and null data makes the screen show its empty text and toast the
        // server's msg.
        server.put("bt002sdk/getOneGameKaiFu.json", "{\"error\":0,\"msg\":\"该游戏暂无开服\",\"data\":null}");
        Activity services = Screens.launch(ServiceDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), "1009"));
        assertTrue(Screens.texts(services).contains("暂无开服信息"));
        assertEquals("该游戏暂无开服", Screens.toast());
    }

    /**
     * Builds one page of the label-search answer: n games starting at index from, each with
     * game_id 2000+i and name 游戏(i+1), joined by commas, and next as cpi. For example, page(-1,
     * 12, 2) gives ids 2012 and 2013 named 游戏13 and 游戏14. error 1 is what these tests use for a
     * good answer.
     */
    private static String page(int next, int from, int n) {
        StringBuilder games = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            games.append(i > from ? "," : "").append("{\"game_id\":\"").append(2000 + i).append("\",\"game_name\":\"游戏").append(i + 1).append("\"}");
        }
        return "{\"error\":1,\"msg\":\"\",\"cpi\":" + next + ",\"data\":{\"games\":[" + games + "]}}";
    }

    private static int count(ApiServer server, String path) {
        int n = 0;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    private static void scrollToEnd(RecyclerView list) throws InterruptedException {
        // Scrolls to the last adapter position so the list asks for more, then waits 1500 ms for
        // the load.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle(1500);
    }

    private static View item(Activity activity, String text) {
        // If no view shows the text, withText returns null and the loop below throws.
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text; contentEquals
     * compares the CharSequence content, so styled text still matches. Returns null when nothing
     * matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
