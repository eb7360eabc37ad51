/*
 * Robolectric tests for the screen that turns invitation gold into coupons, entering a unit count
 * and tapping withdraw. Entry is checked on the screen first: an empty field or fewer than 30 gold
 * shows a toast and sends nothing. Otherwise the gold amount (5 per unit) goes to
 * t198sdk/pushCashForCoupon, and the server's error value decides the rest: 0 shows its message
 * and keeps the screen, 1 shows a success toast and finishes it. sent() recovers the fields of a
 * request by decoding and decrypting its reqdata form field.
 */
package com.tortenex.gamecenter.view.withdrawal;

import android.app.Activity;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.utils.CryptoUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Exchanging invitation gold (5 per unit, 30 at least); the server refuses more than the balance. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    /**
     * Fresh per test; sent() reads its recorded requests and logOut stops it.
     */
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("501");
        user.setCellphone("13812345678");
        App.setInitialized(true);
        App.setNotificationEnabled(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        // Clears the logged-in user set in logIn, then undoes the notification flag.
        LoginHelper.logout();
        App.setNotificationEnabled(false);
        server.stop();
    }

    /** The fields the app sent in its last request to {@code path}. */
    private JSONObject sent(String path) throws Exception {
        // Keeps the body of the last matching request, since each withdraw call sends a new one
        // and the tests check the latest.
        String body = null;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) body = r.body;
        if (body == null) return null;
        // Pulls the reqdata value out of the form body, URL-decodes it, and below Base64-decodes
        // and decrypts it into JSON; a body without reqdata is passed on whole by replaceAll.
        String data = URLDecoder.decode(body.replaceAll(".*reqdata=([^&]*).*", "$1"), "UTF-8");
        return new JSONObject(CryptoUtils.decrypt(Base64.decode(data, Base64.DEFAULT)));
    }

    private static void withdraw(Activity screen, String units) throws Exception {
        ((EditText) screen.findViewById(R.id.tv_gold_custom)).setText(units);
        Screens.tap(screen, R.id.tv_withdraw);
    }

    @Test
    public void amountsUnderTheMinimumOrOverTheBalanceAreRefused() throws Exception {
        Activity screen = Screens.launch(WithdrawalActivity.class);
        // Tapping with the field empty is refused before any amount is worked out.
        Screens.tap(screen, R.id.tv_withdraw);
        assertEquals("请先输入兑换金额", Screens.toast());
        // 5 units is 25 gold, under the 30 minimum, so it is refused locally and no request is
        // recorded.
        withdraw(screen, "5");
        assertEquals("-25", ((TextView) screen.findViewById(R.id.tv_withdrawal_cost)).getText().toString());
        assertEquals("兑换代金券30邀金起", Screens.toast());
        assertNull(sent("t198sdk/pushCashForCoupon"));

        // Here error 0 means refusal: the server's message becomes the toast and the screen stays
        // open.
        server.put("t198sdk/pushCashForCoupon.json", "{\"error\":0,\"msg\":\"邀金余额不足\"}");
        withdraw(screen, "20");
        assertEquals("100", sent("t198sdk/pushCashForCoupon").getString("gold"));
        assertEquals("邀金余额不足", Screens.toast());
        assertFalse(screen.isFinishing());

        // Error 1 is success; the empty msg is not shown, the app's own success text is, and the
        // screen finishes.
        server.put("t198sdk/pushCashForCoupon.json", "{\"error\":1,\"msg\":\"\",\"data\":null}");
        // 6 units is exactly the 30-gold minimum, so it is sent.
        withdraw(screen, "6");
        assertEquals("30", sent("t198sdk/pushCashForCoupon").getString("gold"));
        assertEquals("申请兑换成功", Screens.toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void missingBalanceOffersARetry() throws Exception {
        // With no balance response the screen shows its refresh button and leaves the balance text
        // empty.
        server.remove("t198sdk/newPushCashDisplay.json");
        Activity screen = Screens.launch(WithdrawalActivity.class);
        assertTrue(screen.findViewById(R.id.refresh_btn).isShown());
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_withdrawal_sum)).getText().toString());
    }
}
