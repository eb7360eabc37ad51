/*
 * Each test starts an ApiServer, logs in by setting App's static user and initialized flag, and
 * opens Main2Activity on the Mine tab. It then follows a tap to the coupon list or the exchange
 * screen. @After clears the login so later tests start logged out. The last test replaces and then
 * removes the exchange answer to get a refusal and a failed request.
 */
package com.tortenex.gamecenter.view.coupon;

import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My coupons, and redeeming an exchange code, both from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsTest {
    private ApiServer server;
    private Main2Activity main;

    @Before
    public void start() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("10001");
        user.setToken("tk");
        App.setInitialized(true);
        App.updateUser(user);
        main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);
    }

    @After
    public void stop() {
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    @Test
    public void mineShowsMyCoupons() throws Exception {
        Screens.tap(main, R.id.go_to_coupon_list);
        CouponListActivity coupons = Screens.follow(main);
        String shown = Screens.texts(coupons);
        assertTrue(shown, shown.contains("星海远征代金券") && shown.contains("代金券使用日期：2018-12-31") && shown.contains("通用代金券"));
    }

    @Test
    public void mineRedeemsAnExchangeCode() throws Exception {
        Screens.tap(main, R.id.exchange_code);
        CouponExchangeActivity exchange = Screens.follow(main);
        ((EditText) exchange.findViewById(R.id.coupon_code_et)).setText("QG2018ABC");
        Screens.tap(exchange, R.id.coupon_code_btn);
        assertEquals("mgc/exvoucher", server.requests().get(server.requests().size() - 1).path);
        assertEquals("兑换成功", toast());
    }

    @Test
    public void exchangeRefusesAnEmptyCodeAndShowsTheServersRefusal() throws Exception {
        Screens.tap(main, R.id.exchange_code);
        CouponExchangeActivity exchange = Screens.follow(main);
        Screens.tap(exchange, R.id.coupon_code_btn);
        assertEquals("兑换码不可为空", toast());
        // An empty code is refused before any exchange request is sent.
        for (ApiServer.Request r : server.requests()) assertTrue(!r.path.equals("mgc/exvoucher"));
        // Overrides the exchange answer with error 1 and a msg. The toast then shows that msg, so
        // here error 1 with exchange false reads as a refusal.
        server.put("mgc/exvoucher.json", "{\"error\":1,\"msg\":\"兑换码已被使用\",\"data\":{\"exchange\":false}}");
        ((EditText) exchange.findViewById(R.id.coupon_code_et)).setText("USED0001");
        Screens.tap(exchange, R.id.coupon_code_btn);
        assertEquals("兑换码已被使用", toast());
        // With the answer removed the request fails, and the app shows its network error text.
        server.remove("mgc/exvoucher.json");
        // The field still holds USED0001, so this tap sends again instead of being refused as
        // empty.
        Screens.tap(exchange, R.id.coupon_code_btn);
        assertEquals("网络异常，请稍后重试", toast());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
