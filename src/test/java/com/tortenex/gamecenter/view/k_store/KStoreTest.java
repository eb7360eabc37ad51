/*
 * Drives the K-fen store screens under Robolectric against the local ApiServer from
 * Screens.server(), with a user set on App before each test and cleared afterwards. The main test
 * goes from the Mine tab into the store, opens a gift, exchanges it and then opens the records.
 * The other tests replace single responses with put to cover a short balance, a logged-out user,
 * refused loads and an empty record list. Request counts taken from server.requests() show which
 * endpoints a tap reached.
 */
package com.tortenex.gamecenter.view.k_store;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.level.KfenRecordActivity;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.view.View;
import android.widget.TextView;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The K-fen store (exchange a gift) and the K-fen records. */
@RunWith(RobolectricTestRunner.class)
public class KStoreTest {
    /**
     * Replaced before each test and stopped after it, so responses set with put and the request
     * log belong to one test only.
     */
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("10001");
        // Both the initialized flag and a user are set here; the refusal test later clears only
        // the flag, and that is enough for the gift screen to send the user to login.
        App.setInitialized(true);
        App.updateUser(user);
        Screens.settle(500);
    }

    @After
    public void logOut() {
        // Resets the static App state so that no later test starts logged in.
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    /**
     * Compares r.path exactly, so callers pass the path as it is recorded, without the .json
     * suffix that the put keys carry; two level-info calls give 2.
     */
    private int count(String path) {
        int n = 0;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    /**
     * Reads tv_toast inside the latest toast's custom view, so this throws if no toast has been
     * shown yet.
     */
    private static String toast() {
        return ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /**
     * Lays the list out at 1080x3000 so its rows exist as children, then clicks the first child
     * whose collected text contains text; only children present after that layout are searched.
     */
    private static void tapRow(android.app.Activity activity, int list, String text) throws Exception {
        android.view.ViewGroup rv = (android.view.ViewGroup) activity.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder out = new StringBuilder();
            Screens.texts(rv.getChildAt(i), out);
            if (out.toString().contains(text)) {
                rv.getChildAt(i).performClick();
                Screens.settle(500);
                return;
            }
        }
        // Failing here, instead of returning quietly, makes a missing row a test failure rather
        // than a later null.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void mineStoreExchangesAGiftAndShowsTheRecords() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.exchange_btn);
        KStoreActivity store = Screens.follow(main);
        assertEquals("K粉兑换", ((TextView) store.findViewById(R.id.title_text_view)).getText().toString());
        String texts = Screens.texts(store);
        // The balance of 35 and both gift names show that the store list came from the stub.
        assertTrue(texts, texts.contains("可用K粉：35") && texts.contains("10元代金券") && texts.contains("星海远征至尊礼包"));

        tapRow(store, R.id.store_list, "10元代金券");
        ExchangeGiftActivity gift = Screens.follow(store);
        texts = Screens.texts(gift);
        assertTrue(texts, texts.contains("30K粉") && texts.contains("剩余88件") && texts.contains("全平台游戏充值可用") && texts.contains("立即兑换"));
        // Taken before submitting, so the later comparison proves the exchange set off a fresh
        // level-info load.
        int levels = count("user_level_system/getUserLevelInfo");
        Screens.tap(gift, R.id.submit_btn);
        // One tap sends exactly one exchange request.
        assertEquals(1, count("coinGoods/goodsExchange"));
        StringBuilder dialog = new StringBuilder();
        // The success message is in a dialog, so its text is collected from the dialog's decor
        // view.
        Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), dialog);
        assertTrue(dialog.toString(), dialog.toString().contains("兑换成功"));
        assertTrue(count("user_level_system/getUserLevelInfo") > levels);

        // The tap goes to the store activity object, not to the gift screen that was opened from
        // it.
        Screens.tap(store, R.id.user_record);
        KfenRecordActivity records = Screens.follow(store);
        texts = Screens.texts(records);
        assertTrue(texts, texts.contains("完成每日登录") && texts.contains("+20成长/10K粉") && texts.contains("+30K粉"));
    }

    @Test
    public void exchangeIsRefusedWhenShortOfKfenOrLoggedOut() throws Exception {
        // Gift 52 now needs 200 K-fen, more than the balance of 35 shown in the store, so the page
        // shows 赚K粉 and submitting is refused.
        server.put("coinGoods/goodsInfo.json", "{\"error\":1,\"msg\":\"\",\"data\":{\"name\":\"星海远征至尊礼包\",\"need_coin\":200,"
                + "\"inventory\":\"剩余5件\",\"need_level\":\"VIP3\",\"per_user\":1,\"per_user_day\":1}}");
        ExchangeGiftActivity gift = Screens.launch(ExchangeGiftActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), 52));
        assertTrue(Screens.texts(gift).contains("赚K粉"));
        Screens.tap(gift, R.id.submit_btn);
        assertEquals("K粉不足", toast());
        // A refusal both shows a toast and starts TaskActivity.
        assertEquals(TaskActivity.class.getName(), shadowOf(gift).getNextStartedActivity().getComponent().getClassName());

        // The last assertion shows that neither tap, refused or logged out, reached the exchange
        // endpoint.
        App.setInitialized(false);
        Screens.tap(gift, R.id.submit_btn);
        assertEquals(LoginActivity.class.getName(), shadowOf(gift).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, count("coinGoods/goodsExchange"));
    }

    @Test
    public void aRefusedStoreOrGiftOffersToLoadAgain() throws Exception {
        // put returns the server, so the two stubs chain; error 0 with a message is the refused
        // form these tests use.
        server.put("coinGoods/goodsList.json", "{\"error\":0,\"msg\":\"维护中\"}").put("coinGoods/goodsInfo.json", "{\"error\":0,\"msg\":\"维护中\"}");
        assertTrue(Screens.launch(KStoreActivity.class).findViewById(R.id.refresh_btn).isShown());
        ExchangeGiftActivity gift = Screens.launch(ExchangeGiftActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), 52));
        assertTrue(gift.findViewById(R.id.refresh_btn).isShown());
    }

    @Test
    public void emptyRecordsSayNoKfenYet() throws Exception {
        // An accepted reply whose list is empty, which must show the no-K-fen text instead of
        // rows.
        server.put("user_level_system/getUseKfansValueList.json", "{\"error\":1,\"msg\":\"\",\"cpi\":-1,\"data\":{\"list\":[]}}");
        KfenRecordActivity records = Screens.launch(KfenRecordActivity.class);
        assertTrue(Screens.texts(records).contains("您尚未获得K粉"));
    }
}
