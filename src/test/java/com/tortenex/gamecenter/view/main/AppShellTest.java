/*
 * Tests the app's start path and its start-up pop-ups under Robolectric, each against a fresh
 * ApiServer that is stopped afterwards. Each test changes responses with put or remove before
 * launching, then reads the result from views, dialogs, toasts or the next started activity.
 * Preferences written through prefs() are read by the screens launched later, which is how the
 * market-ad flag is turned off before the update tests. Launching SplashActivity twice in one test
 * shows that the first run changes what the next start does.
 */
package com.tortenex.gamecenter.view.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.custom_view.UpdateDialog;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.guide.GuideActivity;
import com.tortenex.gamecenter.view.main.fragment.TopicFragment;
import com.tortenex.gamecenter.view.splash.SplashActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch (splash, first-run guide, the four tabs), the promo pop-ups and the app's self-update. */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * AppPreferences of the Robolectric application, the same instance the launched screens read.
     */
    private static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstRunGoesThroughTheGuideToTheTabs() throws Exception {
        Activity splash = Screens.launch(SplashActivity.class);
        // On a first run the splash goes on to the guide.
        GuideActivity guide = Screens.follow(splash);
        android.support.v4.view.ViewPager pager = Screens.find(guide.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        // Jumps to the third page without animation; the loop then clicks the child whose left
        // edge equals the pager's scroll offset, which is the page now on screen.
        pager.setCurrentItem(2, false);
        Screens.settle(200);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        Main2Activity main = Screens.follow(guide);
        // Lays out the decor view so the home rows exist and their text can be collected.
        Screens.layout(main.getWindow().getDecorView());
        assertTrue(Screens.texts(main).contains("云中仙途"));

        Screens.tap(main, R.id.topic_page);
        RecyclerView topics = (RecyclerView) main.findViewById(R.id.topic_list);
        // The stubbed topic list holds four items.
        assertEquals(4, topics.getAdapter().getItemCount());
        assertTrue(topics.isShown());
        Screens.tap(main, R.id.find_game_page);
        assertTrue(main.findViewById(R.id.classify_btn).isShown());
        // Switching to the Find tab hides the topic list again.
        assertFalse(topics.isShown());

        // the next start skips the guide
        Activity again = Screens.launch(SplashActivity.class);
        assertEquals(Main2Activity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsItsRetryStateWhenTheFeedIsMissing() throws Exception {
        // With the stub removed, the feed request gets no data and the home screen falls back to
        // its retry button.
        server.remove("index/index.json");
        Main2Activity main = Screens.launch(Main2Activity.class);
        assertFalse(Screens.texts(main).contains("云中仙途"));
        assertTrue(main.findViewById(R.id.refresh_btn).isShown());
    }

    @Test
    public void aRefusedTopicListOffersToLoadAgain() throws Exception {
        server.put("background_theme/find_index_two.json", "{\"error\":0,\"msg\":\"维护中\"}");
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.topic_page);
        Fragment topics = null;
        // Picks out the TopicFragment among the hosted fragments; if none is found, topics stays
        // null and the next line throws.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) if (tab instanceof TopicFragment) topics = tab;
        assertTrue(topics.getView().findViewById(R.id.refresh_btn).isShown());
    }

    @Test
    public void promoPopupsShowAndOpenTheirTargets() throws Exception {
        server.put("spread_image/get_game_spread_image.json",
                "{\"error\":1,\"msg\":\"\",\"data\":{\"img\":\"a.png\",\"src\":\"http://127.0.0.1/promo\"}}");
        Main2Activity main = Screens.launch(Main2Activity.class);
        Dialog marketAd = ShadowDialog.getLatestDialog();
        assertTrue(marketAd.isShowing());
        marketAd.findViewById(R.id.iv_market_ad).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Clicking the image both starts WebActivity and dismisses the dialog.
        assertFalse(marketAd.isShowing());

        // the market ad shows once; the next start shows the floating ad, whose target is a game
        server.put("t203sdk/getIndexXuanFu.json",
                "{\"error\":1,\"msg\":\"\",\"data\":{\"isshow\":true,\"img\":\"b.png\",\"src\":\"1001\"}}");
        main = Screens.launch(Main2Activity.class);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.iv_ad).performClick();
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        // Turns off the market ad first; the loop below still scans every shown dialog for an
        // UpdateDialog that is showing.
        prefs().setMarketAdImgShow(false);
        server.put("html/version/check.json", "{\"error\":1,\"msg\":\"\",\"data\":{\"code\":\"2\",\"des\":\"修复问题\","
                + "\"url\":\"" + RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + "download/update.apk\"}}");
        server.put("download/update.apk", "apk");
        Screens.launch(Main2Activity.class);
        UpdateDialog update = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof UpdateDialog && d.isShowing()) update = (UpdateDialog) d;
        assertTrue(update != null);
        Screens.tapText(update.getWindow().getDecorView(), "确定");
        // on mobile data the app asks first
        Dialog warning = ShadowDialog.getLatestDialog();
        // A second dialog appears only in some network states; if the latest dialog is still the
        // update dialog, this step is skipped.
        if (warning != update && warning.isShowing()) {
            Screens.tapText(warning.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.yes));
        }
        Screens.settle(1500);
        boolean fetched = false;
        // fetched ORs over the whole log, so it turns true if any request was for the apk.
        for (ApiServer.Request r : server.requests()) fetched |= r.path.equals("download/update.apk");
        assertTrue(fetched);
    }

    @Test
    public void aFailedVersionCheckSaysSo() throws Exception {
        prefs().setMarketAdImgShow(false);
        // With no check stub, the version check fails and the screen shows the update_net_warning
        // string as a toast.
        server.remove("html/version/check.json");
        Screens.launch(Main2Activity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_net_warning), Screens.toast());
    }
}
