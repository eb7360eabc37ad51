/*
 * Robolectric tests for downloading a game from its detail screen, with files served over real
 * HTTP by the ApiServer. One test uses a slow HttpServer that holds a download half done. start
 * points the detail reply's download URLs at the app's API base, forces Wi-Fi on and rebuilds the
 * DownloadManager singleton. stop empties the manager, clears pending updates, logs out and stops
 * the server. The tests follow a download from its button label through progress to the installer
 * intent, the manager list and its edit mode, the network prompts, the update list, and the coupon
 * popup shown when a download starts. Waits are done by polling a button's label.
 */
package com.tortenex.gamecenter.view.download;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.util.PopupHelper;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Download a game from its detail (button states, installer, download manager, updates); the coupon offered when a download starts. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Key of the game detail reply; start reads and rewrites its file, and tests that move the
     * download URL rewrite it again.
     */
    private static final String DETAIL = "game_detail_index/gameDetailIndex.json";
    private ApiServer server;
    private String base;

    @Before
    public void start() throws Exception {
        server = Screens.server();
        base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        server.put(DETAIL, file(DETAIL).replace("http://127.0.0.1:8089/", base));
        // Every test begins on connected Wi-Fi; the network test changes this midway.
        network(ConnectivityManager.TYPE_WIFI, true);
        // Nulling the static instance and downloadItems through reflection discards what an
        // earlier test left. getInstance below then builds a fresh manager with no items.
        for (String name : new String[]{"instance", "downloadItems"}) {
            Field field = DownloadManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        DownloadManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        DownloadManager manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        // The items are copied into a new list first, so removeItems is not handed the very list
        // getItems returned.
        manager.removeItems(new ArrayList<>(manager.getItems()));
        // Pending updates and the login set by the coupon test are cleared so the next test starts
        // without them.
        App.getNeedUpdateGames().clear();
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    @Test
    public void detailDownloadRunsToInstallAndIsListedInTheManager() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        GameDetailActivity detail = openDetail(main);
        TextView button = (TextView) detail.findViewById(R.id.btn_download);
        // The label carries the size from the detail reply; once the file is fully fetched it
        // changes to the install label.
        assertEquals("下载（86M）", button.getText().toString());
        Screens.tap(detail, R.id.btn_download);
        waitFor(button, "安装");
        Screens.settle(500);
        // paths() is matched as a substring, so both the apk fetch and the coupon lookup made when
        // the download starts are found in the joined log.
        assertTrue(paths().contains("files/1001.apk") && paths().contains("t208sdk/chaGameGrabCou"));
        // installs() drains every started intent, so this counts intents from launch until now,
        // and the later call sees only what the second tap starts.
        assertEquals("the finished download opens the installer once", 1, installs().size());
        Screens.tap(detail, R.id.btn_download);
        Intent install = installs().get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().getPath().endsWith("/1001.apk"));
        // The manager screen must show one row with the game name and install label; btn_edit then
        // switches it to edit mode, with the cancel label and the delete bar shown.
        Screens.tap(main, R.id.download_image_view);
        DownloadMangerActivity downloads = Screens.follow(main);
        Screens.layout(downloads.getWindow().getDecorView());
        String texts = Screens.texts(downloads);
        assertTrue(texts, texts.contains("下载管理(1)") && texts.contains("星海远征") && texts.contains("安装"));
        Screens.tap(downloads, R.id.btn_edit);
        assertEquals("取消", ((TextView) downloads.findViewById(R.id.btn_edit)).getText().toString());
        assertTrue(downloads.findViewById(R.id.ll_delete).isShown());
        View row = ((RecyclerView) downloads.findViewById(R.id.rv_download_list)).getChildAt(0);
        // In edit mode a row tap only ticks its checkbox and starts no screen.
        row.performClick();
        assertTrue("in edit mode a row tap selects it", ((CheckBox) row.findViewById(R.id.cb_item)).isChecked());
        assertNull(shadowOf(downloads).getNextStartedActivity());
    }

    @Test
    public void noNetworkRefusesAndMobileDataAsksFirstThenAMissingFileFails() throws Exception {
        // Only the apk URL is moved, to files/none.apk, the file this test expects to fail.
        server.put(DETAIL, file(DETAIL).replace("http://127.0.0.1:8089/files/1001.apk", base + "files/none.apk"));
        GameDetailActivity detail = Screens.launch(GameDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        // With Wi-Fi disconnected the tap shows only the no-network dialog, and no download
        // starts.
        network(ConnectivityManager.TYPE_WIFI, false);
        Screens.tap(detail, R.id.btn_download);
        assertEquals("网络连接失败，请检查网络设置", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        // On connected mobile data the app asks for confirmation first, and the file is not
        // requested until the confirm text is tapped.
        network(ConnectivityManager.TYPE_MOBILE, true);
        Screens.tap(detail, R.id.btn_download);
        assertEquals("当前不是WiFi网络，继续下载会消耗流量，是否继续？", dialogText());
        assertFalse(paths().contains("files/none.apk"));
        Screens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        // The failed fetch leaves the button on its resume label at 0%.
        waitFor((TextView) detail.findViewById(R.id.btn_download), "继续(0%)");
        assertTrue(paths().contains("files/none.apk"));
    }

    @Test
    public void gamesWithUpdatesAreListedAndUpdated() throws Exception {
        // Two games are offered for update, each download_url pointing at the server under the
        // app's base.
        server.put("gameManage/updateList.json", "{\"error\":1,\"msg\":\"\",\"data\":{\"update_games\":["
                + "{\"game_id\":\"1001\",\"game_name\":\"星海远征\",\"size\":\"86M\",\"game_pkg\":\"com.xinghai.yuanzheng\",\"version_code\":2,\"download_url\":\"" + base + "files/1001.apk\"},"
                + "{\"game_id\":\"1002\",\"game_name\":\"龙城霸业\",\"size\":\"120M\",\"game_pkg\":\"com.longcheng\",\"version_code\":5,\"download_url\":\"" + base + "files/1002.apk\"}]}}");
        Main2Activity main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.download_image_view);
        DownloadMangerActivity downloads = Screens.follow(main);
        assertEquals("当前您有 2 款游戏可更新，", ((TextView) downloads.findViewById(R.id.tv_update_count)).getText().toString());
        Screens.tap(downloads, R.id.ll_update);
        NeedUpdateActivity updates = Screens.follow(downloads);
        RecyclerView list = (RecyclerView) updates.findViewById(R.id.rv_need_update);
        Screens.layout(list);
        String texts = Screens.texts(updates);
        assertTrue(texts, texts.contains("星海远征\n86M\n更新") && texts.contains("龙城霸业\n120M\n更新"));
        TextView update = (TextView) list.getChildAt(0).findViewById(R.id.tv_button);
        update.performClick();
        // Up to 50 rounds of 200 ms, about ten seconds. Each round lays the list out again and
        // looks the button up anew, since a progress change can rebind the row to a different
        // view.
        for (int i = 0; i < 50 && !"安装".contentEquals(update.getText()); i++) {
            Screens.settle(200);
            Screens.layout(list);
            update = (TextView) list.getChildAt(0).findViewById(R.id.tv_button);
        }
        assertEquals("安装", update.getText().toString());
    }

    @Test
    public void downloadStartOffersTheGameCouponToClaim() throws Exception {
        // Released near the end of the test; until then the slow server holds the download after
        // its first 1000 bytes.
        final CountDownLatch finish = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, read back through getAddress() below.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", ex -> {
            // Announces 2000 bytes but sends and flushes only 1000, so the client sees a download
            // in progress that cannot complete yet.
            ex.sendResponseHeaders(200, 2000);
            OutputStream out = ex.getResponseBody();
            out.write(new byte[1000]);
            out.flush();
            try {
                finish.await();
            } catch (InterruptedException e) {
                // An interrupt ends the exchange without the second half.
                return;
            }
            out.write(new byte[1000]);
            ex.close();
        });
        slow.start();
        // String.replace changes every occurrence, so each URL in the detail reply with the 8089
        // prefix now points at the slow server.
        server.put(DETAIL, file(DETAIL).replace("http://127.0.0.1:8089/", "http://127.0.0.1:" + slow.getAddress().getPort() + "/"));
        // Setting PopupHelper's static last-shown time to 0 and its popup to null keeps a time or
        // popup left by an earlier test from holding back the coupon popup.
        for (String name : new String[]{"lastCouponShowTime", "couponPopup"}) {
            Field field = PopupHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.startsWith("last") ? (Object) 0L : null);
        }
        Main2Activity main = Screens.launch(Main2Activity.class);
        GameDetailActivity detail = openDetail(main);
        Screens.tap(detail, R.id.btn_download);
        Screens.settle(500);
        assertTrue(paths().contains("t208sdk/chaGameGrabCou"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("星海远征", ((TextView) popup.getContentView().findViewById(R.id.tv_coupon)).getText().toString());
        // With no user logged in, the claim tap starts LoginActivity and sends no ReceiveCoupon
        // request.
        popup.getContentView().findViewById(R.id.tv_get).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertFalse(paths().contains("t208sdk/ReceiveCoupon"));
        UserEntity user = new UserEntity();
        user.setUid("10001");
        user.setCellphone("13800000000");
        App.setInitialized(true);
        App.updateUser(user);
        // After logging in as a user with a phone number, the same button sends the request,
        // toasts success and closes the popup.
        popup.getContentView().findViewById(R.id.tv_get).performClick();
        Screens.settle(500);
        assertTrue(paths().contains("t208sdk/ReceiveCoupon"));
        assertEquals("首充券领取成功！", Screens.toast());
        assertFalse(popup.isShowing());
        // Releasing the latch lets the handler write the remaining 1000 bytes, so the download
        // completes and the button reaches the install label before the server stops.
        finish.countDown();
        waitFor((TextView) detail.findViewById(R.id.btn_download), "安装");
        slow.stop(0);
    }

    /**
     * Lays out the home window before tapping game_a_info, then follows into the detail screen it
     * opens.
     */
    private static GameDetailActivity openDetail(Main2Activity main) throws Exception {
        Screens.layout(main.getWindow().getDecorView());
        Screens.tap(main, R.id.game_a_info);
        return Screens.follow(main);
    }

    /**
     * Takes every queued started intent from the application and keeps only those typed as an
     * Android package archive; the rest are consumed and dropped.
     */
    private static List<Intent> installs() {
        List<Intent> installs = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if ("application/vnd.android.package-archive".equals(i.getType())) installs.add(i);
        return installs;
    }

    /**
     * Polls up to 50 times with 200 ms settles, then asserts, so a label that never arrives fails
     * showing the last text seen.
     */
    private static void waitFor(TextView button, String text) throws InterruptedException {
        for (int i = 0; i < 50 && !text.contentEquals(button.getText()); i++) Screens.settle(200);
        assertEquals(text, button.getText().toString());
    }

    /**
     * Checks that the latest dialog is showing and returns only the first line of its texts, where
     * the message is expected.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        StringBuilder shown = new StringBuilder();
        Screens.texts(dialog.getWindow().getDecorView(), shown);
        return shown.toString().split("\n")[0];
    }

    /**
     * Makes the given network type the active one, with both the detailed and the simple state set
     * to connected or disconnected together; subtype 0 and available true are fixed.
     */
    private static void network(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Joins every recorded request path with newlines for substring checks.
     */
    private String paths() {
        StringBuilder out = new StringBuilder();
        for (ApiServer.Request r : server.requests()) out.append(r.path).append('\n');
        return out.toString();
    }

    /**
     * Reads the reply file for path under stubs/server/data, relative to the working directory, as
     * UTF-8.
     */
    private static String file(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", path)), "UTF-8");
    }

}
