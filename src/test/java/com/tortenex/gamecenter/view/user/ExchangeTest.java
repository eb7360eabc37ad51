/*
 * Tests the coin exchange screen on Robolectric with a local ApiServer. @Before stubs the balance
 * endpoint with 30 coins and stores a logged-in user holding the same amount, so the screen shows
 * 30 and the converted value. Each exchange is confirmed through the newest dialog's ok button.
 * Results are read from the app's custom toast view. @After logs out and stops the server, so
 * App's user does not leak into other tests.
 */
package com.tortenex.gamecenter.view.user;

import android.app.Activity;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine -> ExchangeActivity turns the platform coins into K点 (exchangeQiguoCoin). */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        // Server balance and stored user coin are both 30, so the screen shows the same number
        // whichever it reads.
        server.put("mgc/getusercoin.json", "{\"error\":1,\"msg\":\"\",\"data\":{\"usercoin\":30}}");
        UserEntity user = new UserEntity();
        user.setUid("1001");
        user.setCoin("30");
        App.setInitialized(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        LoginHelper.logout();
        server.stop();
    }

    /**
     * The app's toasts use a custom layout, so the text is read from its tv_toast view.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /**
     * Taps ok on the newest dialog, then waits 500 ms for the exchange request and its response.
     */
    private static void confirm() throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Screens.settle(500);
    }

    @Test
    public void exchangeFromMine() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.coin_exchange);
        Activity exchange = Screens.follow(main);
        String texts = Screens.texts(exchange);
        // 30 coins show as 1.5 K点, i.e. 30 / 20.
        assertTrue(texts, texts.contains("30平台币") && texts.contains("1.5K点"));
        Screens.tap(exchange, R.id.tv_exchange);
        assertEquals("确认将30平台币兑换为1.5K点", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        confirm();
        assertEquals("兑换成功", toast());
        assertTrue(exchange.isFinishing());
        // After success the stored user's coin drops from 30 to 0.
        assertEquals("0", App.getUserInfo().getCoin());
    }

    @Test
    public void refusedExchangeStaysAndLoggedOutUserIsAskedToLogIn() throws Exception {
        // Error 0 is a refusal: msg becomes the toast, the screen stays and the balance is
        // unchanged.
        server.put("qiguo_coin/coinExchange.json", "{\"error\":0,\"msg\":\"兑换数量超出平台币余额\"}");
        Activity exchange = Screens.launch(ExchangeActivity.class);
        Screens.tap(exchange, R.id.tv_exchange);
        confirm();
        assertEquals("兑换数量超出平台币余额", toast());
        assertFalse(exchange.isFinishing());
        assertEquals("30", App.getUserInfo().getCoin());

        // After log-out the same button starts LoginActivity for a result instead of opening the
        // dialog.
        LoginHelper.logout();
        Screens.tap(exchange, R.id.tv_exchange);
        assertEquals(LoginActivity.class.getName(), shadowOf(exchange).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
