/*
 * Drives the share panel, ShareActivity, through WeChat, Weibo and Alipay. An installed app is
 * simulated by adding its package to the shadow package manager. An SDK's reply is simulated with
 * answer(), which launches the callback screen and hands whatever that screen starts to the panel
 * through newIntent. Results are read from the app's toast layout and from the panel's result and
 * finishing state.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.view.main.Main2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share panel as a web page opens it, through the WeChat / Weibo / Alipay stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;
    private ActivityController<ShareActivity> panel;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
    }

    @After
    public void stopServer() {
        if (panel != null) panel.destroy();
        server.stop();
    }

    private static String toast() {
        // Assumes the latest toast uses the app's own layout with tv_toast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /**
     * Registers a package with nothing but its name, so package lookups find it.
     */
    private void install(String pkg) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Runs the SDK callback screen that a stand-in (or the test) started, then hands what it started on to the share panel. */
    private void answer(ActivityController<ShareActivity> share, Intent callback) throws Exception {
        // If the callback screen started nothing, the panel gets no new intent.
        Activity entry = Screens.launch(callback);
        Intent back = shadowOf(entry).getNextStartedActivity();
        if (back != null) share.newIntent(back);
        Screens.settle(300);
    }

    @Test
    public void guidePageSharesToWeChat() throws Exception {
        install("com.tencent.mm");
        Main2Activity main = Screens.launch(Main2Activity.newIntent(app, 0, "-1"));
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.strategy);
        Activity web = Screens.follow(main);
        // The guide page's JavaScript bridge is called by reflection as the page would call it;
        // shareFromJs must return true and start the panel.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("JsObjectFromAndroid");
        Method share = bridge.getClass().getMethod("shareFromJs", String.class, String.class, String.class, String.class);
        share.setAccessible(true);
        assertEquals(true, share.invoke(bridge, "新手攻略", "三分钟上手", "", "http://127.0.0.1/guide.html"));
        panel = Robolectric.buildActivity(ShareActivity.class, shadowOf(web).getNextStartedActivity()).setup();
        ShareActivity activity = panel.get();
        assertTrue(Screens.texts(activity).contains("朋友圈"));

        Screens.tap(activity, R.id.tv_share_wechat);
        Screens.settle(500);
        // The reply comes from whatever the app started after the tap; it must read as cancelled,
        // and the panel stays open.
        answer(panel, shadowOf(app).getNextStartedActivity());
        assertEquals("分享已取消", toast());
        assertFalse(activity.isFinishing());

        Screens.tap(activity, R.id.tv_share_timeline);
        // The timeline reply is built by hand: a SendMessageToWX.Resp with errCode 0 is written
        // into a Bundle and sent to WXEntryActivity.
        Bundle ok = new Bundle();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        resp.toBundle(ok);
        answer(panel, new Intent().setClassName(app, "com.tortenex.gamecenter.wxapi.WXEntryActivity").putExtras(ok));
        assertEquals("分享成功", toast());
        // A successful share sets RESULT_OK with the chosen way and closes the panel.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("朋友圈", shadowOf(activity).getResultIntent().getStringExtra("shareWay"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weiboAndAlipayAnswerWhenMissingOrCancelled() throws Exception {
        panel = Robolectric.buildActivity(ShareActivity.class,
                ShareActivity.createIntent(app, "机甲风暴", "预约领券", "", "http://127.0.0.1/share.html")).setup();
        ShareActivity activity = panel.get();
        // No app is installed in this test, so Weibo refuses at once.
        Screens.tap(activity, R.id.tv_share_weibo);
        Screens.settle(500);
        assertEquals("未安装微博客户端", toast());
        Screens.tap(activity, R.id.tv_share_alipay);
        answer(panel, shadowOf(activity).getNextStartedActivity());
        assertEquals("未安装支付宝客户端", toast());

        install("com.eg.android.AlipayGphone");
        Screens.tap(activity, R.id.tv_share_alipay);
        // Once Alipay is installed, its tap starts a screen that, when launched, starts the
        // callback screen that answer() runs; the reply is a cancel.
        Screens.launch(shadowOf(activity).getNextStartedActivity());
        answer(panel, shadowOf(app).getNextStartedActivity());
        assertEquals("分享已取消", toast());
        assertFalse(activity.isFinishing());
    }
}
