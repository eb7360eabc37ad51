/*
 * Walks a logged-in user through the account-recycling screens under Robolectric, using the local
 * ApiServer from Screens.server(). The path runs from the main screen's Find tab into the recycle
 * zone, then through the list of recyclable games, the SMS check, the form, the confirmation and
 * the result and record screens. logIn runs before each test and sets app-wide App state
 * (initialized, notifications, a user with uid and cellphone), and logOut resets it and stops the
 * server. Helpers lay out lists so their rows exist, collect visible texts, and decode the
 * encrypted body of the last request to a path so tests can check the fields the app sent.
 */
package com.tortenex.gamecenter.view.recycle;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.utils.CryptoUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recycle a played game's account for K点 (Find -> recycle zone -> my games -> SMS check -> form -> confirm -> result), records and spending detail. */
@RunWith(RobolectricTestRunner.class)
public class RecycleTest {
    /**
     * Created in logIn and stopped in logOut, so each test gets its own; sent and the error-case
     * tests read its recorded requests and override its answers.
     */
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        // Created first, so every screen a test launches has the server already in place.
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("501");
        // The check screen shows this number masked, with its middle four digits replaced by
        // asterisks (asserted in recycleAnAccountForCoins).
        user.setCellphone("13812345678");
        // The initialized flag and the user together stand for a logged-in session;
        // aLoggedOutUserMayReadButNotApply calls LoginHelper.logout to drop it again.
        App.setInitialized(true);
        App.setNotificationEnabled(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        // These App setters are static, so their state would carry into the next test unless it is
        // reset here.
        LoginHelper.logout();
        App.setNotificationEnabled(false);
        server.stop();
    }

    /**
     * Lays the list out by hand at an exact 1080 by 1920 so its rows get bound; only then can
     * findViewHolderForAdapterPosition find the row. If the position is not among the laid-out
     * rows the lookup gives null, and reading itemView throws a NullPointerException.
     */
    private static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Asking for row 0 forces the layout, so the texts collected afterwards include the bound
     * rows; an empty list throws in item instead.
     */
    private static String listTexts(Activity activity, int id) {
        RecyclerView rv = (RecyclerView) activity.findViewById(id);
        item(rv, 0);
        StringBuilder out = new StringBuilder();
        Screens.texts(rv, out);
        return out.toString();
    }

    /**
     * Opens the main screen, switches to the Find tab, taps the recycle button and returns the
     * screen that tap started.
     */
    private static Activity recycleZone() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.find_game_page);
        Screens.tap(main, R.id.recycle_btn);
        return Screens.follow(main);
    }

    /** The fields the app sent in its last request to {@code path}. */
    private JSONObject sent(String path) throws Exception {
        String body = null;
        // Later matches overwrite earlier ones, so body ends as the most recent request to path;
        // null means the path was never requested.
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) body = r.body;
        if (body == null) return null;
        // The regex swaps the whole body for its reqdata value, e.g. "sign=a&reqdata=X%2B&t=1"
        // becomes "X%2B", which URL-decoding turns into "X+". A body without reqdata passes
        // through unchanged.
        String data = URLDecoder.decode(body.replaceAll(".*reqdata=([^&]*).*", "$1"), "UTF-8");
        // The field holds Base64 text of an encrypted payload; decrypting the decoded bytes gives
        // the JSON text.
        return new JSONObject(CryptoUtils.decrypt(Base64.decode(data, Base64.DEFAULT)));
    }

    @Test
    public void recycleAnAccountForCoins() throws Exception {
        Activity zone = recycleZone();
        String texts = listTexts(zone, R.id.rv_recycle);
        // Each zone row shows a game name above its recharge threshold.
        assertTrue(texts.contains("云中仙途\n直充≥100元可回收") && texts.contains("剑道苍穹\n直充≥200元可回收"));

        Screens.tap(zone, R.id.recycle_apply);
        Activity games = Screens.follow(zone);
        texts = listTexts(games, R.id.rv_recycle_games);
        // Row 0 meets its threshold, the second game is already applied for, and the third falls
        // short with 50 against 100.
        assertTrue(texts.contains("云中仙途\n直充≥100元回收10%\n直充金额：680元"));
        assertTrue(texts.contains("剑道苍穹\n直充≥200元回收8%\n直充金额：300元") && texts.contains("已申请"));
        assertTrue(texts.contains("星际远征\n直充≥100元回收10%\n直充金额：50元"));
        // Apply on row 0, the eligible game, starts the SMS check screen.
        item((RecyclerView) games.findViewById(R.id.rv_recycle_games), 0).findViewById(R.id.tv_apply).performClick();

        Activity check = Screens.follow(games);
        assertTrue(Screens.texts(check).contains("138****5678"));
        Screens.tap(check, R.id.tv_get_sms);
        // After the code is requested, the button turns into a countdown label.
        assertTrue(((TextView) check.findViewById(R.id.tv_get_sms)).getText().toString().endsWith("s后重新发送"));
        ((EditText) check.findViewById(R.id.et_sms)).setText("1234");
        Screens.tap(check, R.id.tv_check);
        Activity form = Screens.follow(check);
        // The form carries over the game and the recharged amount from row 0.
        assertTrue(Screens.texts(form).contains("云中仙途\n680元"));
        ((EditText) form.findViewById(R.id.et_game_area)).setText("双线一区");
        ((EditText) form.findViewById(R.id.et_role_level)).setText("80");
        Screens.tap(form, R.id.tv_submit);

        Activity confirm = Screens.follow(form);
        // Coins are chosen because the form's rv_rmb option is never tapped, unlike the cash path
        // in the refusal test.
        assertTrue(Screens.texts(confirm).contains("云中仙途\nK点\n680"));
        Screens.tap(confirm, R.id.tv_submit);
        // Decoding the apply request shows the values from earlier steps: the game id of row 0,
        // the area typed on the form and the code typed on the check screen.
        JSONObject apply = sent("recycle_game_zone/t301ApplyAction");
        assertEquals("2001", apply.getString("app_id"));
        assertEquals("双线一区", apply.getString("game_area"));
        assertEquals("coin", apply.getString("fantype"));
        assertEquals("1234", apply.getString("sms"));

        Activity result = Screens.follow(confirm);
        texts = Screens.texts(result);
        assertTrue(texts.contains("680K点已发放到您的账户"));
        assertTrue(texts.contains("剑道苍穹"));
        // Besides the success message, the result screen lists two rows, one of them the other
        // recyclable game.
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.rv_result)).getAdapter().getItemCount());
        Screens.tap(result, R.id.tv_record);
        Activity records = Screens.follow(result);
        texts = Screens.texts(records);
        assertTrue(texts.contains("云中仙途") && texts.contains("680K点") && texts.contains("剑道苍穹"));
    }

    @Test
    public void recordsAndSpendingDetail() throws Exception {
        Activity zone = recycleZone();
        Screens.tap(zone, R.id.recycle_record);
        String texts = Screens.texts(Screens.follow(zone));
        assertTrue(texts.contains("云中仙途") && texts.contains("已审核"));
        assertTrue(texts.contains("剑道苍穹") && texts.contains("申请无效") && texts.contains("角色信息不符"));

        Screens.tap(zone, R.id.recycle_apply);
        Activity games = Screens.follow(zone);
        item((RecyclerView) games.findViewById(R.id.rv_recycle_games), 0).findViewById(R.id.tv_detail).performClick();
        texts = Screens.texts(Screens.follow(games));
        // The detail shows the game with two totals (700 and 680) and then the single purchases.
        assertTrue(texts.contains("云中仙途\n700元\n680元"));
        assertTrue(texts.contains("充值648元礼包") && texts.contains("充值30元月卡"));
    }

    @Test
    public void discoverOpensMyRecyclableGamesAndTheirTabs() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.topic_page);
        item((RecyclerView) main.findViewById(R.id.topic_list), 3).performClick();
        Activity recycle = Screens.follow(main);
        String texts = listTexts(recycle, R.id.rv_recycle_games);
        assertTrue(texts.contains("云中仙途") && texts.contains("剑道苍穹") && texts.contains("星际远征"));
        item((RecyclerView) recycle.findViewById(R.id.rv_recycle_games), 0).findViewById(R.id.tv_apply).performClick();
        // Apply from this screen starts CheckActivity, as it does in the zone path.
        assertEquals(CheckActivity.class.getName(), shadowOf(recycle).getNextStartedActivity().getComponent().getClassName());
        // tv_record switches this same screen to its records, so the refusal reason appears
        // without starting another screen.
        Screens.tap(recycle, R.id.tv_record);
        assertTrue(Screens.texts(recycle).contains("角色信息不符"));
    }

    @Test
    public void gamesThatCannotBeRecycledAndWrongEntriesAreRefused() throws Exception {
        Activity zone = recycleZone();
        Screens.tap(zone, R.id.recycle_apply);
        Activity games = Screens.follow(zone);
        RecyclerView list = (RecyclerView) games.findViewById(R.id.rv_recycle_games);
        // Rows 1 and 3 are tapped; the toast is the last one shown, and a null next activity shows
        // that neither tap started a screen.
        item(list, 1).findViewById(R.id.tv_apply).performClick();
        item(list, 3).findViewById(R.id.tv_apply).performClick();
        assertEquals("充值金额不满足回购最低标准", Screens.toast());
        assertNull(shadowOf(games).getNextStartedActivity());

        // Launched straight from its intent with a game id, a second id and a type, skipping the
        // earlier screens.
        Activity check = Screens.launch(CheckActivity.createIntent(RuntimeEnvironment.getApplication(), "2001", "1001", "1"));
        Screens.tap(check, R.id.tv_check);
        assertEquals("验证码为空", Screens.toast());
        // An empty code is rejected on the device, so no checkCode request reaches the server.
        assertNull(sent("t205sdk/checkCode"));

        Activity form = Screens.launch(RecycleActivity.buildIntent(RuntimeEnvironment.getApplication(), "2001", "1001", "13812345678", "1234", "1"));
        Screens.tap(form, R.id.tv_submit);
        assertEquals("角色区服不能为空", Screens.toast());
        ((EditText) form.findViewById(R.id.et_game_area)).setText("双线一区");
        Screens.tap(form, R.id.tv_submit);
        assertEquals("角色等级不能为空", Screens.toast());
        ((EditText) form.findViewById(R.id.et_role_level)).setText("80");
        // Choosing cash brings in the bank fields, so bank name becomes the next required entry.
        Screens.tap(form, R.id.rv_rmb);
        Screens.tap(form, R.id.tv_submit);
        assertEquals("开户银行不能为空", Screens.toast());
        ((EditText) form.findViewById(R.id.et_bank_name)).setText("工商银行");
        ((EditText) form.findViewById(R.id.et_card_number)).setText("6222");
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        Screens.tap(form, R.id.tv_submit);
        // The short card number "6222" is refused even with every other field filled in.
        assertEquals("请检查银行卡号", Screens.toast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // cash goes to the bank card given
        ((EditText) form.findViewById(R.id.et_card_number)).setText("6222020200112233445");
        Screens.tap(form, R.id.tv_submit);
        // With a full card number the confirmation shows cash, amount 34 and the bank details as
        // entered.
        assertTrue(Screens.texts(Screens.follow(form)).contains("云中仙途\n现金\n34\n工商银行\n6222020200112233445\n张三"));
    }

    @Test
    public void aLoggedOutUserMayReadButNotApply() throws Exception {
        // Logs out first and makes the list endpoint answer with HTML, so the zone falls back to
        // its refresh button.
        LoginHelper.logout();
        server.put("t208sdk/regamelist.json", "<html>busy</html>");
        Activity zone = recycleZone();
        assertTrue(zone.findViewById(R.id.refresh_btn).isShown());
        Screens.tap(zone, R.id.recycle_apply);
        // Apply while logged out leads to the login screen, not the list of games.
        assertEquals(LoginActivity.class.getName(), shadowOf(zone).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(zone, R.id.recycle_explain);
        // The explanation button opens the web screen, named by its class-name string.
        assertEquals("com.tortenex.gamecenter.view.web.WebActivity", shadowOf(zone).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedListOfRecyclableGamesOffersToLoadAgain() throws Exception {
        // An answer with error 0 counts as a refusal even though it is valid JSON, so the list
        // offers to load again.
        server.put("t208sdk/regamelist.json", "{\"error\":0,\"msg\":\"维护中\"}");
        Activity list = Screens.launch(RecycelListActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertTrue(list.findViewById(R.id.refresh_btn).isShown());
    }

    @Test
    public void answersWithoutRecordsSaySo() throws Exception {
        // An answer with error 1 and null data makes both the record screen and the spending
        // detail show their empty-state text.
        String none = "{\"error\":1,\"msg\":\"\",\"cpi\":-1,\"data\":null}";
        server.put("t205sdk/myRegameApplyList.json", none);
        server.put("recycle_game_zone/t301OneRegamePayList.json", none);
        Activity zone = recycleZone();
        Screens.tap(zone, R.id.recycle_record);
        assertTrue(Screens.texts(Screens.follow(zone)).contains("您尚未申请过帐号回收！"));
        Screens.tap(zone, R.id.recycle_apply);
        Activity games = Screens.follow(zone);
        item((RecyclerView) games.findViewById(R.id.rv_recycle_games), 0).findViewById(R.id.tv_detail).performClick();
        assertTrue(Screens.texts(Screens.follow(games)).contains("您尚未在该款游戏产生消费记录！"));
    }
}
