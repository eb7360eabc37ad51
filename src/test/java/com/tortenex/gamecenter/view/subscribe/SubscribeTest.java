/*
 * Tests the game-reservation screens: the reservation list from home, the user's own reservations,
 * and SubscribeWebActivity with its dialogs. The web page's calls into the app are simulated by
 * invoking the object it registers as JsObjectFromAndroid through reflection. start creates the
 * local ApiServer, and stop clears the static App user and initialized flag that logIn sets in
 * some tests, then stops the server. paths gives the recorded request paths for checks on whether
 * a request was sent.
 */
package com.tortenex.gamecenter.view.subscribe;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.rebate.RebateActivity;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribeDialog;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribePrivilegeDialog;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reserve a game (Home -> reservation list -> my reservations; the reservation page, its dialog and privileges). */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
    }

    @After
    public void stop() {
        // logIn sets static App state only in some tests, so it is cleared after each one.
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    @Test
    public void homeListsGamesToReserveAndMyReservations() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        // The home screen is laid out first so that the button and later the list rows can be
        // found and tapped.
        Screens.layout(main.getWindow().getDecorView());
        Screens.tap(main, R.id.order_game_btn);
        SubscribeListActivity list = Screens.follow(main);
        Screens.layout(list.getWindow().getDecorView());
        String texts = Screens.texts(list);
        assertTrue(texts, texts.contains("机甲风暴") && texts.contains("07-25 上线") && texts.contains("预约送10元代金券") && texts.contains("5.0折")
                && texts.contains("天空之城") && texts.contains("08-01 上线"));
        Screens.tap(list, R.id.tv_right);
        MySubscribeListActivity mine = Screens.follow(list);
        Screens.layout(mine.getWindow().getDecorView());
        texts = Screens.texts(mine);
        assertTrue(texts, texts.contains("机甲风暴") && texts.contains("海岛物语") && texts.contains("08-10 上线"));
        ((RecyclerView) list.findViewById(R.id.rv_subscribe_list)).getChildAt(1).findViewById(R.id.card_view).performClick();
        assertEquals("2008", shadowOf(list).getNextStartedActivity().getStringExtra("app_id"));
    }

    @Test
    public void aRefusedListOffersToLoadAgain() throws Exception {
        // put returns the server, so both list endpoints are made to answer with error 0, which
        // each screen treats as a refusal.
        server.put("first_coupon_act/getOrderGameList.json", "{\"error\":0,\"msg\":\"维护中\"}").put("first_coupon_act/my_order_game_list.json", "{\"error\":0,\"msg\":\"维护中\"}");
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.layout(main.getWindow().getDecorView());
        Screens.tap(main, R.id.order_game_btn);
        SubscribeListActivity list = Screens.follow(main);
        assertTrue(list.findViewById(R.id.refresh_btn).isShown());
        Screens.tap(list, R.id.tv_right);
        assertTrue(Screens.follow(list).findViewById(R.id.refresh_btn).isShown());
    }

    @Test
    public void reservingNeedsAPhoneThenSendsItAndOffersToShare() throws Exception {
        logIn();
        SubscribeWebActivity page = open();
        // The page loads the reservation URL built from the app id passed to createIntent.
        assertTrue(shadowOf(web(page)).getLastLoadedUrl().endsWith("order/index?app_id=2008"));
        // Simulates the page's loadFinish call, which sets up the native reservation button.
        js(page, "loadFinish", 1, "机甲风暴", "1008", "", "#FF6688");
        TextView submit = (TextView) page.findViewById(R.id.submit_btn);
        assertEquals("预约", submit.getText().toString());
        Screens.tap(page, R.id.submit_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SubscribeDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_subscribe).performClick();
        Screens.settle(300);
        // A dialog without a valid phone number is refused locally, so submitOrder is never sent.
        assertEquals("请输入正确的手机号", Screens.toast());
        assertFalse(paths().contains("first_coupon_act/submitOrder"));
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800000000");
        dialog.findViewById(R.id.tv_subscribe).performClick();
        Screens.settle(800);
        assertTrue(paths().contains("first_coupon_act/submitOrder"));
        assertEquals("已预约", submit.getText().toString());
        assertFalse(dialog.isShowing());
        // After a successful reservation the button label changes, the dialog closes and a share
        // screen is started for a result, carrying the game's coupon text.
        assertTrue(shadowOf(page).getNextStartedActivityForResult().intent.getExtras().toString().contains("机甲风暴预约领券"));
    }

    @Test
    public void pagePrivilegeAsksToLogInThenShowsTheRebatesBeforeOpeningThem() throws Exception {
        SubscribeWebActivity page = open();
        js(page, "clickBtn", 5, "1008");
        Screens.settle(300);
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        logIn();
        js(page, "loadFinish", 1, "机甲风暴", "1008", "", "#FF6688");
        Screens.settle(500);
        js(page, "clickBtn", 5, "1008");
        Screens.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SubscribePrivilegeDialog && dialog.isShowing());
        Screens.layout(dialog.getWindow().getDecorView());
        StringBuilder shown = new StringBuilder();
        Screens.texts(dialog.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("单日充值100元") && shown.toString().contains("单日充值500元"));
        Screens.tapText(dialog.getWindow().getDecorView(), "申请返利");
        assertEquals(RebateActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    private static void logIn() {
        // Only a uid is set, unlike the recycle tests, which also set a cellphone.
        UserEntity user = new UserEntity();
        user.setUid("10001");
        App.setInitialized(true);
        App.updateUser(user);
    }

    private static SubscribeWebActivity open() throws Exception {
        return Screens.launch(SubscribeWebActivity.createIntent(RuntimeEnvironment.getApplication(), "2008"));
    }

    /** The reservation page calls the app through its JS object. */
    private static void js(SubscribeWebActivity page, String name, Object... args) throws Exception {
        // Robolectric's WebView shadow returns the object the activity registered under this name.
        Object js = shadowOf(web(page)).getJavascriptInterface("JsObjectFromAndroid");
        // Every public method with the given name is invoked, so overloads sharing it would all be
        // called; boxed Integer arguments unbox to int parameters.
        for (Method m : js.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(js, args);
            }
        }
        // Lets the work started by the call run before the test asserts.
        Screens.settle(300);
    }

    private static WebView web(SubscribeWebActivity page) {
        return (WebView) page.findViewById(R.id.web_view);
    }

    private String paths() {
        StringBuilder out = new StringBuilder();
        // Joined with newlines; the contains checks match any recorded path that includes the
        // given text.
        for (ApiServer.Request r : server.requests()) out.append(r.path).append('\n');
        return out.toString();
    }

}
