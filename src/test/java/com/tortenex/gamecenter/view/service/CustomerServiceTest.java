/*
 * Tests customer service reached from the home floating button and from the Mine tab, under
 * Robolectric with a fresh ApiServer fixture for each test. logIn is called by each test that
 * needs a user, and teardown resets the user and stops the server. gallery stands in for the media
 * store with two generated PNG files so that the picture picker has rows. sent pulls the reqdata
 * part out of a multipart body and decrypts it, and toast reads the text of the app's custom toast
 * layout.
 */
package com.tortenex.gamecenter.view.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.utils.CryptoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service from the Home floating button and the Mine tab: QQ, new issue with pictures, FAQ, my issues. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
    }

    @After
    public void logOut() {
        // The user is cleared directly rather than through a logout call, leaving the next test as
        // a guest until it calls logIn.
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    /**
     * Only a uid is set. The issue request is expected to carry it as "uid":"10086".
     */
    private static void logIn() {
        UserEntity user = new UserEntity();
        user.setUid("10086");
        App.setInitialized(true);
        App.updateUser(user);
    }

    private static String toast() {
        // The app's toasts use a custom view holding tv_toast. If no toast was shown,
        // getLatestToast returns null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** The decrypted form fields of the last multipart request to {@code path}, or null when none was sent. */
    private String sent(String path) throws Exception {
        String body = null;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) body = r.body;
        if (body == null) return null;
        // The pattern finds the multipart part named reqdata, lazily skips its headers up to the
        // blank line, and captures the first line of the value.
        Matcher m = Pattern.compile("name=\"reqdata\"[\\s\\S]*?\r\n\r\n([^\r\n]+)").matcher(body);
        // The decrypted JSON is prepended to the raw body so that one string can be searched both
        // for the posted fields and for part names such as q_img1. Without a reqdata part, the raw
        // body alone is returned.
        return m.find() ? CryptoUtils.decrypt(Base64.decode(m.group(1), Base64.NO_WRAP)) + body : body;
    }

    private Dialog openMenu(Main2Activity main) throws Exception {
        Screens.tap(main, R.id.connect_to);
        // The floating-button menu is a dialog, read back as the latest dialog shown.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return menu;
    }

    /**
     * Rows are bound only after an exact 1080x1920 measure and layout, so the position must fall
     * inside that area or the .itemView read throws.
     */
    private static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Two pictures in the phone's gallery, as the media store lists them. */
    private static void gallery() throws Exception {
        // Two 64x48 PNG files are written to the cache directory so that real paths exist for the
        // picker to load.
        final File[] pictures = new File[2];
        for (int i = 0; i < 2; i++) {
            pictures[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(pictures[i])) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // A provider registered under the "media" authority answers every query with one row per
        // file and ignores the uri, selection and order. MatrixCursor.addRow requires the caller
        // to ask for exactly three columns, and the file path fills the middle one.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(columns);
                for (File picture : pictures) rows.addRow(new Object[]{0, picture.getPath(), 0});
                return rows;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    @Test
    public void homeButtonJoinsQqAndSendsAnIssueWithAPicture() throws Exception {
        logIn();
        gallery();
        Main2Activity main = Screens.launch(Main2Activity.newIntent(RuntimeEnvironment.getApplication(), 0, "-1"));
        Dialog menu = openMenu(main);
        menu.findViewById(R.id.tv_qq).performClick();
        // The QQ entry starts a view intent whose data is a QQ chat URI rather than an activity
        // inside the app.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", shadowOf(main).getNextStartedActivity().getDataString());

        menu.findViewById(R.id.tv_issue).performClick();
        CreateNewIssueActivity issue = Screens.follow(main);
        Screens.tap(issue, R.id.iv_add_img);
        Intent pick = shadowOf(issue).getNextStartedActivity();
        // The pick intent is launched by hand, and choosing grid row 1 finishes the album. The
        // album's result is then handed back to the issue screen with receiveResult.
        Activity album = Screens.launch(pick);
        RecyclerView grid = (RecyclerView) album.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        item(grid, 1).performClick();
        assertTrue(album.isFinishing());
        shadowOf(issue).receiveResult(pick, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // The settle gives the chosen picture time to load before the first image slot is checked.
        Screens.settle(1500);
        assertEquals(View.VISIBLE, issue.findViewById(R.id.layout_img1).getVisibility());

        ((Spinner) issue.findViewById(R.id.sp_type)).setSelection(2);
        ((EditText) issue.findViewById(R.id.et_content)).setText("礼包码提示已被领取");
        Screens.tap(issue, R.id.btn_submit);
        String sent = sent("t201sdk/submitQuestion");
        assertTrue(sent, sent.contains("\"q_content\":\"礼包码提示已被领取\"") && sent.contains("\"q_type\":\"1\"") && sent.contains("\"uid\":\"10086\""));
        // One picture picked gives exactly one image part, q_img1.
        assertTrue(sent.contains("name=\"q_img1\"") && !sent.contains("name=\"q_img2\""));
        assertEquals("提交成功", toast());
        // A successful submit shows a toast and finishes the issue screen.
        assertTrue(issue.isFinishing());
    }

    @Test
    public void mineOpensFaqAndMyIssuesThenMarksOneSolved() throws Exception {
        logIn();
        Main2Activity main = Screens.launch(Main2Activity.newIntent(RuntimeEnvironment.getApplication(), 0, "-1"));
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.custom_img);
        IssueListActivity list = Screens.follow(main);
        RecyclerView faq = (RecyclerView) list.findViewById(R.id.rv_faq);
        assertEquals(3, faq.getAdapter().getItemCount());
        assertEquals("礼包码如何使用？", ((TextView) item(faq, 2).findViewById(R.id.tv_title)).getText().toString());
        // FAQ row 0 holds a nested list of question kinds. Its second entry opens the list for
        // that kind.
        RecyclerView kinds = (RecyclerView) item(faq, 0).findViewById(R.id.rv_head);
        assertEquals(2, kinds.getAdapter().getItemCount());
        item(kinds, 1).findViewById(R.id.tv_key).performClick();
        FAQTypeListActivity type = Screens.follow(list);
        Screens.settle(500);
        String texts = Screens.texts(type);
        assertTrue(texts, texts.contains("礼包问题") && texts.contains("支付宝充值失败") && texts.contains("充值折扣怎么算？"));

        Screens.tap(list, R.id.tv_my_issue);
        ViewGroup issues = (ViewGroup) list.findViewById(R.id.lv_issue_list);
        // The issue list is a plain ViewGroup, so it is measured and laid out here by hand before
        // its children are read.
        issues.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        issues.layout(0, 0, 1080, 1920);
        texts = Screens.texts(list);
        assertTrue(texts, texts.contains("充值没有到账") && texts.contains("礼包领不了") && texts.contains("未解决"));
        View first = null;
        // The loop takes the first child that contains an issue_item view and stops there. If none
        // has one, first stays null and the click throws.
        for (int i = 0; i < issues.getChildCount() && first == null; i++) first = issues.getChildAt(i).findViewById(R.id.issue_item);
        first.performClick();
        IssueDetailActivity detail = Screens.follow(list);
        RecyclerView talk = (RecyclerView) detail.findViewById(R.id.issue_detail);
        assertEquals(2, talk.getAdapter().getItemCount());
        item(talk, 0);
        texts = Screens.texts(detail);
        assertTrue(texts, texts.contains("充值100元没有到账") && texts.contains("已为您补发，请查收"));
        // Marking the issue solved sends signQuestion, thanks the user and closes the detail
        // screen.
        Screens.tap(detail, R.id.tv_state);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("t201sdk/signQuestion")));
        assertEquals("谢谢您的反馈", toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void guestsAndAnAbsentQqAreTurnedAway() throws Exception {
        // With a kefu answer of state 0 and an empty qq, the QQ entry must start nothing and show
        // a waiting message.
        server.put("t207sdk/getkefu.json", "{\"error\":1,\"msg\":\"\",\"cpi\":-1,\"data\":{\"state\":0,\"qq\":\"\"}}");
        Main2Activity main = Screens.launch(Main2Activity.newIntent(RuntimeEnvironment.getApplication(), 0, "-1"));
        Dialog menu = openMenu(main);
        // Intents queued while the main screen opened are cleared so that the null check concerns
        // only the QQ tap.
        shadowOf(main).clearNextStartedActivities();
        menu.findViewById(R.id.tv_qq).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(toast().startsWith("客服正在全力赶来中"));
        menu.findViewById(R.id.tv_issue).performClick();
        // No logIn was called, so the issue entry sends the guest to the login screen.
        assertEquals("com.tortenex.gamecenter.view.login.LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anIncompleteRechargeQuestionIsRefused() throws Exception {
        logIn();
        CreateNewIssueActivity issue = Screens.launch(CreateNewIssueActivity.newIntent(RuntimeEnvironment.getApplication(), "", -1));
        ((Spinner) issue.findViewById(R.id.sp_type)).setSelection(6);
        Screens.settle(200);
        assertEquals(View.VISIBLE, issue.findViewById(R.id.layout_more).getVisibility());
        Screens.tap(issue, R.id.btn_submit);
        assertEquals("请填写游戏名称", toast());
        assertNull(sent("t201sdk/submitQuestion"));
    }

    @Test
    public void issueListShowsEmptyAndLoadFailedStates() throws Exception {
        logIn();
        // This list answer has error 0 and no data, and the hot-question answer is removed.
        // Together they are expected to give the empty-issues message and a retry view.
        server.put("t201sdk/getQuestionList.json", "{\"error\":0,\"msg\":\"无内容\",\"cpi\":-1}");
        server.remove("t207sdk/hotQuestionList.json");
        IssueListActivity list = Screens.launch(IssueListActivity.class);
        assertTrue(Screens.texts(list), list.findViewById(R.id.refresh_btn) != null);
        Screens.tap(list, R.id.tv_my_issue);
        assertTrue(Screens.texts(list).contains("您尚未提交过问题"));
    }
}
