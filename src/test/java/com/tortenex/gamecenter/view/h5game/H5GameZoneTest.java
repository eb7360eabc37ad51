/*
 * Robolectric tests for the H5 game zone and its search screen, against a fresh local ApiServer
 * per test. The first test walks from the Find tab into the zone, checks its rows and request,
 * then follows the search button and searches for a term. The other tests check three cases: an
 * empty search sends nothing, a logged-out tap on a result opens login, and a failed list load
 * shows the retry button. paths() turns the server's request log into text so that a path can be
 * checked with contains.
 */
package com.tortenex.gamecenter.view.h5game;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;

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

/** The H5 game zone (Find -> H5 games), its lists and its search. */
@RunWith(RobolectricTestRunner.class)
public class H5GameZoneTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
    }

    @After
    public void stop() {
        // Only the server is stopped. These tests never log a user in, and the second test counts
        // on the player being logged out.
        server.stop();
    }

    @Test
    public void findTabOpensTheZoneWhoseSearchFindsGames() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.find_game_page);
        Screens.tap(main, R.id.h5_btn);
        H5GameActivity zone = Screens.follow(main);
        // Lays out the whole window so that the recycler lists hold rows whose texts can be read.
        Screens.layout(zone.getWindow().getDecorView());
        String texts = Screens.texts(zone);
        // Each expected string joins one game's texts with newlines. The name, its line and, for
        // the first game, its button must therefore appear next to each other in the collected
        // text.
        assertTrue(texts, texts.contains("消消乐园\n轻松三消\n开始玩") && texts.contains("弓箭传说\n一箭定乾坤") && texts.contains("仙侠问道\n即点即玩的仙侠"));
        RecyclerView allPlay = (RecyclerView) zone.findViewById(R.id.rv_allplayh5);
        // The all-play list must hold exactly two items from the canned game list.
        assertEquals(2, allPlay.getAdapter().getItemCount());
        assertTrue(paths().contains("t203sdk/newGetH5GameList"));
        Screens.tap(zone, R.id.search_btn);
        SearchH5gameActivity search = Screens.follow(zone);
        ((EditText) search.findViewById(R.id.search_et)).setText("仙");
        Screens.tap(search, R.id.tv_search);
        Screens.layout(search.getWindow().getDecorView());
        texts = Screens.texts(search);
        assertTrue(texts, texts.contains("仙侠问道") && texts.contains("仙剑奇缘\n御剑江湖"));
        assertTrue(paths().contains("t205sdk/H5GameSearch"));
    }

    @Test
    public void emptySearchSendsNothingAndALoggedOutPlayerIsAskedToLogIn() throws Exception {
        SearchH5gameActivity search = Screens.launch(SearchH5gameActivity.class);
        Screens.tap(search, R.id.tv_search);
        // An empty search field shows a toast, and the check below proves no search request was
        // made.
        assertEquals("请输入游戏名称", Screens.toast());
        assertFalse(paths().contains("t205sdk/H5GameSearch"));
        ((EditText) search.findViewById(R.id.search_et)).setText("仙");
        Screens.tap(search, R.id.tv_search);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.xrv_list);
        Screens.layout(list);
        // Scans the children for the first one that holds a tv_game_name view, passing over any
        // child that does not.
        View first = null;
        for (int i = 0; i < list.getChildCount() && first == null; i++)
            if (list.getChildAt(i).findViewById(R.id.tv_game_name) != null) first = list.getChildAt(i);
        first.performClick();
        // A logged-out tap on a result starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zoneThatFailsToLoadOffersARetry() throws Exception {
        // Without the canned list the zone fails to load and must show its refresh button.
        server.remove("t203sdk/newGetH5GameList.json");
        H5GameActivity zone = Screens.launch(H5GameActivity.class);
        assertTrue(zone.findViewById(R.id.refresh_btn).isShown());
    }

    /**
     * Joins every request path with a newline. Callers match with contains, which is a substring
     * test, so a path that is a prefix of a longer one would also count.
     */
    private String paths() {
        StringBuilder out = new StringBuilder();
        for (ApiServer.Request r : server.requests()) out.append(r.path).append('\n');
        return out.toString();
    }

}
