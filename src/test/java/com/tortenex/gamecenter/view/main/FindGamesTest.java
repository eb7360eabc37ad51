/*
 * Opens the screens behind the Find tab's buttons and checks their stubbed content, the screens
 * their taps start, and their retry states. find launches Main2Activity, switches to the Find tab,
 * taps a button and follows it to the screen it started. texts first lays out every shown
 * RecyclerView at 8000x8000 so that rows off a phone-sized screen exist, and item with withText
 * finds a row by its exact text. next checks the class of the next started activity and returns
 * its intent for checks on the extras.
 */
package com.tortenex.gamecenter.view.main;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.view.detail.CategoryActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the Find tab: categories, BT games, discount games. */
@RunWith(RobolectricTestRunner.class)
public class FindGamesTest {
    /**
     * A fresh server per test, stopped in stop.
     */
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
    public void categoriesShowTheirGamesAndTheGridSwitchesCategory() throws Exception {
        CategoryActivity category = find(R.id.classify_btn);
        TabLayout tabs = (TabLayout) category.findViewById(R.id.tab_layout);
        // Three category tabs come from the stub, with 策略 second.
        assertEquals(3, tabs.getTabCount());
        assertEquals("策略", tabs.getTabAt(1).getText().toString());
        String texts = texts(category);
        assertTrue(texts.contains("龙城霸业") && texts.contains("云中仙途") && texts.contains("4.8折"));
        item(category, "云中仙途").findViewById(R.id.card_view).performClick();
        assertEquals("1007", next(category, GameDetailActivity.class).getStringExtra("gameId"));

        // The arrow opens the category grid; texts is called for its layout side effect, so that
        // the grid rows exist before withText searches them.
        Screens.tap(category, R.id.iv_arrow_down);
        assertTrue(category.findViewById(R.id.layout_categories).isShown());
        texts(category);
        withText(category.findViewById(R.id.rv_categories), "休闲").performClick();
        // Picking 休闲 moves the pager to index 2.
        assertEquals(2, ((ViewPager) category.findViewById(R.id.view_pager)).getCurrentItem());
        Screens.settle(500);
        int loads = 0;
        for (ApiServer.Request r : server.requests()) if (r.path.equals("game_class_index/getOneLeiGameList")) loads++;
        // Counted after the pager change has settled: the game-list endpoint was requested exactly
        // twice up to this point.
        assertEquals(2, loads);
        // Choosing a category also closes the grid.
        assertEquals(View.GONE, category.findViewById(R.id.layout_categories).getVisibility());
    }

    @Test
    public void refusedCategoriesShowTheMessageAndRetryLoadsThem() throws Exception {
        server.put("game_class_index/getLeiTwoList.json", "{\"error\":0,\"msg\":\"分类维护中\",\"data\":null}");
        CategoryActivity category = find(R.id.classify_btn);
        // A refused reply shows its msg as a toast.
        assertEquals("分类维护中", Screens.toast());
        server.put("game_class_index/getLeiTwoList.json",
                new String(Files.readAllBytes(Paths.get("stubs/server/data/game_class_index/getLeiTwoList.json")), "UTF-8"));
        Screens.tap(category, R.id.refresh_btn);
        assertEquals(3, ((TabLayout) category.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void btGamesShowTheirPerksAndOpenTheGameOrTheIntroPage() throws Exception {
        Activity bt = find(R.id.bt_btn);
        String texts = texts(bt);
        for (String s : new String[]{"江湖侠客令", "上线送VIP8", "满V", "机甲风暴", "无限元宝"}) assertTrue(s, texts.contains(s));
        item(bt, "机甲风暴").findViewById(R.id.card_view).performClick();
        assertEquals("1008", next(bt, GameDetailActivity.class).getStringExtra("gameId"));
        Screens.tap(bt, R.id.iv_statement);
        Intent web = next(bt, WebActivity.class);
        // The BT intro page opens in WebActivity with its URL and title passed as extras.
        assertEquals("http://127.0.0.1:8089/html/bt.html", web.getStringExtra("url.extra"));
        assertEquals("变态游戏说明", web.getStringExtra("title.extra"));
    }

    @Test
    public void aRefusedBtListOffersToLoadAgain() throws Exception {
        server.put("t208sdk/getBtGameAllList.json", "{\"error\":0,\"msg\":\"维护中\"}");
        assertTrue(find(R.id.bt_btn).findViewById(R.id.refresh_btn).isShown());
    }

    @Test
    public void discountGamesShowTheirDiscountAndOpenTheGame() throws Exception {
        Activity discount = find(R.id.discount_btn);
        String texts = texts(discount);
        assertTrue(texts.contains("星海远征") && texts.contains("5.5折") && texts.contains("龙城霸业") && texts.contains("4.8折"));
        item(discount, "龙城霸业").findViewById(R.id.card_view).performClick();
        assertEquals("1002", next(discount, GameDetailActivity.class).getStringExtra("gameId"));
    }

    /** Opens the Find tab and the screen behind its button {@code id}. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T find(int id) throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.find_game_page);
        Screens.tap(main, id);
        return (T) Screens.follow(main);
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call checks the
     * next screen started after the one before.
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
     * Hidden lists are not laid out, but the recursion still walks into their children.
     */
    private static void layOut(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 8000, 8000);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
    }

    /**
     * Climbs from the matching text view to the direct child of a RecyclerView; the text must lie
     * inside a list row for this to end there.
     */
    private static View item(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertTrue("no " + text, view != null);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Depth-first with hidden subtrees pruned, and it returns the first view whose text equals
     * text exactly, not one that only contains it.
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
