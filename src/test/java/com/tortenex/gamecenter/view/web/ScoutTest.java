package com.tortenex.gamecenter.view.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.tortenex.gamecenter.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoutTest {
    static final String[] NAMES = {".view.IndexActivity", ".view.about.AboutActivity", ".view.achievement.AchievementActivity", ".view.detail.Classify2TagActivity", ".view.detail.ClassifyActivity", ".view.detail.GameDetail2Activity", ".view.detail.RecommendGameActivity", ".view.detail.UniqueActivity", ".view.discount_account.SearchDiscountAccountActivity", ".view.discount_coupon.DiscountCouponListActivity", ".view.guide.GuideAnimationActivity", ".view.h5game.H5GameListActivity", ".view.h5game.H5gameDetailActivity", ".view.invite.InviteAwardsActivity", ".view.level.IntegralRecordActivity", ".view.luck_draw.GetDrawActivity", ".view.luck_draw.InviteListActivity", ".view.luck_draw.LuckDrawActivity", ".view.luck_draw.LuckDrawRecordActivity", ".view.luck_draw.LuckDrawShareActivity", ".view.protocol.ProtocolActivity", ".view.recharge.SDKRechargeActivity", ".view.recycle.RecycleExplainActivity", ".view.search.SearchActivity", ".view.service.SDKIssueDetailActivity", ".view.subscribe.SubscribeActivity", ".view.sun_single.SunSingleActivity", ".view.trading.TradingRuleActivity", ".view.withdrawal.BindAliaccountActivity", "com.velnetor.dbo.sdk.ui.JrmfBrowserActivity"};

    @Test
    public void scout() throws Exception {
        ApiServer server = Screens.server();
        StringBuilder out = new StringBuilder();
        try {
            WebActivity web = Screens.launch(WebActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/x.html", "t"));
            WebView wv = (WebView) web.findViewById(com.tortenex.gamecenter.R.id.web_view);
            Object js = shadowOf(wv).getJavascriptInterface("JsObjectFromAndroid");
            Method m = js.getClass().getMethod("startMyActivity", String.class, String.class);
            m.setAccessible(true);
            for (String n : NAMES) {
                String cls = n.startsWith(".") ? "com.tortenex.gamecenter" + n : n;
                try {
                    m.invoke(js, cls, "{\"data\":[]}");
                    Activity a = Screens.follow(web);
                    Screens.settle(1500);
                    out.append("OK ").append(cls).append('\n');
                } catch (Throwable t) {
                    Throwable c = t; while (c.getCause() != null) c = c.getCause();
                    out.append("FAIL ").append(cls).append(" : ").append(c).append('\n');
                    StackTraceElement[] st = c.getStackTrace();
                    for (int i = 0; i < Math.min(8, st.length); i++) out.append("     at ").append(st[i]).append('\n');
                }
            }
        } finally {
            server.stop();
            System.out.println("=====SCOUT\n" + out);
        }
    }
}
