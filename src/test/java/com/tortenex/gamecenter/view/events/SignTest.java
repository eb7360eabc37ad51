/*
 * Robolectric tests for the daily sign-in screen, each run signed in as uid 10001 with a phone
 * number and signed out afterwards. One test reaches SignActivity by paging the home banner until
 * the sign-in title appears. It then signs in and follows the share step through its activity
 * result. The other opens the screen directly for a make-up sign, then again with a reply that
 * marks the activity closed. Request counts on the ApiServer show which sign, display and share
 * calls were made.
 */
package com.tortenex.gamecenter.view.events;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily sign-in reached from the home banner, its red packets, make-up signs and the share step. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("10001");
        user.setCellphone("13800001234");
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
     * Exact path match over the whole request log, which keeps growing across every screen opened
     * in one test.
     */
    private int count(String path) {
        int n = 0;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    /**
     * Collects the texts of the most recent dialog, such as the reward dialog shown after signing.
     */
    private static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Clicks a view inside the latest dialog and gives its effect 500 ms to settle.
     */
    private static void tapDialog(int id) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Screens.settle(500);
    }

    private static SignActivity fromHomeBanner() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.list_view);
        // The home list is laid out 8000 tall so that its first holder, the banner, is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        ViewPager pager = Screens.find(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.convenient_banner), ViewPager.class);
        // Each page is selected without animation and every attached page is checked, since the
        // ViewPager keeps neighbouring pages as children too; the first child whose title matches
        // the sign-in banner is clicked.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            Screens.settle(100);
            for (int c = 0; c < pager.getChildCount(); c++) {
                TextView title = (TextView) pager.getChildAt(c).findViewById(R.id.title_text_view);
                if ("每日签到领K点".contentEquals(title.getText())) {
                    pager.getChildAt(c).performClick();
                    return Screens.follow(main);
                }
            }
        }
        // Reached only when no page shows the sign-in title.
        throw new AssertionError("no sign-in banner");
    }

    private static void tapDay(Activity sign, int position, int id) throws Exception {
        RecyclerView table = (RecyclerView) sign.findViewById(R.id.rv_sign_table);
        // The table is laid out so the row at position is bound before the view with id inside it
        // is clicked.
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 1080, 2000);
        table.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        Screens.settle(500);
    }

    @Test
    public void homeBannerSignsInAndCountsACompletedShare() throws Exception {
        SignActivity sign = fromHomeBanner();
        String texts = Screens.texts(sign);
        assertTrue(texts, texts.contains("128") && texts.contains("活动时间：6月1日-6月30日") && texts.contains("补签机会：1")
                && texts.contains("[风行者]从红包获得5K点") && texts.contains("[小鱼儿]从红包获得8K点") && texts.contains("立即签到抽红包"));

        Screens.tap(sign, R.id.tv_sign);
        // Signing sends one doSignAct and shows the reward dialog, and by then signDoorDisplay has
        // been requested twice.
        assertEquals(1, count("t202sdk/doSignAct"));
        assertTrue(dialogTexts().contains("获得了3K点"));
        assertEquals(2, count("t202sdk/signDoorDisplay"));

        ShadowActivity shadow = shadowOf(sign);
        tapDialog(R.id.tv_share);
        // The share screen is started for a result; receiveResult feeds results back to the sign
        // screen as if the share screen had finished.
        Intent share = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // A cancelled share records nothing; only RESULT_OK with a shareWay extra yields one
        // shareSuccessRecord.
        shadow.receiveResult(share, Activity.RESULT_CANCELED, null);
        Screens.settle(500);
        assertEquals(0, count("t202sdk/shareSuccessRecord"));
        shadow.receiveResult(share, Activity.RESULT_OK, new Intent().putExtra("shareWay", "微信"));
        Screens.settle(500);
        assertEquals(1, count("t202sdk/shareSuccessRecord"));
    }

    @Test
    public void makeUpSignAndAClosedActivity() throws Exception {
        SignActivity sign = Screens.launch(SignActivity.class);
        // The make-up button on the row at position 3 opens a confirm dialog, and tv_ok sends the
        // same doSignAct as a normal sign.
        tapDay(sign, 3, R.id.iv_sign_replenish);
        tapDialog(R.id.tv_ok);
        assertEquals(1, count("t202sdk/doSignAct"));
        assertTrue(dialogTexts().contains("获得了3K点"));

        // isShow false with today_can_sign false makes the new screen say it is already signed
        // today and refuse red packets.
        server.put("t202sdk/signDoorDisplay.json", "{\"error\":1,\"msg\":\"\",\"data\":{\"isShow\":false,\"today_can_sign\":false,"
                + "\"show_arr\":[],\"sign_arr\":[{\"day\":\"1\",\"status\":1,\"signid\":\"s1\",\"coin\":\"2\"},{\"day\":\"2\",\"status\":0,\"signid\":\"s2\",\"coin\":\"2\"}]}}");
        SignActivity closed = Screens.launch(SignActivity.class);
        assertTrue(Screens.texts(closed).contains("今天已签到"));
        tapDay(closed, 1, R.id.iv_sign_red_packet);
        assertEquals("活动未开启！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        // Still one: the count is the first screen's, and the closed screen sent no sign request.
        assertEquals(1, count("t202sdk/doSignAct"));
    }
}
