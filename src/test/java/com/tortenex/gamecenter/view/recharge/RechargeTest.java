/*
 * Robolectric tests of recharging: picking an amount on the recharge screen, submitting, and
 * following the pay screen through Alipay, WeChat and UnionPay outcomes. They also cover the
 * screen launched by action on behalf of a channel SDK uid. A test that needs a paid answer sets
 * one with PayTask.setAnswer, and the After method restores the cancel answer, so a paid answer
 * never leaks into the next test. Request checks read the stub server's log: count gives how many
 * times a path was hit, and sent gives the decrypted parameters of the last hit. submit taps the
 * button, asserts that PayActivity started and gives it 500 ms to run.
 */
package com.tortenex.gamecenter.view.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.utils.CryptoUtils;
import com.tortenex.view.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharging K点 through PayLauncher / PayActivity / PayFacade, and the channel-SDK recharge page. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * Stub backend for the current test; created and given a logged-in uid 1001 before each test.
     */
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("1001");
        App.setInitialized(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        LoginHelper.logout();
        // Restores the answer with status 6001, so a test that sets none gets this unpaid result;
        // the Alipay tests expect the failure toast from it.
        PayTask.setAnswer("resultStatus={6001};memo={用户中途取消};result={}");
        server.stop();
    }

    /**
     * Lays the list out at 1080 by 1920 pixels, so position must fall within that height or it has
     * no holder and this throws.
     */
    static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the latest toast (the app's centred one or ToastHelper's). */
    static String toast() {
        // Looks up msg_text first and falls back to tv_toast; if no toast was shown,
        // getLatestToast gives null and this throws.
        View view = ShadowToast.getLatestToast().getView();
        TextView text = (TextView) view.findViewById(R.id.msg_text);
        return (text != null ? text : (TextView) view.findViewById(R.id.tv_toast)).getText().toString();
    }

    /** The parameters the app sent (encrypted in reqdata) with its last request to {@code path}. */
    static String sent(ApiServer server, String path) throws Exception {
        // Keeps the body of the last matching request; if none matched, body stays null and the
        // replace call throws a NullPointerException.
        String body = null;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) body = r.body;
        // The regex keeps only the reqdata value, for example "abc%2B" from
        // "a=1&reqdata=abc%2B&b=2", and URL-decoding turns that into "abc+". The result is then
        // Base64-decoded with NO_WRAP and decrypted.
        String data = URLDecoder.decode(body.replaceAll(".*reqdata=([^&]*).*", "$1"), "UTF-8");
        return CryptoUtils.decrypt(Base64.decode(data, Base64.NO_WRAP));
    }

    private int count(String path) {
        // Logged paths have no ".json" suffix, so callers pass the path without it.
        int n = 0;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    /** Taps submit and runs the pay screen it starts; returns it. */
    private Activity submit(Activity recharge) throws Exception {
        Screens.tap(recharge, R.id.submit_btn);
        Activity pay = Screens.follow(recharge);
        assertEquals(PayActivity.class, pay.getClass());
        // The 500 ms wait gives the pay screen time to place the order and handle the payment
        // answer before the caller checks it.
        Screens.settle(500);
        return pay;
    }

    @Test
    public void alipayRechargeFromMineReportsTheFailure() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.go_to_recharge);
        Activity recharge = Screens.follow(main);
        // The pay info request opening the screen must carry the logged-in uid 1001.
        assertTrue(sent(server, "qiguo_coin/mailChongIndex").contains("\"uid\":\"1001\""));
        assertEquals("500", ((TextView) recharge.findViewById(R.id.money_6)).getText().toString());
        RecyclerView activities = (RecyclerView) recharge.findViewById(R.id.activity_list);
        assertEquals(2, activities.getAdapter().getItemCount());
        // Picking the second amount must show 30 as the sum to pay and a gift of +3.0 on the first
        // activity row.
        Screens.tap(recharge, R.id.money_2);
        assertTrue(Screens.texts(recharge).contains("应付￥30"));
        assertTrue(((TextView) item(activities, 0).findViewById(R.id.gift_num)).getText().toString().contains("+3.0"));

        Activity pay = submit(recharge);
        assertEquals(1, count("qiguoPay/buy_new_coin_recharge"));
        // After the default unpaid answer, the pay screen must finish itself and report the
        // failure in a toast.
        assertTrue(pay.isFinishing());
        assertEquals("支付失败", toast());
    }

    @Test
    public void anOrderTheServerFailsIsReportedAsAnError() throws Exception {
        // With the order answer removed, the order request fails and the pay screen reports a
        // server error.
        server.remove("qiguoPay/buy_new_coin_recharge.json");
        Activity pay = submit(Screens.launch(Recharge2Activity.class));
        assertTrue(pay.isFinishing());
        assertEquals("服务器异常", toast());
    }

    @Test
    public void wechatAndUnionPayAnswerUnpaid() throws Exception {
        Activity recharge = Screens.launch(Recharge2Activity.class);
        // With WeChat chosen and no WeChat package installed, the pay screen shows a not-installed
        // toast.
        Screens.tap(recharge, R.id.wxpay);
        submit(recharge);
        assertEquals("未安装微信客户端", toast());

        // Installing a package named com.tencent.mm makes WeChat appear installed, so the second
        // submit starts an entry screen that is followed twice before the cancel toast.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Activity entry = Screens.follow(submit(recharge));
        Screens.follow(entry);
        assertEquals("充值取消", toast());

        Screens.tap(recharge, R.id.unionpay);
        Activity pay = submit(recharge);
        // UnionPay starts a plugin for a result; the test builds that plugin from the same intent
        // and feeds its result code and intent back to the pay screen.
        ShadowActivity.IntentForResult plugin = shadowOf(pay).getNextStartedActivityForResult();
        Activity unionPay = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, plugin.intent).setup().get();
        shadowOf(pay).receiveResult(plugin.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        assertTrue(pay.isFinishing());
        assertEquals("充值取消", toast());
        // Three orders were placed, one for each submit in this test.
        assertEquals(3, count("qiguoPay/buy_new_coin_recharge"));
    }

    @Test
    public void paidRechargeReloadsBalanceAndAsksToShare() throws Exception {
        PayTask.setAnswer("resultStatus={9000};memo={};result={}");
        Activity recharge = Screens.launch(Recharge2Activity.class);
        // Counts balance loads before paying, so a paid answer must cause at least one more.
        int loads = count("qiguo_coin/getMyQiguoCoin");
        submit(recharge);
        assertTrue(count("qiguo_coin/getMyQiguoCoin") > loads);
        assertEquals(1, count("share/info"));
    }

    @Test
    public void noAmountOrNoUserSendsNothing() throws Exception {
        Activity recharge = Screens.launch(Recharge2Activity.class);
        EditText input = (EditText) recharge.findViewById(R.id.input_rmb);
        // Focusing the field and clearing it leaves an amount of 0, which is refused with a toast
        // and starts nothing.
        input.requestFocus();
        input.setText("");
        Screens.tap(recharge, R.id.submit_btn);
        assertEquals("无法支付0元", toast());
        assertNull(shadowOf(recharge).getNextStartedActivity());

        LoginHelper.logout();
        Screens.settle(1100);
        Screens.tap(recharge, R.id.money_1);
        Screens.tap(recharge, R.id.submit_btn);
        // With no user, submit starts the login screen and sends no order.
        assertEquals(LoginActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, count("qiguoPay/buy_new_coin_recharge"));
    }

    @Test
    public void payInfoRefusedShowsLoadFailed() throws Exception {
        // Error 0 refuses the pay info, so the screen shows its retry button.
        server.put("qiguo_coin/mailChongIndex.json", "{\"error\":0,\"msg\":\"维护中\"}");
        Activity recharge = Screens.launch(Recharge2Activity.class);
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.refresh_btn).getVisibility());
    }

    @Test
    public void channelSdkRechargePaysForTheCallersUid() throws Exception {
        LoginHelper.logout();
        // The user is logged out and the action carries SDK_UID, so the pay info request must use
        // uid 2002 instead.
        Intent intent = new Intent("com.tortenex.gamecenter.RECHARGE_FOR_SDK").putExtra("SDK_UID", "2002");
        Activity recharge = Screens.launch(intent);
        assertTrue(sent(server, "qiguo_coin/mailChongIndex").contains("\"uid\":\"2002\""));
        assertEquals("10元", ((TextView) recharge.findViewById(R.id.money_1)).getText().toString());
        Activity pay = submit(recharge);
        assertTrue(pay.isFinishing());
        assertEquals("支付失败", toast());
    }

    @Test
    public void aPaidChannelSdkRechargeTellsTheCallerItIsDone() throws Exception {
        LoginHelper.logout();
        PayTask.setAnswer("resultStatus={9000};memo={};result={}");
        Activity recharge = Screens.launch(new Intent("com.tortenex.gamecenter.RECHARGE_FOR_SDK").putExtra("SDK_UID", "2002"));
        submit(recharge);
        // Clicks finish_pay in any showing dialog that has it; the recharge screen must then
        // return RESULT_OK to its caller.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.finish_pay) != null) d.findViewById(R.id.finish_pay).performClick();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());
    }
}
