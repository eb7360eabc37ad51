/*
 * Covers buying a discounted account under Robolectric against a stub ApiServer. The flows are a
 * normal purchase, a group purchase through the fight-alone screen, the records list, refusals,
 * and failed or empty loads. Set-up logs in user 1001; tear-down logs out, puts the stubbed pay
 * answer back to a cancelled one and stops the server. pay taps pay on the pay-way screen, runs
 * the pay screen and returns whatever screen follows, or null. count checks how many times an
 * endpoint was called.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.Main2Activity;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy a discounted account (detail -> PayWay -> PayActivity -> BuySuc / FightAloneResult), the list, FightAlone and its records. */
@RunWith(RobolectricTestRunner.class)
public class DiscountAccountTest {
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        // The server starts before login, so any call made by a screen finds the stub running.
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("1001");
        App.setInitialized(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        LoginHelper.logout();
        // Tests that pay successfully set the 9000 answer. It is reset here so that answer does
        // not carry into the next test.
        PayTask.setAnswer("resultStatus={6001};memo={用户中途取消};result={}");
        server.stop();
    }

    private static View item(RecyclerView rv, int position) {
        // Measured and laid out at a fixed screen size so the holder for the position exists
        // before it is looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /**
     * Compares whole paths; recorded paths have no ".json" suffix.
     */
    private int count(String path) {
        int n = 0;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    private static Activity detail() throws Exception {
        // Opens the detail for account "301" directly, skipping the list.
        return Screens.launch(DiscountAccountDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "301"));
    }

    /** Taps pay on the pay-way screen and runs the pay screen it starts; returns the screen shown after it, if any. */
    private static Activity pay(Activity payWay) throws Exception {
        Screens.tap(payWay, R.id.pay_btn);
        Screens.follow(payWay);
        Screens.settle(500);
        // The peek does not use up the started intent, so follow can still take it. When nothing
        // was started, the result is null, which is the unpaid outcome.
        return shadowOf(payWay).peekNextStartedActivity() == null ? null : Screens.follow(payWay);
    }

    @Test
    public void buyFromDiscoverReportsTheUnpaidAnswer() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.topic_page);
        item((RecyclerView) main.findViewById(R.id.topic_list), 0).performClick();
        Activity list = Screens.follow(main);
        RecyclerView games = (RecyclerView) list.findViewById(R.id.xrv_discount_account);
        assertTrue(Screens.texts(list).contains("仙剑奇缘"));
        item(games, 1).performClick();
        Activity detail = Screens.follow(list);
        RecyclerView coupons = (RecyclerView) detail.findViewById(R.id.discount_account_list);
        // The detail lists two items. Choosing the second one sets the payable amount to 10元 and
        // carries "首充号100元" with "10元" to the pay-way screen.
        assertEquals(2, coupons.getAdapter().getItemCount());
        item(coupons, 1).performClick();
        assertEquals("应付：10元", ((TextView) detail.findViewById(R.id.pay_money_tv)).getText().toString());
        Screens.tap(detail, R.id.buy_btn);
        Activity payWay = Screens.follow(detail);
        assertTrue(Screens.texts(payWay).contains("首充号100元\n10元"));

        // With the default cancelled answer, paying leads to no further screen, one order call is
        // made, and a failure toast is shown.
        assertNull(pay(payWay));
        assertEquals(1, count("qiguoPay/buy_first_coupon_recharge"));
        assertEquals("支付失败", toast());
    }

    @Test
    public void paidAccountShowsBuySuccess() throws Exception {
        // A 9000 answer counts as paid, so the pay screen is followed by BuySucActivity.
        PayTask.setAnswer("resultStatus={9000};memo={};result={}");
        Activity detail = detail();
        Screens.tap(detail, R.id.buy_btn);
        Activity done = pay(Screens.follow(detail));
        assertEquals(BuySucActivity.class, done.getClass());
        assertTrue(Screens.texts(done).contains("您已成功购买首充号30元，请下载游戏使用！"));
    }

    @Test
    public void fightAloneBuyShowsResultAndShares() throws Exception {
        PayTask.setAnswer("resultStatus={9000};memo={};result={}");
        Activity detail = detail();
        Screens.tap(detail, R.id.iv_fight_alone);
        Activity fight = Screens.follow(detail);
        RecyclerView coupons = (RecyclerView) fight.findViewById(R.id.rv_fight_alone);
        assertEquals(2, coupons.getAdapter().getItemCount());
        // Paying for the second fight-alone item uses the group-purchase endpoint and ends on
        // FightAloneResultActivity, whose share button starts ShareActivity.
        item(coupons, 1).findViewById(R.id.tv_pay).performClick();
        Activity result = pay(Screens.follow(fight));
        assertEquals(1, count("qiguoPay/buy_first_coupon_group_recharge"));
        assertEquals(FightAloneResultActivity.class, result.getClass());
        assertTrue(Screens.texts(result).contains("您已成功购买拼单首充号100元"));
        Screens.tap(result, R.id.tv_share);
        assertEquals(ShareActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fightAloneRecordsList() throws Exception {
        Activity records = Screens.launch(FightAloneRecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.xrv_fight_alone_record);
        // Called only to lay the list out, so its rows' texts exist for the check below.
        item(list, 1);
        String texts = Screens.texts(records);
        assertTrue(texts, texts.contains("免单进行中") && texts.contains("免单达成"));
    }

    @Test
    public void buyIsRefusedWithoutUserOrWhenServerSaysNo() throws Exception {
        // An error-0 reply from the purchase check shows its message in a dialog; no screen is
        // started and no order call is made.
        server.put("t211sdk/is_can_buy.json", "{\"error\":0,\"msg\":\"您已购买过该游戏的首充号\"}");
        Activity detail = detail();
        Screens.tap(detail, R.id.buy_btn);
        assertNull(shadowOf(detail).getNextStartedActivity());
        StringBuilder shown = new StringBuilder();
        Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString().contains("您已购买过该游戏的首充号"));
        assertEquals(0, count("qiguoPay/buy_first_coupon_recharge"));

        // Logging out makes the same tap show a login toast and start LoginActivity instead.
        LoginHelper.logout();
        Screens.tap(detail, R.id.buy_btn);
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedListAndEmptyDetail() throws Exception {
        // An error-0 reply with an empty message still counts as a failed list, leaving the
        // refresh button visible.
        server.put("t211sdk/firstCouponGameList.json", "{\"error\":0,\"msg\":\"\"}");
        server.put("t211sdk/allFirstCouponList.json", "{\"error\":1,\"msg\":\"\",\"data\":{\"game_info\":{\"game_name\":\"三国志\"},\"coupon_list\":[]}}");
        Activity list = Screens.launch(DiscountAccountListActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.refresh_btn).getVisibility());
        server.put("t212sdk/searchFirstCouponGameList.json", "{\"error\":0,\"msg\":\"维护中\"}");
        assertTrue(Screens.launch(SearchDiscountAccountActivity.class).findViewById(R.id.refresh_btn).isShown());
        Activity detail = detail();
        // A detail whose coupon list is empty shows a no-stock message. Tapping buy then only asks
        // for a selection and never reaches the purchase check.
        assertTrue(Screens.texts(detail).contains("暂无上架商品"));
        Screens.tap(detail, R.id.buy_btn);
        assertEquals("您还未选择购买项", toast());
        assertEquals(0, count("t211sdk/is_can_buy"));
    }

    @Test
    public void aDetailThatFailedToLoadOpensNothing() throws Exception {
        // When the detail fails to load, tapping its content or the fight-alone button starts no
        // screen.
        server.put("t211sdk/allFirstCouponList.json", "{\"error\":0,\"msg\":\"已下架\"}");
        Activity detail = detail();
        Screens.tap(detail, R.id.rl_content);
        Screens.tap(detail, R.id.iv_fight_alone);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
