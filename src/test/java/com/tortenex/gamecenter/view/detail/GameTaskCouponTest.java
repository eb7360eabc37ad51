/*
 * Follows the first-charge coupon path. openTasks goes from a game's detail through the 首充券
 * privilege and its dialog to TaskActivity, where answering the questions and submitting posts the
 * claim and leads to ReceiveCouponActivity. start logs a user in through App's static state before
 * each test and stop clears it, so every screen here runs logged in. row checks the adapter
 * position by position, because rows off screen are not created until they are scrolled to and
 * laid out.
 */
package com.tortenex.gamecenter.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.coupon.CouponListActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A game's tasks (detail -> first-charge coupon privilege -> TaskActivity) earn a coupon. */
@RunWith(RobolectricTestRunner.class)
public class GameTaskCouponTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("10001");
        user.setToken("tk");
        App.setInitialized(true);
        App.updateUser(user);
    }

    @After
    public void stop() {
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    @Test
    public void answeredTasksEarnACouponThatMyCouponsShow() throws Exception {
        TaskActivity tasks = openTasks();
        RecyclerView list = (RecyclerView) tasks.findViewById(R.id.xrv_task);
        assertTrue(Screens.texts(tasks).contains("完成以下任务将获得当前游戏10元代金券"));
        // Each question row is found by its text, and each tap selects one of that row's options
        // by id.
        row(list, "星海远征是什么类型的游戏？").findViewById(R.id.rl_option1).performClick();
        row(list, "舰队最多可以编入几艘战舰？").findViewById(R.id.rl_option3).performClick();
        Screens.tap(tasks, R.id.btn_submit);
        // Read right after the submit tap: the claim must be the newest request and must be sent
        // as POST.
        ApiServer.Request sent = server.requests().get(server.requests().size() - 1);
        assertEquals("POST first_coupon_act/receiveActCouponGrab", sent.method + " " + sent.path);
        ReceiveCouponActivity received = Screens.follow(tasks);
        assertEquals("恭喜您，获得了星海远征10元代金券", ((TextView) received.findViewById(R.id.give_tip)).getText().toString());
        Screens.tap(received, R.id.goto_coupon_list);
        CouponListActivity coupons = Screens.follow(received);
        assertTrue(Screens.texts(coupons).contains("星海远征代金券"));
    }

    @Test
    public void unansweredTasksAreNotSentAndAClaimedCouponIsNotGivenTwice() throws Exception {
        TaskActivity tasks = openTasks();
        // Submitting with nothing answered only shows a toast; the loop below checks that no claim
        // request went out.
        Screens.tap(tasks, R.id.btn_submit);
        assertEquals("任务未完成！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        for (ApiServer.Request r : server.requests()) assertFalse(r.path.equals("first_coupon_act/receiveActCouponGrab"));
        // is_reserved true marks the coupon as already given, so opening the tasks goes straight
        // on to ReceiveCouponActivity with the already-claimed text.
        server.put("first_coupon_act/taskDisplay.json", "{\"error\":1,\"msg\":\"\",\"data\":{\"is_reserved\":true}}");
        TaskActivity again = openTasks();
        ReceiveCouponActivity received = Screens.follow(again);
        assertEquals("很抱歉，您的代金券奖励已发放。无法再次领取。", ((TextView) received.findViewById(R.id.give_tip)).getText().toString());
    }

    private static TaskActivity openTasks() throws Exception {
        GameDetailActivity detail = Screens.launch(GameDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        row((RecyclerView) detail.findViewById(R.id.rv_privileges), "首充券").findViewById(R.id.layout_privilege).performClick();
        // Waits for the privilege dialog to show before its button is tapped by text.
        Screens.settle(300);
        Screens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "领取首充券");
        return Screens.follow(detail);
    }

    private static View row(RecyclerView rv, String text) {
        // Walks every adapter position, not just the children that exist: each position is
        // scrolled to, laid out and fetched, and a position that is still not attached gives null
        // and is skipped. If no row contains text, the test fails with an AssertionError.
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
}
