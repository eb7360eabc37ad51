/*
 * Applies for a recharge rebate under Robolectric against a stub ApiServer, with a logged-in user
 * set up before every test and cleared after. openRebate goes from a game's detail through the
 * rebate privilege dialog to RebateActivity, and fillRole types a server, role name and role id.
 * One test picks the recharge day, checks the amount filled in for it and the records screen, then
 * submits. The other shows that an empty form sends no request, and that a submitted role comes
 * back as the only history entry the next time.
 */
package com.tortenex.gamecenter.view.detail;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.rebate.ApplyRecordActivity;
import com.tortenex.gamecenter.view.rebate.RebateActivity;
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

/** Applying for a recharge rebate from a game's detail (role, day of the recharge, submit) and its records. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRebateTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        // Login is set in set-up, so every test here starts as user 10001 with a token.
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
    public void rebateIsAppliedForAndShownInTheRecords() throws Exception {
        RebateActivity rebate = openRebate();
        assertEquals("星海远征", ((TextView) rebate.findViewById(R.id.tv_game_name)).getText().toString());
        fillRole(rebate);
        Screens.tap(rebate, R.id.et_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so 6 is July and the field shows "2018-07-20".
        picker.updateDate(2018, 6, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the day is picked, the amount for that day arrives and fills et_money with "328";
        // settle waits for it.
        Screens.settle(800);
        assertEquals("2018-07-20", ((TextView) rebate.findViewById(R.id.et_date)).getText().toString());
        assertEquals("328", ((TextView) rebate.findViewById(R.id.et_money)).getText().toString());
        Screens.tap(rebate, R.id.iv_rebate_record);
        // The records screen is only followed, not closed, so the test can go on tapping submit on
        // the rebate screen.
        ApplyRecordActivity records = Screens.follow(rebate);
        String shown = Screens.texts(records);
        assertTrue(shown, shown.contains("申请日期：2018-07-21") && shown.contains("648元") && shown.contains("已审核"));
        Screens.tap(rebate, R.id.tv_submit);
        assertEquals("bt002sdk/applyForRebates", last().path);
        assertEquals("申请成功", toast());
        assertTrue(rebate.isFinishing());
    }

    @Test
    public void roleIsRequiredAndRememberedForTheNextApplication() throws Exception {
        RebateActivity rebate = openRebate();
        Screens.tap(rebate, R.id.tv_choose);
        assertEquals("没有历史账号", toast());
        Screens.tap(rebate, R.id.tv_submit);
        assertEquals("请先填写相关信息", toast());
        // The refused submit must not reach the server, so no recorded request may carry the apply
        // path.
        for (ApiServer.Request r : server.requests()) assertFalse(r.path.equals("bt002sdk/applyForRebates"));
        fillRole(rebate);
        Screens.tap(rebate, R.id.tv_submit);
        assertEquals("申请成功", toast());
        // Lets the submit finish, so the role is stored before the second open reads its history.
        Screens.settle(500);

        RebateActivity again = openRebate();
        Screens.tap(again, R.id.tv_choose);
        Dialog roles = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) roles.findViewById(R.id.rv_rebate);
        // The dialog's list is measured and laid out at a fixed size, or it would have no child to
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Exactly one history entry: the role submitted above, which fills the name and server
        // fields when clicked.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.content_layout).performClick();
        assertEquals("苍穹", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("双线1服", ((EditText) again.findViewById(R.id.et_service_name)).getText().toString());
    }

    private static RebateActivity openRebate() throws Exception {
        GameDetailActivity detail = Screens.launch(GameDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        // The privilege list is searched with row, which scrolls each position into view, so the
        // rebate entry is found even when it starts off screen.
        row((RecyclerView) detail.findViewById(R.id.rv_privileges), "充值返利").findViewById(R.id.layout_privilege).performClick();
        Screens.settle(300);
        // The privilege dialog offers "申请返利", which starts RebateActivity from the detail screen.
        Screens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请返利");
        return Screens.follow(detail);
    }

    /**
     * Walks every adapter position, not just attached children, and scrolls each into view before
     * reading its text. A position that still has no view gives empty text and is skipped. It
     * fails with an AssertionError when no row matches.
     */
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

    /**
     * These values come back in the history check of the second test, so a change here must also
     * change those assertions.
     */
    private static void fillRole(RebateActivity rebate) {
        ((EditText) rebate.findViewById(R.id.et_service_name)).setText("双线1服");
        ((EditText) rebate.findViewById(R.id.et_name)).setText("苍穹");
        ((EditText) rebate.findViewById(R.id.et_id)).setText("88123");
    }

    private ApiServer.Request last() {
        return server.requests().get(server.requests().size() - 1);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
