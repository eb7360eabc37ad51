/*
 * Robolectric tests for the level screen and its rights, the member discount, the privilege
 * explanation, the level ranking and App.refreshLevel, against a fresh local ApiServer per test.
 * Each test starts logged in with a nick, a phone and 500 coin. mine(), tapRow(), toast(),
 * dialogTexts() and tapDialog() are package-private statics that CreditTest also uses, so changing
 * them affects both classes. Several tests replace canned responses with server.put after screens
 * are open, to check that later updates reach screens that are already showing. Request-path
 * checks read the last recorded request, so a check must come before any further request is made.
 */
package com.tortenex.gamecenter.view.level;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine -> level (rights, member discount, privilege explanation), the level ranking, App.refreshLevel. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("10001");
        user.setUsernick("小明");
        user.setCellphone("13800001234");
        user.setQiguo_coin("500");
        App.setInitialized(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    /**
     * Launches the main screen and switches it to the Mine tab. Callers tap from there and follow
     * the started activity.
     */
    static Main2Activity mine() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);
        return main;
    }

    /** Taps the view {@code id} in the row of {@code list} that shows {@code text}. */
    static void tapRow(Activity activity, int list, String text, int id) throws Exception {
        // Measures and lays the list out at an exact 1080 by 3000 so it creates row views. Rows
        // below that height are never searched.
        android.view.ViewGroup rv = (android.view.ViewGroup) activity.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder out = new StringBuilder();
            Screens.texts(rv.getChildAt(i), out);
            // Uses the row itself when its own id is the one asked for, and otherwise looks for a
            // descendant with that id.
            View target = rv.getChildAt(i).getId() == id ? rv.getChildAt(i) : rv.getChildAt(i).findViewById(id);
            // A row is clicked only when it shows the text and also holds the target. Otherwise
            // the scan moves on, and it ends in an AssertionError.
            if (out.toString().contains(text) && target != null) {
                target.performClick();
                Screens.settle(500);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Reads the custom tv_toast view of the latest toast. It throws if no toast has been shown.
     */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /**
     * Returns an empty string when there is no dialog or the latest one is dismissed, so a
     * contains check fails as an assertion instead of a NullPointerException.
     */
    static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) Screens.texts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Clicks a view in the latest dialog, then settles so the click's work and its request finish
     * before the caller asserts.
     */
    static void tapDialog(int id) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Screens.settle(500);
    }

    @Test
    public void mineLevelShowsRightsAndOpensTheMemberDiscount() throws Exception {
        Main2Activity main = mine();
        Screens.tap(main, R.id.my_level);
        LevelActivity level = Screens.follow(main);
        assertEquals("我的等级", ((TextView) level.findViewById(R.id.title_text_view)).getText().toString());
        String texts = Screens.texts(level);
        // The nick comes from the user set up in logIn.
        assertTrue(texts, texts.contains("小明") && texts.contains("120") && texts.contains("35"));
        assertTrue(texts, texts.contains("会员折扣") && texts.contains("透支特权") && texts.contains("已发放"));
        // The default canned rights list holds four rights.
        assertEquals(4, ((RecyclerView) level.findViewById(R.id.rv_rights)).getAdapter().getItemCount());

        tapRow(level, R.id.rv_rights, "会员折扣", R.id.layout_content);
        LevelRightsDiscountActivity discount = Screens.follow(level);
        texts = Screens.texts(discount);
        assertTrue(texts, texts.contains("您当前为VIP3") && texts.contains("星海远征 9折") && texts.contains("启用中"));

        // Clicks the row's tv_button, not its content, which brings up the confirm dialog tapped
        // next.
        tapRow(discount, R.id.rv_discount, "星海远征 9折", R.id.tv_button);
        tapDialog(R.id.tv_ok);
        assertEquals("启用成功", toast());
        assertEquals(Recharge2Activity.class.getName(), shadowOf(discount).getNextStartedActivity().getComponent().getClassName());
        // Enabling the discount must be the last request, made before the recharge screen opens.
        assertTrue(server.requests().get(server.requests().size() - 1).path.equals("user_level_system/openUseVipOne"));

        Screens.tap(discount, R.id.privilege_explain);
        PrivilegeExplainActivity explain = Screens.follow(discount);
        texts = Screens.texts(explain);
        assertTrue(texts, texts.contains("充值特权") && texts.contains("透支特权"));
    }

    @Test
    public void mineRankingListsPlayersAndShowsOnesGames() throws Exception {
        Main2Activity main = mine();
        Screens.tap(main, R.id.level_rank);
        LevelRankActivity rank = Screens.follow(main);
        String texts = Screens.texts(rank);
        assertTrue(texts, texts.contains("风行者") && texts.contains("月下独酌") && texts.contains("青衫客") && texts.contains("排行：8"));

        // Tapping a ranked player opens a dialog rather than an activity, and the dialog's data
        // comes from the games request checked below.
        tapRow(rank, R.id.xrv_level_rank, "小鱼儿", R.id.layout_content);
        texts = dialogTexts();
        assertTrue(texts, texts.contains("小鱼儿") && texts.contains("ID:20004") && texts.contains("排行：4"));
        assertEquals("user_level_system/getLevelSortPlayGames", server.requests().get(server.requests().size() - 1).path);
    }

    @Test
    public void levelUpdateReachesMineAndLevelAndAnUnissuedOverdraftShowsItsTip() throws Exception {
        // Both rights are not effective, which makes tapping the overdraft right show a tip
        // instead of opening the apply screen.
        server.put("user_level_system/getUserVipList.json", "{\"error\":1,\"msg\":\"\",\"data\":{\"rights\":["
                + "{\"type\":2,\"name\":\"透支特权\",\"content\":\"每月可透支\",\"effective\":false},"
                + "{\"type\":3,\"name\":\"生日礼包\",\"content\":\"生日礼包\",\"effective\":false}]}}");
        Main2Activity main = mine();
        Screens.tap(main, R.id.my_level);
        LevelActivity level = Screens.follow(main);
        // Replaced after both screens are open, so only App.refreshLevel can bring the new values
        // onto them.
        server.put("user_level_system/getUserLevelInfo.json",
                "{\"error\":1,\"msg\":\"\",\"data\":{\"sort_id\":5,\"level_id\":3,\"growth_value\":\"260\",\"k_fans\":\"77\",\"my_next_remain\":40,\"next_growth_value\":300}}");
        App.refreshLevel();
        // A longer settle than after a tap, giving the refresh time to reach both the main and the
        // level screens.
        Screens.settle(1500);
        assertEquals("77", ((TextView) main.findViewById(R.id.k_int_num)).getText().toString());
        String texts = Screens.texts(level);
        // "还需40成长" comes from my_next_remain of 40 in the new level info, and 260 and 77 from its
        // growth and K-fen.
        assertTrue(texts, texts.contains("260") && texts.contains("77") && texts.contains("还需40成长"));

        tapRow(level, R.id.rv_rights, "透支特权", R.id.layout_content);
        assertTrue(dialogTexts().contains("每月1日零点刷新透支额度"));
        // The tip dialog opens and no activity is started.
        assertEquals(null, shadowOf(level).getNextStartedActivity());
    }

    @Test
    public void missingRightsShowTheRetryState() throws Exception {
        // Without the rights response the level screen cannot load and must show its refresh
        // button.
        server.remove("user_level_system/getUserVipList.json");
        Main2Activity main = mine();
        Screens.tap(main, R.id.my_level);
        LevelActivity level = Screens.follow(main);
        assertTrue(level.findViewById(R.id.refresh_btn).isShown());
        Screens.tap(level, R.id.refresh_btn);
        int asked = 0;
        for (ApiServer.Request r : server.requests()) if (r.path.equals("user_level_system/getUserVipList")) asked++;
        // The first load plus one retry make two rights requests. With the response still missing,
        // the refresh button stays shown.
        assertEquals(2, asked);
        assertTrue(level.findViewById(R.id.refresh_btn).isShown());
    }
}
