/*
 * Tests the search screens under Robolectric against a local ApiServer that is started and stopped
 * around each test. Tests reach NewSearchActivity from the home search box or by launching it
 * directly, and store it in search, which the helpers read. layOut measures every shown list so
 * its rows bind, withText finds the first visible TextView with an exact text, item climbs from it
 * to its list row, next pops and checks the next started screen, and asked counts recorded
 * requests by path. One test covers the older SearchActivity and counts its refresh requests.
 */
package com.tortenex.gamecenter.view.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;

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

/** Search from the home search box (hot words, candidate words, results, history, tags). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ApiServer server;
    /**
     * Assigned by each test before it calls texts, item, tapTag or next, all of which read it.
     */
    private NewSearchActivity search;

    @Before
    public void start() throws Exception {
        server = Screens.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void homeSearchBoxFindsAGameAndOpensIt() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.search_text_view);
        search = Screens.follow(main);
        EditText input = (EditText) search.findViewById(R.id.search_et);
        assertEquals("搜索你想玩的游戏", input.getHint().toString());
        String texts = texts();
        for (String s : new String[]{"星海远征", "5.5折", "热门策略", "传奇", "萌宠大作战"}) assertTrue(s, texts.contains(s));
        // The hint text, hot words and tags come from the index answer; exactly three recommended
        // games are listed.
        assertEquals(3, ((RecyclerView) search.findViewById(R.id.rv_recommend)).getAdapter().getItemCount());

        input.setText("龙城");
        // Candidate words are asked for only after typing, so the test waits 800 ms before
        // checking the request and its candidates.
        Screens.settle(800);
        assertTrue(sent("index_search/searchBoxDisplay"));
        assertTrue(texts().contains("龙城合集"));

        Screens.tap(search, R.id.tv_search);
        assertTrue(sent("index_search/search"));
        texts = texts();
        assertTrue(texts.contains("江湖侠客令") && texts.contains("送VIP8") && texts.contains("武侠合集"));
        item("江湖侠客令").findViewById(R.id.card_view).performClick();
        // Tapping a result row's card opens game detail with that game's id.
        assertEquals("1005", next(GameDetailActivity.class).getStringExtra("gameId"));

        input.setText("星海");
        Screens.tap(search, R.id.tv_search);
        // The history stores newest first, joined by newlines, so the second search puts its word
        // ahead of the first.
        assertEquals("星海\n龙城", search.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("keywords", ""));
    }

    @Test
    public void hotAndCandidateWordsOpenATagListSearchTheWordOrOpenTheGame() throws Exception {
        search = open();
        tapTag("热门策略");
        Intent tip = next(TipGamesActivity.class);
        assertEquals("21", tip.getStringExtra("tip_id.extra"));
        assertEquals("热门策略", tip.getStringExtra("tip_name.extra"));
        tapTag("萌宠大作战");
        assertEquals("1003", next(GameDetailActivity.class).getStringExtra("gameId"));
        tapTag("传奇");
        assertTrue(sent("index_search/clickLabelSearch"));
        assertTrue(texts().contains("三国群英传"));

        ((EditText) search.findViewById(R.id.search_et)).setText("龙城");
        Screens.settle(800);
        item("龙城合集").findViewById(R.id.layout_content).performClick();
        // Candidate rows follow the same split: a collection row opens its tag list and a game row
        // opens its detail.
        assertEquals("23", next(TipGamesActivity.class).getStringExtra("tip_id.extra"));
        item("龙城霸业").findViewById(R.id.layout_content).performClick();
        assertEquals("1002", next(GameDetailActivity.class).getStringExtra("gameId"));
    }

    @Test
    public void shortInputAsksNothingAnEmptyBoxSearchesTheHintAndNoResultShowsTheRecommendedGames() throws Exception {
        server.put("index_search/search.json", "{\"error\":1,\"msg\":\"\",\"cpi\":-1,\"data\":{\"games\":[]}}");
        search = open();
        ((EditText) search.findViewById(R.id.search_et)).setText("龙");
        Screens.settle(800);
        assertFalse(sent("index_search/searchBoxDisplay"));
        ((EditText) search.findViewById(R.id.search_et)).setText("");
        Screens.tap(search, R.id.tv_search);
        assertEquals("搜索你想玩的游戏", search.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("keywords", ""));
        item("星海远征").findViewById(R.id.layout_content).performClick();
        assertEquals("1001", next(GameDetailActivity.class).getStringExtra("gameId"));
    }

    @Test
    public void missingAnswersShowTheRetryStateAndTheMessage() throws Exception {
        // remove returns the server, so both endpoints are dropped in one chained call.
        server.remove("index_search/search_index_display.json").remove("index_search/search.json");
        search = open();
        // The failed index answer leaves the retry button shown, while the failed search only
        // shows a toast.
        assertTrue(search.findViewById(R.id.refresh_btn).isShown());
        ((EditText) search.findViewById(R.id.search_et)).setText("龙城");
        Screens.tap(search, R.id.tv_search);
        assertEquals("网络异常，请稍后重试", Screens.toast());
    }

    @Test
    public void aWordTypedRightAfterAnotherIsStillAskedFor() throws Exception {
        search = open();
        ((EditText) search.findViewById(R.id.search_et)).setText("龙城");
        ((EditText) search.findViewById(R.id.search_et)).setText("龙城霸");
        // Two edits in a row must each produce a candidate request; 1500 ms gives both time to be
        // sent.
        Screens.settle(1500);
        assertEquals(2, asked("index_search/searchBoxDisplay"));
    }

    @Test
    public void theOlderSearchScreenRefreshesAgainAfterAnAnswerWithNoGames() throws Exception {
        server.put("t212sdk/t206search.json", "{\"error\":1,\"msg\":\"\",\"cpi\":-1,\"data\":{\"search_data\":[],\"recommend_data\":[]}}");
        SearchActivity older = Screens.launch(SearchActivity.class);
        ((EditText) older.findViewById(R.id.search_et)).setText("龙城");
        Screens.settle(500);
        // The baseline is taken after the first search settles, so only the two onRefresh calls
        // are counted.
        long searches = asked("t212sdk/t206search");
        older.onRefresh();
        Screens.settle(500);
        older.onRefresh();
        Screens.settle(500);
        assertEquals(searches + 2, asked("t212sdk/t206search"));
    }

    private NewSearchActivity open() throws Exception {
        // Passes the hint that the box shows and that an empty search falls back to.
        return Screens.launch(NewSearchActivity.newIntent(RuntimeEnvironment.getApplication(), "搜索你想玩的游戏"));
    }

    private void tapTag(String name) throws InterruptedException {
        View tag = withText(search.findViewById(R.id.tfl_hot), name);
        assertTrue("no tag " + name, tag != null);
        tag.performClick();
        // Waits for any request or screen start that the tap triggers.
        Screens.settle(500);
    }

    private boolean sent(String path) {
        return asked(path) > 0;
    }

    /**
     * Counts exact path matches over every request recorded in this test.
     */
    private long asked(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private String texts() {
        // Lists are laid out first, so their rows are bound and their texts are included.
        layOut(search.getWindow().getDecorView());
        return Screens.texts(search);
    }

    private Intent next(Class<? extends Activity> screen) {
        // Robolectric removes the intent it returns, so each started screen can be checked only
        // once.
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Measures each shown RecyclerView at a large exact 8000 by 8000, so every row fits and is
     * bound. It then recurses into all children, which also reaches lists nested in other lists.
     */
    private static void layOut(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 8000, 8000);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
    }

    /** The visible list row that shows {@code text}. */
    private View item(String text) {
        View view = withText(search.getWindow().getDecorView(), text);
        assertTrue("no " + text, view != null);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Searches depth first and returns the first exact match; a hidden view ends the search of its
     * whole subtree.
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
