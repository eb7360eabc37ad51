/*
 * Robolectric tests for the gift list screens. The second Discover topic entry opens
 * GiftListActivity, its search opens GiftSearchActivity, and tapping a search row starts
 * GiftDetailActivity with that game's id. Other tests check three cases: an empty query is refused
 * before any request, an empty result shows the no-result text, and a missing list reply leaves
 * the retry button showing. Each test gets its own ApiServer, stopped afterwards.
 */
package com.tortenex.gamecenter.view.gift;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.view.main.Main2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hot / new gift lists from the Discover tab, and their search by game name. */
@RunWith(RobolectricTestRunner.class)
public class GiftListTest {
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
    public void discoverOpensGiftListsAndItsSearch() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.topic_page);
        // getChildAt(1) is the second laid-out row of the topic list, the entry for gift lists.
        layOut((RecyclerView) main.findViewById(R.id.topic_list)).getChildAt(1).performClick();
        GiftListActivity lists = Screens.follow(main);
        String shown = Screens.texts(lists);
        assertTrue(shown, shown.contains("热门礼包") && shown.contains("最新礼包") && shown.contains("龙城霸业"));

        Screens.tap(lists, R.id.iv_search);
        GiftSearchActivity search = Screens.follow(lists);
        ((EditText) search.findViewById(R.id.search_et)).setText("星");
        Screens.tap(search, R.id.tv_search);
        RecyclerView found = layOut((RecyclerView) search.findViewById(R.id.xrv_list));
        assertTrue(Screens.texts(search).contains("星河战记"));
        // The row is found by its text rather than by position, and the click goes to its
        // layout_content area.
        row(found, "星河战记").findViewById(R.id.layout_content).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1005", next.getStringExtra("game_id"));
    }

    @Test
    public void searchRefusesAnEmptyNameAndSaysWhenNothingIsFound() throws Exception {
        GiftSearchActivity search = Screens.launch(GiftSearchActivity.class);
        Screens.tap(search, R.id.tv_search);
        assertEquals("请输入游戏名称", toast());
        // No search request may have been sent for the empty name.
        for (ApiServer.Request r : server.requests()) assertFalse(r.path.equals("gamemgc/v19_yxlb"));
        // An error 1 reply with an empty data array is the no-result case.
        server.put("gamemgc/v19_yxlb.json", "{\"error\":1,\"msg\":\"\",\"cpi\":-1,\"data\":[]}");
        ((EditText) search.findViewById(R.id.search_et)).setText("无此游戏");
        Screens.tap(search, R.id.tv_search);
        assertTrue(Screens.texts(search).contains("没有找到相关礼包"));
    }

    @Test
    public void giftListShowsRetryWhenItsDataIsMissing() throws Exception {
        // Removing the list reply is enough for the screen to show its refresh button and no
        // games.
        server.remove("t211sdk/grabLeiSortList.json");
        GiftListActivity lists = Screens.launch(GiftListActivity.class);
        assertTrue(lists.findViewById(R.id.refresh_btn).isShown());
        assertFalse(Screens.texts(lists).contains("龙城霸业"));
    }

    /**
     * Lays the list out in place and returns it so calls can be chained.
     */
    private static RecyclerView layOut(RecyclerView rv) {
        Screens.layout(rv);
        return rv;
    }

    /**
     * Returns the first laid-out row whose texts contain text; unbound rows are not searched, and
     * no match fails the test.
     */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder shown = new StringBuilder();
            Screens.texts(rv.getChildAt(i), shown);
            if (shown.toString().contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Reads the text of the tv_toast view inside the latest toast's custom layout.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
