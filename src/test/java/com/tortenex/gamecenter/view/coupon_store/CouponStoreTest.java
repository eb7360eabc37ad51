/*
 * Drives the coupon store screens under Robolectric against a stub ApiServer that each test starts
 * fresh and stops afterwards. openGameCoupons walks the main screen through the store to one
 * game's coupon list, and row picks a list child by its visible text. The tests check three
 * things: a logged-in purchase reaching the pay screen and ending with a failure toast; sold-out
 * rows and the login gate for a logged-out user; and the reload button after a refused first load.
 * App login state is static, so each test sets it up and tear-down clears it.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.discount_coupon.DiscountCouponListActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coupon store (Find -> CouponStoreActivity -> a game's coupons -> detail -> pay); payment ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CouponStoreTest {
    /**
     * A new stub server for each test; the purchase test reads its request log to find the order
     * call.
     */
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
    }

    @After
    public void stop() {
        // App holds the login statically, so it is cleared here or a logged-in user would carry
        // into the next test.
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    /**
     * Gives the user a uid, a token and a coin balance. The logged-out test skips this call, which
     * is why its buy button leads to LoginActivity instead.
     */
    private static void logIn() {
        UserEntity user = new UserEntity();
        user.setUid("10001");
        user.setToken("tk");
        user.setQiguo_coin("20.0");
        App.setInitialized(true);
        App.updateUser(user);
    }

    @Test
    public void findBuysACouponAndThePaymentEndsUnpaid() throws Exception {
        logIn();
        CouponListActivity coupons = openGameCoupons();
        ListView list = (ListView) coupons.findViewById(R.id.coupon_list);
        String shown = Screens.texts(coupons);
        // The list must hold at least one row on sale and one sold out, because both tests pick
        // rows by these two labels.
        assertTrue(shown, shown.contains("立即购买") && shown.contains("已经售完"));
        View onSale = row(list, "立即购买");
        // Clicking the row itself, with its position taken from the view, opens the detail screen;
        // the buy button is not used here.
        list.performItemClick(onSale, list.getPositionForView(onSale), 0);
        CouponDetailActivity detail = Screens.follow(coupons);
        String detailTexts = Screens.texts(detail);
        // The detail shows the face value together with a lower total, and the pay screen must
        // carry that same 80元 total.
        assertTrue(detailTexts, detailTexts.contains("100元 星海远征代金券") && detailTexts.contains("合计：80元"));
        Screens.tap(detail, R.id.btn_buy);
        CouponStorePayActivity pay = Screens.follow(detail);
        assertEquals("80元", ((TextView) pay.findViewById(R.id.good_price)).getText().toString());
        // A pay method is chosen before the pay button is tapped.
        Screens.tap(pay, R.id.alipay_btn);
        Screens.tap(pay, R.id.pay_btn);
        Screens.follow(pay);
        // Gives the order call and the payment result time to come back before the log and toast
        // are read.
        Screens.settle(1500);
        // The last recorded request is taken as the order, because nothing else is expected after
        // the pay tap.
        ApiServer.Request order = server.requests().get(server.requests().size() - 1);
        assertEquals("qiguoPay/buy_coupon_recharge", order.path);
        assertEquals("支付失败", toast());
        // An unpaid result keeps the pay screen open and starts no further screen.
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void soldOutCouponsAreNotOfferedAndBuyingNeedsLogin() throws Exception {
        CouponListActivity coupons = openGameCoupons();
        ListView list = (ListView) coupons.findViewById(R.id.coupon_list);
        View soldOut = row(list, "已经售完");
        soldOut.findViewById(R.id.buy_btn).performClick();
        // Neither the sold-out row's button nor the row itself may start a screen; the single null
        // check covers both taps.
        list.performItemClick(soldOut, list.getPositionForView(soldOut), 0);
        assertNull(shadowOf(coupons).getNextStartedActivity());
        row(list, "立即购买").findViewById(R.id.buy_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
    }

    private static CouponListActivity openGameCoupons() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.find_game_page);
        Screens.tap(main, R.id.no_discount_btn);
        CouponStoreActivity store = Screens.follow(main);
        // The store lists games in a RecyclerView, which has no children until it is laid out. row
        // reads only attached children, so the layout call is needed first.
        RecyclerView games = (RecyclerView) store.findViewById(R.id.rv_coupon);
        Screens.layout(games);
        String shown = Screens.texts(store);
        assertTrue(shown, shown.contains("通用代金券") && shown.contains("龙城霸业"));
        row(games, "限时抢购").findViewById(R.id.tv_button).performClick();
        // Lets the tap's work finish before the next started activity is followed.
        Screens.settle(300);
        CouponListActivity coupons = Screens.follow(store);
        // The coupon ListView is laid out through the decor view so its rows exist when the
        // callers search them.
        Screens.layout(coupons.getWindow().getDecorView());
        return coupons;
    }

    /**
     * Searches only the children that are currently attached, in order, and returns the first one
     * whose text contains the given text. It fails with an AssertionError when none matches, so a
     * row that has scrolled out is never found.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder shown = new StringBuilder();
            Screens.texts(list.getChildAt(i), shown);
            if (shown.toString().contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Reads the message from the app's custom toast layout, not from the standard toast text.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void aRefusedFirstLoadOffersToLoadAgain() throws Exception {
        // A reply whose error field is 0 and which carries only a message is stubbed before
        // launch, so the first load is refused.
        server.put("t208sdk/getFlGameAllList.json", "{\"error\":0,\"msg\":\"维护中\"}");
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.find_game_page);
        Screens.tap(main, R.id.no_discount_btn);
        CouponStoreActivity store = Screens.follow(main);
        assertTrue(store.findViewById(R.id.refresh_btn).isShown());
        // The first-charge coupon list is checked the same way, this time launched directly from
        // its own intent.
        server.put("t212sdk/first_chong_list.json", "{\"error\":0,\"msg\":\"维护中\"}");
        DiscountCouponListActivity firstCharge = Screens.launch(DiscountCouponListActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertTrue(firstCharge.findViewById(R.id.refresh_btn).isShown());
    }
}
