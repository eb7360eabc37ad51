/*
 * Robolectric tests of the recharge and spending records screen, with a user of uid 1001 stored in
 * App before each test and logged out after it. One test opens the screen from the Mine tab and
 * reads both tabs; the other launches it directly and checks the retry and empty states produced
 * by the stubbed answers.
 */
package com.tortenex.gamecenter.view.recharge;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mine -> recharge records (PayRecordFragment) and spending records (ConsumptionRecordFragment). */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordTest {
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        // The stub server starts before the user is stored, so every request the screen makes
        // reaches it.
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("1001");
        // App is marked initialized before the user is stored, the same order the other tests use.
        App.setInitialized(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        LoginHelper.logout();
        server.stop();
    }

    @Test
    public void recordsFromMine() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.recharge_record);
        Activity records = Screens.follow(main);
        assertEquals("充值记录", ((TextView) records.findViewById(R.id.title_text_view)).getText().toString());
        String pays = Screens.texts(records);
        assertTrue(pays.contains("支付宝充值") && pays.contains("微信充值"));
        // Switching to the consumption tab replaces the visible list, so the texts read after it
        // come from spending records.
        Screens.tap(records, R.id.tv_consumption);
        String spent = Screens.texts(records);
        assertTrue(spent.contains("三国志") && spent.contains("仙剑奇缘"));
    }

    @Test
    public void noSpendingShowsEmptyAndFailedLoadShowsRetry() throws Exception {
        // The spending stub has an empty consumption_arr and the recharge list stub is not JSON,
        // so the recharge load fails and the spending tab has nothing to show.
        server.put("t201sdk/payrecord.json", "{\"error\":1,\"msg\":\"\",\"cpi\":-1,\"data\":{\"consumption_arr\":[]}}");
        server.put("qiguo_recharge_record/qiguo_recharge_list.json", "not json");
        Activity records = Screens.launch(RechargeRecordActivity.class);
        // The recharge tab is shown first, so its retry button must be visible right after launch.
        assertEquals(View.VISIBLE, records.findViewById(R.id.refresh_btn).getVisibility());
        Screens.tap(records, R.id.tv_consumption);
        assertTrue(Screens.texts(records).contains("您尚未产生消费记录！"));
    }
}
