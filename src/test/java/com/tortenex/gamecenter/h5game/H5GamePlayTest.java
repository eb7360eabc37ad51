/*
 * Plays an H5 game against an ApiServer whose game detail data is changed so the game counts as
 * H5. Tests log in by setting App's static user, open the game from its detail screen, and call
 * the page's JavaScript bridge to open the pay centre. Results are read from toasts, the request
 * paths the server logged, and the WebView's last loaded URL, where the app's calls back into the
 * page show up as javascript: URLs. @After clears the static login so the next test starts logged
 * out.
 */
package com.tortenex.gamecenter.h5game;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.h5sdk.H5Sdk;
import com.tortenex.h5sdk.pay.PayCenterActivity;
import com.tortenex.h5sdk.pay.PayConfirmActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Play an H5 game from its detail (the game's page, share) and pay inside it (pay centre -> Alipay / UnionPay / K点), which ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class H5GamePlayTest {
    private static final String DETAIL = "game_detail_index/gameDetailIndex.json";
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
        // The file is read from the working directory and registered again with is_h5game flipped.
        // The replace needs exactly that spacing; without a match the game stays non-H5 and play()
        // fails on the hidden button.
        String detail = new String(Files.readAllBytes(Paths.get("stubs/server/data", DETAIL)), "UTF-8");
        server.put(DETAIL, detail.replace("\"is_h5game\": false", "\"is_h5game\": true"));
    }

    @After
    public void stop() {
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    @Test
    public void detailPlaysTheGamePageAndSharesIt() throws Exception {
        logIn();
        H5GameActivity game = play();
        assertEquals("星海远征", ((TextView) game.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals("http://127.0.0.1:8089/html/h5game.html", web(game).getUrl());
        assertTrue(paths().contains("t201sdk/t207SaveH5GameLoginInfo"));
        Screens.tap(game, R.id.ib_share);
        Intent share = shadowOf(game).getNextStartedActivity();
        assertTrue(share.getExtras().toString().contains("http://127.0.0.1:8089/html/share.html"));
    }

    @Test
    public void loggedOutPlayerIsSentToLogIn() throws Exception {
        // There is no logIn here, so App has no user and the tap must redirect to login.
        GameDetailActivity detail = Screens.launch(GameDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        Screens.tap(detail, R.id.btn_h5);
        assertEquals("请先登陆", Screens.toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alipayAnswersUnpaidAndTheGameIsToldThePayFailed() throws Exception {
        logIn();
        H5GameActivity game = play();
        PayCenterActivity pay = pay(game, "6");
        String texts = Screens.texts(pay);
        // The assertion message is the whole screen text, so a failure shows what the pay centre
        // actually displayed.
        assertTrue(texts, texts.contains("60元宝") && texts.contains("￥6") && texts.contains("50"));
        Screens.tap(pay, R.id.qxz_confirm_qxz_pay_btn);
        assertEquals("请先选择支付方式", Screens.toast());
        Screens.tap(pay, R.id.qxz_pay_center_alipay);
        Screens.tap(pay, R.id.qxz_confirm_qxz_pay_btn);
        // Extra wait for the purchase and pay requests and PayTask's answer, which must be the
        // cancelled one here; aPaidOrderIsReportedToTheGameAsPaidOnly restores it in its finally.
        Screens.settle(1500);
        assertTrue(paths().contains("nsdk/purchase") && paths().contains("nsdk/pay"));
        assertEquals("支付取消", Screens.toast());
        pay.onBackPressed();
        Screens.settle(300);
        // Leaving the pay centre tells the page the pay failed, by loading a javascript: URL that
        // getUrl then reports.
        assertEquals("javascript:payFail('取消支付')", web(game).getUrl());
    }

    @Test
    public void unionPayAndKPointsAlsoEndUnpaid() throws Exception {
        logIn();
        H5GameActivity game = play();
        PayCenterActivity pay = pay(game, "8");
        Screens.tap(pay, R.id.qxz_pay_center_union_pay);
        Screens.tap(pay, R.id.qxz_confirm_qxz_pay_btn);
        Screens.settle(1500);
        // UnionPay starts its plugin for a result. The test builds that activity itself and feeds
        // its result code and intent back to the pay centre, as the system would.
        Intent plugin = shadowOf(pay).getNextStartedActivityForResult().intent;
        Activity union = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, plugin).setup().get();
        shadowOf(pay).receiveResult(plugin, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
        assertEquals("银联支付取消", Screens.toast());
        Screens.tap(pay, R.id.qxz_pay_center_qixiazi_platform);
        // With K points selected but too few of them, the confirm button becomes a way to
        // recharge.
        assertEquals("当前K点不足，前往充值", ((TextView) pay.findViewById(R.id.qxz_confirm_qxz_pay_btn)).getText().toString());
        Screens.tap(pay, R.id.qxz_confirm_qxz_pay_btn);
        assertEquals(Recharge2Activity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // A new order for 3 opens a new pay centre, where K points lead to the confirm screen
        // instead of recharge.
        pay = pay(game, "3");
        assertTrue(Screens.texts(pay).contains("H5通用券2元"));
        Screens.tap(pay, R.id.qxz_pay_center_qixiazi_platform);
        Screens.tap(pay, R.id.qxz_confirm_qxz_pay_btn);
        PayConfirmActivity confirm = Screens.follow(pay);
        assertTrue(Screens.texts(confirm).contains("本次支付将支付10K点，请确认支付"));
        Screens.tap(confirm, R.id.qxz_pay_confirm_sure);
        Screens.settle(1500);
        assertTrue(paths().contains("nsdk/coinpay"));
        confirm.onBackPressed();
        Screens.settle(300);
        assertEquals("javascript:payFail('取消支付')", web(game).getUrl());
    }

    /**
     * Logs in without any request by setting App's static state directly; pay() expects the bridge
     * to return this uid.
     */
    private static void logIn() {
        UserEntity user = new UserEntity();
        user.setUid("10001");
        user.setUsername("tester");
        App.setInitialized(true);
        App.updateUser(user);
    }

    private H5GameActivity play() throws Exception {
        GameDetailActivity detail = Screens.launch(GameDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        assertTrue(detail.findViewById(R.id.btn_h5).isShown());
        Screens.tap(detail, R.id.btn_h5);
        return Screens.follow(detail);
    }

    /** The game's page calls the app's JS pay(orderNo, pay_account, product_amount, product_id). */
    private static PayCenterActivity pay(H5GameActivity game, String amount) throws Exception {
        // Calls the object the WebView registered as JsObjectFromAndroid by reflection, as the
        // page's script would; setAccessible lets the call go through even if the bridge's class
        // is not public.
        Object js = shadowOf(web(game)).getJavascriptInterface("JsObjectFromAndroid");
        Method pay = js.getClass().getMethod("pay", String.class, String.class, String.class, String.class);
        pay.setAccessible(true);
        assertEquals("10001", pay.invoke(js, "H5-" + amount, "60元宝", amount, "p1"));
        PayCenterActivity center = Screens.follow(game);
        assertEquals("the pay requests carry the player's uid, not the order number", "10001", H5Sdk.INSTANCE.getUserId());
        Screens.settle(1000);
        return center;
    }

    private static WebView web(Activity activity) {
        return Screens.find(activity.getWindow().getDecorView(), WebView.class);
    }

    /**
     * All logged request paths, one per line, so contains checks whether a path was requested at
     * any point in the test.
     */
    private String paths() {
        StringBuilder out = new StringBuilder();
        for (ApiServer.Request r : server.requests()) out.append(r.path).append('\n');
        return out.toString();
    }

    @Test
    public void aPaidOrderIsReportedToTheGameAsPaidOnly() throws Exception {
        logIn();
        // Sets a success status as PayTask's answer for this test only; the finally puts the
        // cancelled answer back, because the other pay tests rely on it.
        PayTask.setAnswer("resultStatus={9000};memo={};result={}");
        try {
            H5GameActivity game = play();
            PayCenterActivity pay = pay(game, "6");
            Screens.tap(pay, R.id.qxz_pay_center_alipay);
            Screens.tap(pay, R.id.qxz_confirm_qxz_pay_btn);
            Screens.settle(1500);
            assertEquals("javascript: paySuc()", web(game).getUrl());
        } finally {
            PayTask.setAnswer("resultStatus={6001};memo={用户中途取消};result={}");
        }
    }
}
