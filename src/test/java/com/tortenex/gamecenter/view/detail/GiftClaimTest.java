/*
 * Tests claiming gift codes from a game's detail screen: the grab on the gift tab, the gift
 * privilege leading to GiftDetailActivity where the server can ask for an image captcha, and the
 * login gate and failure messages. Tests that need a user set it through App's static state, and
 * stop clears it. sent checks whether any recorded request went to a path, row finds an adapter
 * row by its text by scrolling to each position, and tapIn clicks a view in that row and waits for
 * the answer.
 */
package com.tortenex.gamecenter.view.detail;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;
import com.tortenex.gamecenter.view.gift.GiftResultActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Claim a gift code from a game's detail (its gift tab, or the gift privilege's GiftDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class GiftClaimTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
    }

    @After
    public void stop() {
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    private static void logIn() {
        UserEntity user = new UserEntity();
        user.setUid("10001");
        user.setToken("tk");
        App.setInitialized(true);
        App.updateUser(user);
    }

    @Test
    public void giftTabGrabShowsTheCode() throws Exception {
        logIn();
        GameDetailActivity detail = Screens.launch(GameDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(2).select();
        RecyclerView gifts = (RecyclerView) detail.findViewById(R.id.gift_detail_list);
        tapIn(row(gifts, "新手礼包"), R.id.gift_progress);
        GiftResultActivity result = Screens.follow(detail);
        assertEquals("XHYZ-8K2M-Q7P1", ((TextView) result.findViewById(R.id.tv_code)).getText().toString());
        RecyclerView coupons = (RecyclerView) result.findViewById(R.id.rv_coupons);
        // The result screen also lists coupons, two of them for this game.
        assertEquals(2, coupons.getAdapter().getItemCount());
        assertTrue(sent("grab_to_games/getgrabV1"));
    }

    @Test
    public void giftPrivilegeAsksForTheCaptchaWhereTheServerWantsIt() throws Exception {
        logIn();
        GameDetailActivity detail = Screens.launch(GameDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        row((RecyclerView) detail.findViewById(R.id.rv_privileges), "游戏礼包").findViewById(R.id.layout_privilege).performClick();
        Screens.settle(300);
        Screens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "领取游戏礼包");
        GiftDetailActivity gifts = Screens.follow(detail);
        assertTrue(Screens.texts(gifts).contains("礼包总数：3"));
        tapIn(row((RecyclerView) gifts.findViewById(R.id.gift_list), "VIP礼包"), R.id.gift_progress);
        // Tapping the VIP gift first asks for a captcha image instead of grabbing; the grab only
        // goes out once the code is submitted in the dialog.
        assertTrue(sent("t209sdk/imgVcodeOutPut"));
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        ((EditText) code.findViewById(R.id.gift_code)).setText("7k3p");
        Screens.tapText(code.getWindow().getDecorView(), "提交");
        assertTrue(sent("grab_to_games/getgrabV1"));
        assertEquals("XHYZ-8K2M-Q7P1", ((TextView) Screens.follow(gifts).findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void grabNeedsLoginAndShowsWhatTheServerAnswers() throws Exception {
        GiftDetailActivity gifts = Screens.launch(GiftDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        RecyclerView list = (RecyclerView) gifts.findViewById(R.id.gift_list);
        tapIn(row(list, "新手礼包"), R.id.gift_progress);
        // With no user in App, a grab leads to LoginActivity, and this read takes that intent off
        // the queue.
        assertEquals(LoginActivity.class.getName(), shadowOf(gifts).getNextStartedActivity().getComponent().getClassName());
        logIn();
        // 淘号 goes to the other grab; an answer without a code shows the failure and opens nothing
        server.put("grab_to_games/getothergrab.json", "{\"error\":1,\"msg\":\"\",\"data\":{\"grab_code\":\"\"}}");
        tapIn(row(list, "开服礼包"), R.id.gift_progress);
        assertTrue(sent("grab_to_games/getothergrab"));
        assertEquals("淘号失败", toast());
        // An answer with error 0 makes the screen toast the server's msg and open no result
        // screen.
        server.put("grab_to_games/getgrabV1.json", "{\"error\":0,\"msg\":\"礼包已领完\"}");
        tapIn(row(list, "新手礼包"), R.id.gift_progress);
        assertEquals("礼包已领完", toast());
        // The login intent was already taken at the first check, so null here means neither failed
        // grab opened a screen.
        assertNull(shadowOf(gifts).getNextStartedActivity());
    }

    /**
     * Returns true if any request so far in the test had exactly this path; it cannot tell a
     * repeated call from the first one.
     */
    private boolean sent(String path) {
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) return true;
        return false;
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            Screens.layout(rv);
            View item = rv.getLayoutManager().findViewByPosition(i);
            StringBuilder shown = new StringBuilder();
            if (item != null) Screens.texts(item, shown);
            if (shown.toString().contains(text)) return item;
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void tapIn(View row, int id) throws InterruptedException {
        row.findViewById(id).performClick();
        // 800 ms lets the grab or captcha request answer before the next check.
        Screens.settle(800);
    }
}
