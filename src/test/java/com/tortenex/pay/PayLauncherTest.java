/*
 * Drives coin payment (pay way 4) from PayLauncher.startPay on a plain host activity and records
 * which PayCallback method runs. Each call must start PayActivity, which has already finished by
 * the time it is followed, so the outcome is settled within that call. The default server answer
 * for buy_coupon_recharge gives onSuccess; a response with error "0" and a message gives onError
 * with that message. result collects both outcomes in order.
 */
package com.tortenex.pay;

import android.app.Activity;

import com.tortenex.PayCallback;
import com.tortenex.gamecenter.Screens;
import com.tortenex.view.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Coin pay (pay way 4): PayLauncher -> PayActivity -> PayFacade.payCard -> CoinPayHelper; the server's answer decides. */
@RunWith(RobolectricTestRunner.class)
public class PayLauncherTest {
    private ApiServer server;
    /**
     * Shared by both payWithCoins calls in a test, so the final string shows each outcome in call
     * order.
     */
    private final StringBuilder result = new StringBuilder();

    @Before
    public void start() throws Exception {
        server = Screens.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void payWithCoins() throws Exception {
        // A bare Activity is enough as host; only the Intent it starts is followed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayLauncher.startPay(host, "1001", "tune", "7001", "5", 4, 1, new PayCallback() {
            public void onSuccess() {
                result.append("paid;");
            }

            public void onError(String error) {
                result.append("error ").append(error).append(';');
            }

            public void onCancel() {
                result.append("cancel;");
            }
        });
        // Screens.follow returns the screen the host started, which must be PayActivity and
        // already finishing.
        Activity pay = Screens.follow(host);
        assertEquals(PayActivity.class, pay.getClass());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void coinPayIsDecidedByTheServer() throws Exception {
        payWithCoins();
        // The error value here is the string "0", and its msg is passed unchanged to onError.
        server.put("qiguoPay/buy_coupon_recharge.json", "{\"error\":\"0\",\"msg\":\"K点余额不足\"}");
        payWithCoins();
        assertEquals("paid;error K点余额不足;", result.toString());
    }
}
