/*
 * Walks the account-selling flow through Robolectric with a local ApiServer. @Before stores a
 * logged-in user with a bound phone. Tests reach the trading centre from the Discover tab's topic
 * list. tapRow then presses a row button inside one of the ViewPager's pages, reaching that page
 * through the FragmentPagerAdapter's fragment for the tab. Server answers are swapped per test
 * with server.put. last() finds the newest request to a path, so tests can check what was sent or
 * that nothing was. @After logs out and turns notifications off because App keeps both settings
 * between tests.
 */
package com.tortenex.gamecenter.view.trading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.service.ImageSelectActivity;
import com.tortenex.gamecenter.view.user.BindActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sell a game account (Discover -> trading centre -> SMS check -> agreement -> form -> status), its records and taking it off sale. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp") // a phone's height: the trading centre's tabs and title bar leave the lists room for two rows
public class TradingTest {
    /**
     * Canned sale list with two games in the server's envelope, where error 1 marks success and
     * the refusals below use 0; put under sale/saleList.json it gives the status and sold tabs
     * rows for tapRow.
     */
    private static final String ON_SALE = "{\"error\":1,\"msg\":\"\",\"cpi\":-1,\"data\":{\"list\":["
            + "{\"sale_id\":\"31\",\"app_id\":\"2001\",\"game_id\":\"1001\",\"pkg\":\"com.yzxt.game\",\"game_name\":\"云中仙途\",\"real_money\":\"648\"},"
            + "{\"sale_id\":\"32\",\"app_id\":\"2002\",\"game_id\":\"1002\",\"pkg\":\"com.jdcq.game\",\"game_name\":\"剑道苍穹\",\"real_money\":\"328\"}]}}";
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("501");
        // The check page shows this number masked, and having it lets selling go past the bind
        // check.
        user.setCellphone("13812345678");
        App.setInitialized(true);
        // The bound-phone test shows that with this flag off the trading centre sends the user to
        // BindActivity, so it starts on here.
        App.setNotificationEnabled(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        // LoginHelper.logout clears the user and login state that App keeps between tests.
        LoginHelper.logout();
        App.setNotificationEnabled(false);
        server.stop();
    }

    /**
     * A RecyclerView has no size until measured; forcing a 1080x1920 layout makes the adapter bind
     * holders so findViewHolderForAdapterPosition can return one. A position that doesn't fit in
     * that height gives null and this throws.
     */
    private static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The topic list only exists after the Discover tab is shown; its entry at position 2 opens
     * the trading centre.
     */
    private static Activity tradingCentre() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.topic_page);
        item((RecyclerView) main.findViewById(R.id.topic_list), 2).performClick();
        return Screens.follow(main);
    }

    /** Taps the button of row {@code row} (from 1) of the visible tab's list. */
    private static void tapRow(Activity games, int tab, int row, int id) throws Exception {
        ViewPager pager = (ViewPager) games.findViewById(R.id.vp_my_games);
        // Reaches the tab's list through the fragment the adapter returns for that index; its
        // getView is null until the pager has created that page.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        item((RecyclerView) page.findViewById(R.id.xrv_kfen_record), row).findViewById(id).performClick();
        // Lets the click handler and anything it posts run before the caller follows the started
        // screen.
        Screens.settle(300);
    }

    @Test
    public void sellAnAccountFromDiscover() throws Exception {
        // Forces the agreement page to come after the SMS check, so the flow below passes through
        // it.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTradingAgreementNeedShow(true);
        Activity games = tradingCentre();
        String texts = Screens.texts(games);
        // Each row's texts come out as name, amount line and button text joined by newlines.
        assertTrue(texts.contains("云中仙途\n充值金额：648元\n账号售卖"));
        assertTrue(texts.contains("剑道苍穹\n充值金额：328元\n账号售卖"));

        // Row 2 of the first tab is the 328-yuan game, as the form's header confirms later.
        tapRow(games, 0, 2, R.id.tv_button);
        Activity check = Screens.follow(games);
        // The check page shows the user's phone with its middle digits masked.
        assertTrue(Screens.texts(check).contains("138****5678"));
        Screens.tap(check, R.id.tv_get_sms);
        assertEquals("验证码已发送", Screens.toast());
        ((EditText) check.findViewById(R.id.et_sms)).setText("1234");
        Screens.tap(check, R.id.tv_check);
        Activity agreement = Screens.follow(check);
        assertTrue(agreement instanceof TradingAgreementActivity);
        assertTrue(Screens.texts(agreement).contains("账号售卖协议"));
        Screens.tap(agreement, R.id.tv_ok);
        Activity trading = Screens.follow(agreement);
        assertTrue(Screens.texts(trading).contains("剑道苍穹\n328元"));

        // a screenshot picked through the album is compressed and added to the list
        item((RecyclerView) trading.findViewById(R.id.rv_trading), 0).findViewById(R.id.iv_img).performClick();
        Intent pick = shadowOf(trading).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectActivity.class.getName(), pick.getComponent().getClassName());
        // A real 64x48 PNG is written to the cache so the compression step has an image to read.
        File shot = new File(trading.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the file path as if ImageSelectActivity had returned it under "picture.result".
        shadowOf(trading).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("picture.result", shot.getPath()));
        Screens.settle(1000);
        // The adapter held the cell tapped above; with one picked image it now holds two.
        assertEquals(2, ((RecyclerView) trading.findViewById(R.id.rv_trading)).getAdapter().getItemCount());

        ((EditText) trading.findViewById(R.id.et_service_name)).setText("双线一区");
        ((EditText) trading.findViewById(R.id.et_price)).setText("300");
        ((CheckBox) trading.findViewById(R.id.cb_register)).setChecked(true);
        // The form is posted as multipart: images go in image[] parts and the other fields in a
        // reqdata part.
        Screens.tap(trading, R.id.tv_submit);
        Screens.settle(500);
        String body = last("sale/saleStart").body;
        assertTrue(body.contains("name=\"image[]\"") && body.contains("name=\"reqdata\""));
        // Success opens the status screen, whose view count and on-sale text come from the stub.
        Activity status = Screens.follow(trading);
        texts = Screens.texts(status);
        assertTrue(texts.contains("有12人浏览过您的账号"));
        assertTrue(texts.contains("您的账号已上架"));
    }

    @Test
    public void statusTabTakesTheAccountOffSale() throws Exception {
        // Replaces the default list so the status and sold tabs have these two rows.
        server.put("sale/saleList.json", ON_SALE);
        Activity games = tradingCentre();
        // Tapping the tab title switches the pager; tapRow then reads page 1.
        Screens.tap(games, R.id.tv_status);
        tapRow(games, 1, 2, R.id.tv_button);
        Activity status = Screens.follow(games);
        assertTrue(status instanceof TradingStatusActivity);
        // Taking the account off sale only opens a confirmation; saleOut is sent when its ok
        // button is tapped.
        Screens.tap(status, R.id.tv_off);
        Dialog off = ShadowDialog.getLatestDialog();
        off.findViewById(R.id.tv_ok).performClick();
        Screens.settle(500);
        assertTrue(last("sale/saleOut") != null);
        assertEquals("下架成功", Screens.toast());
        assertFalse(off.isShowing());
        // the account goes back to the form, filled in with what was on sale
        Activity edit = Screens.follow(status);
        assertEquals("双线一区", ((EditText) edit.findViewById(R.id.et_service_name)).getText().toString());
    }

    @Test
    public void soldTabShowsTheTradeRecord() throws Exception {
        server.put("sale/saleList.json", ON_SALE);
        Activity games = tradingCentre();
        Screens.tap(games, R.id.tv_sell);
        // Page 2 is the sold tab; its row 1 opens the trade record.
        tapRow(games, 2, 1, R.id.tv_button);
        String texts = Screens.texts(Screens.follow(games));
        assertTrue(texts.contains("所在区服：双线一区"));
        assertTrue(texts.contains("售价：300元"));
        // The record lists the listing step before the buyer's payment and ends with completion.
        assertTrue(texts.indexOf("上架") < texts.indexOf("买方付款") && texts.contains("售卖完成"));
    }

    @Test
    public void sellingNeedsALoginAndABoundPhone() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.topic_page);
        // Turned off after the main screen is built but before the entry is tapped, so the trading
        // centre treats the phone as unbound.
        App.setNotificationEnabled(false);
        item((RecyclerView) main.findViewById(R.id.topic_list), 2).performClick();
        Activity games = Screens.follow(main);
        tapRow(games, 0, 1, R.id.tv_button);
        assertEquals("需绑定手机号才能进行后续操作", Screens.toast());
        assertEquals(BindActivity.class.getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());

        // With App not initialized, the same entry starts LoginActivity instead of the trading
        // centre.
        App.setInitialized(false);
        item((RecyclerView) main.findViewById(R.id.topic_list), 2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedListOffersARetryThatShowsTheEmptyText() throws Exception {
        // A body that isn't JSON makes the list load fail, leaving the refresh button shown.
        server.put("sale/saleList.json", "<html>busy</html>");
        Activity games = tradingCentre();
        View page = ((FragmentPagerAdapter) ((ViewPager) games.findViewById(R.id.vp_my_games)).getAdapter()).getItem(0).getView();
        assertTrue(page.findViewById(R.id.refresh_btn).isShown());
        // An empty list in the success envelope; the retry then shows the empty-state text.
        server.put("sale/saleList.json", "{\"error\":1,\"msg\":\"\",\"cpi\":-1,\"data\":{\"list\":[]}}");
        page.findViewById(R.id.refresh_btn).performClick();
        Screens.settle(1000);
        assertTrue(Screens.texts(games).contains("您尚无可交易的账号"));
    }

    @Test
    public void wrongEntriesAreRefusedBeforeAnythingIsSent() throws Exception {
        // Opens the check screen directly with the arguments a row would pass, without typing a
        // code.
        Activity check = Screens.launch(TradingCheckActivity.createIntent(RuntimeEnvironment.getApplication(), "0", "2002", "1002", "com.jdcq.game", "剑道苍穹", "328"));
        Screens.tap(check, R.id.tv_check);
        assertEquals("者验证码为空", Screens.toast());
        // Null means no checkCodeV1 request reached the server.
        assertNull(last("t205sdk/checkCodeV1"));
        // Error 0 with a msg is a refusal: the screen shows msg as a toast and starts nothing.
        server.put("t205sdk/checkCodeV1.json", "{\"error\":0,\"msg\":\"验证码错误\"}");
        ((EditText) check.findViewById(R.id.et_sms)).setText("9999");
        Screens.tap(check, R.id.tv_check);
        assertEquals("验证码错误", Screens.toast());
        assertNull(shadowOf(check).getNextStartedActivity());

        // The form checks the agreement, area, price and title length in that order; each tap
        // below fixes one and reveals the next.
        Activity trading = Screens.launch(TradingActivity.newIntent(RuntimeEnvironment.getApplication(), "0", "2002", "1002", "com.jdcq.game", "剑道苍穹", "328"));
        EditText area = (EditText) trading.findViewById(R.id.et_service_name);
        EditText price = (EditText) trading.findViewById(R.id.et_price);
        Screens.tap(trading, R.id.tv_submit);
        assertEquals("请先确认售卖协议", Screens.toast());
        ((CheckBox) trading.findViewById(R.id.cb_register)).setChecked(true);
        Screens.tap(trading, R.id.tv_submit);
        assertEquals("请填写区服信息", Screens.toast());
        area.setText("双线一区");
        Screens.tap(trading, R.id.tv_submit);
        assertEquals("请填写账号售价", Screens.toast());
        price.setText("300");
        ((EditText) trading.findViewById(R.id.et_page_title)).setText("低价");
        Screens.tap(trading, R.id.tv_submit);
        // "低价" has two characters, under the five-character minimum.
        assertEquals("标题字数应为5-20字", Screens.toast());
        // None of the refused taps sent saleStart.
        assertNull(last("sale/saleStart"));

        // the server's refusal is shown and the form stays
        ((EditText) trading.findViewById(R.id.et_page_title)).setText("满级账号低价出售");
        // The form passes every local check now, so the request is sent and the server's refusal
        // comes back as a toast.
        server.put("sale/saleStart.json", "{\"error\":0,\"msg\":\"该账号已在售\"}");
        Screens.tap(trading, R.id.tv_submit);
        assertEquals("该账号已在售", Screens.toast());
        assertFalse(trading.isFinishing());
    }

    /**
     * Scans every recorded request and keeps the latest match, so a path sent more than once gives
     * its last request; null when it was never sent.
     */
    private ApiServer.Request last(String path) {
        ApiServer.Request found = null;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) found = r;
        return found;
    }
}
