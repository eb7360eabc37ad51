/*
 * Exercises the profile screens reached from the Mine tab on Robolectric against a local
 * ApiServer. @Before stores a logged-in user with uid, account, nickname and phone. fromMine
 * launches the main screen and taps an entry, and open follows a tap to the next screen.
 * returnResult passes a finished child's result back to the screen that started it. sent() finds
 * the last request to a path and, when its body carries reqdata, decrypts it so tests can check
 * the fields that went out; null means the request was never made. A ContentProvider stub feeds
 * the album. @After clears the saved outfit, logs out and stops the server.
 */
package com.tortenex.gamecenter.view.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.utils.CryptoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the Mine tab: profile and avatar, account name and password, phone binding, real-name check, outfit. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {
    private ApiServer server;
    /**
     * Set by fromMine; tests read the Mine tab from it, and one taps on it again after a child
     * screen opened.
     */
    private Main2Activity main;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("501");
        user.setUsername("player01");
        user.setUsernick("星河旅人");
        user.setCellphone("13812345678");
        App.setInitialized(true);
        // Off at the start; binding a phone is expected to turn it on, and the reset-password test
        // turns it on itself.
        App.setNotificationEnabled(false);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        // Clears the outfit the outfit test saves for uid 501.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setMineBackgroundImg("501", "");
        LoginHelper.logout();
        App.setNotificationEnabled(false);
        server.stop();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    private String sent(String path) throws Exception {
        String body = null;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) body = r.body;
        // Bodies without reqdata= are returned unchanged, as is null when the path was never
        // requested.
        if (body == null || !body.contains("reqdata=")) return body;
        // Keeps only the value after reqdata= up to the next &: "a=1&reqdata=XYZ&b=2" gives "XYZ".
        String data = body.replaceAll("(^|.*&)reqdata=([^&]*).*", "$2");
        // URL-decodes the value, Base64-decodes it without line wrapping, and decrypts the bytes
        // to the request text the tests search.
        return CryptoUtils.decrypt(android.util.Base64.decode(URLDecoder.decode(data, "UTF-8"), android.util.Base64.NO_WRAP));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the Mine tab and taps {@code id} there; returns the screen it starts. */
    private <T extends Activity> T fromMine(int id) throws Exception {
        // Kept in the field so tests can check the Mine tab after a child screen changes it.
        main = Screens.launch(Main2Activity.class);
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, id);
        return Screens.follow(main);
    }

    /** Taps {@code id} on {@code from} and returns the screen it starts. */
    private static <T extends Activity> T open(Activity from, int id) throws Exception {
        Screens.tap(from, id);
        return Screens.follow(from);
    }

    /** Hands the result that {@code from} finished with back to {@code to}, which started it. */
    private static void returnResult(Activity to, Activity from) throws Exception {
        // Uses the child's starting intent as the request, with the result code and data it set
        // before finishing.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Screens.settle(500);
    }

    /**
     * Forces a 1080x1920 layout so the adapter binds holders; a position outside that height gives
     * null and this throws.
     */
    private static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void profileShowsTheAccountAndSavesANewNickname() throws Exception {
        UserActivity user = fromMine(R.id.user_icon);
        assertEquals("星河旅人", text(user, R.id.nickname_text_view));
        assertEquals("138****5678", text(user, R.id.cellPhone_text_view));
        // The shown id is the uid with a prefix: 501 shows as QG501.
        assertEquals("QG501", text(user, R.id.qiguoid_text_view));
        assertEquals("player01", text(user, R.id.account_text_view));
        // With App's notification flag off, as logIn leaves it, the row offers binding although
        // the user has a cellphone.
        assertEquals("绑定手机号", text(user, R.id.about_cellphone_tv));

        MotifyNickNameActivity nick = open(user, R.id.nickname_layout);
        assertEquals("星河旅人", text(nick, R.id.nickname_edit_text));
        // An empty nickname is refused with a toast, and the screen stays open.
        type(nick, R.id.nickname_edit_text, "");
        Screens.tap(nick, R.id.motify_btn);
        assertEquals("还没填写昵称喔", toast());
        assertFalse(nick.isFinishing());
        type(nick, R.id.nickname_edit_text, "云端旅人");
        Screens.tap(nick, R.id.motify_btn);
        // The new nickname reaches the profile only as a result; nothing is sent until save is
        // tapped.
        returnResult(user, nick);
        assertEquals("云端旅人", text(user, R.id.nickname_text_view));

        Screens.tap(user, R.id.save_text_view);
        Screens.settle(800);
        // The decrypted reqdata carries the new nickname as a JSON field, and the Mine tab's label
        // updates as well.
        assertTrue(sent("v19mgc/v19_modifyuinfo").contains("\"usernick\":\"云端旅人\""));
        assertEquals("资料修改成功", toast());
        assertEquals("云端旅人", text(main, R.id.user_nick));
    }

    /**
     * Stands in for the media store: query returns one row per path in whatever projection the
     * album asks for, holding i + 1, the path and 100 - i. Two paths give (1, a, 100) and (2, b,
     * 99); a projection without exactly three columns makes addRow throw.
     */
    public static class Photos extends ContentProvider {
        /**
         * Set by the test before the provider is registered, because the provider instance is
         * created by Robolectric; query throws if it is still null.
         */
        static String[] paths;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < paths.length; i++) c.addRow(new Object[]{i + 1, paths[i], 100 - i});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a real 300x300 JPEG into the app's files directory and returns its absolute path, so
     * the album and crop screens decode an actual image.
     */
    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void anAlbumPhotoIsCroppedAndUploadedAsTheAvatar() throws Exception {
        Photos.paths = new String[]{photo("a.jpg"), photo("b.jpg")};
        // Registers Photos under the "media" authority so the album's queries reach it.
        Robolectric.setupContentProvider(Photos.class, "media");
        UserActivity user = fromMine(R.id.user_icon);
        AlbumActivity album = open(user, R.id.head_sculpture_layout);
        Screens.settle(500);
        RecyclerView grid = (RecyclerView) album.findViewById(R.id.recycler_view);
        // One grid item per path held by Photos.
        assertEquals(2, grid.getAdapter().getItemCount());
        item(grid, 1).performClick();
        // Tapping position 1 sets the album's result to the second path under "picture.result".
        assertEquals(Photos.paths[1], shadowOf(album).getResultIntent().getStringExtra("picture.result"));
        // Passing that result back makes the profile start the crop screen with the picture.
        returnResult(user, album);

        ImageCropActivity crop = Screens.follow(user);
        Screens.settle(1000);
        // Confirming finishes the crop with a result; handing that back makes the profile upload
        // the avatar.
        Screens.tap(crop, R.id.confirm_text_view);
        Screens.settle(1000);
        assertTrue(crop.isFinishing());
        returnResult(user, crop);
        Screens.settle(1000);
        // The check only looks for the headSculpture field in the avatar upload's body.
        assertTrue(sent("uc_server/avatar.php").contains("headSculpture"));
        assertEquals("上传头像成功", toast());
    }

    @Test
    public void theAccountIsSetBeforeThePasswordAndBadValuesAreRefused() throws Exception {
        UserActivity user = fromMine(R.id.user_icon);
        // The password row first opens the account form; once the account is changed below, the
        // same row opens the password form.
        MotifyAccountActivity account = open(user, R.id.motifyPw_layout);
        // "9hero" starts with a digit; the rule is letter first and 6 to 16 characters.
        type(account, R.id.new_account, "9hero");
        Screens.tap(account, R.id.motify_btn);
        assertEquals("新账号需字母开头长度为6到16位", toast());
        type(account, R.id.new_account, "hero2026");
        // Five characters, under the 8 to 12 range.
        type(account, R.id.new_pw, "short");
        Screens.tap(account, R.id.motify_btn);
        assertEquals("密码长度需8到12位", toast());
        type(account, R.id.new_pw, "goodpass1");
        type(account, R.id.confirm_pw, "goodpass2");
        Screens.tap(account, R.id.motify_btn);
        assertEquals("两次密码不一致", toast());
        // None of the refused taps sent updateUsernamePass.
        assertNull(sent("t197sdk/updateUsernamePass"));
        type(account, R.id.confirm_pw, "goodpass1");
        Screens.tap(account, R.id.motify_btn);
        Screens.settle(500);
        assertTrue(sent("t197sdk/updateUsernamePass").contains("\"new_account\":\"hero2026\""));
        assertEquals("修改成功", toast());
        // The result updates the account shown on the profile.
        returnResult(user, account);
        assertEquals("hero2026", text(user, R.id.account_text_view));

        MotifyPwActivity pw = open(user, R.id.motifyPw_layout);
        assertEquals("我的账号：hero2026", text(pw, R.id.account_text_view));
        // Empty fields are refused before any length check.
        Screens.tap(pw, R.id.motify_btn);
        assertEquals("账号或密码不可为空", toast());
        // "goodpass1", the password set above, goes into the field with id account.
        type(pw, R.id.account, "goodpass1");
        // "abc" matches in both fields but is too short, so length is checked before the fields
        // are compared.
        type(pw, R.id.pw_1, "abc");
        type(pw, R.id.pw_2, "abc");
        Screens.tap(pw, R.id.motify_btn);
        assertEquals("密码必须为8-12位", toast());
        type(pw, R.id.pw_1, "newpass11");
        Screens.tap(pw, R.id.motify_btn);
        assertEquals("两次密码不一致", toast());
        assertNull(sent("mgc/modifypw2"));
        type(pw, R.id.pw_2, "newpass11");
        Screens.tap(pw, R.id.motify_btn);
        Screens.settle(500);
        assertTrue(sent("mgc/modifypw2").contains("newpass11"));
        assertEquals("修改成功", toast());
        // A successful change finishes the password screen.
        assertTrue(pw.isFinishing());
    }

    @Test
    public void bindingAPhoneNeedsItsSmsCode() throws Exception {
        UserActivity user = fromMine(R.id.user_icon);
        BindActivity bind = open(user, R.id.cellPhone_layout);
        // Submit stays disabled until a code has been requested.
        assertFalse(bind.findViewById(R.id.login_button).isEnabled());
        // An empty phone fails the format check.
        Screens.tap(bind, R.id.tv_get_sms);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_pn_format_error), toast());
        type(bind, R.id.et_phone, "13912345678");
        Screens.tap(bind, R.id.tv_get_sms);
        assertTrue(sent("t194sdk/sendvcode").contains("13912345678"));
        assertTrue(bind.findViewById(R.id.login_button).isEnabled());
        // "12" fails the SMS format check locally, so usercellphone is not sent.
        type(bind, R.id.et_sms, "12");
        Screens.tap(bind, R.id.login_button);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_sms_format_error), toast());
        assertNull(sent("mgc/usercellphone"));
        type(bind, R.id.et_sms, "2468");
        Screens.tap(bind, R.id.login_button);
        Screens.settle(500);
        assertTrue(sent("mgc/usercellphone").contains("13912345678"));
        // Binding turns on App's notification flag, which logIn left off.
        assertTrue(App.isNotificationEnabled());
        returnResult(user, bind);
        // After the result the row offers unbinding.
        assertEquals("解绑手机号", text(user, R.id.about_cellphone_tv));
    }

    @Test
    public void aBoundPhoneResetsThePasswordBySmsAndUnbindingLogsOut() throws Exception {
        // With the flag on and a profile that has a cellphone, the password screen shows the SMS
        // reset and the phone row opens UnbindActivity.
        App.setNotificationEnabled(true);
        server.put("t197sdk/v19_sdkgetuserinfo.json", "{\"error\":1,\"msg\":\"\",\"data\":{\"uid\":\"501\",\"username\":\"player01\","
                + "\"usernick\":\"星河旅人\",\"cellphone\":\"13812345678\",\"gender\":\"男\",\"is_username_init\":\"true\"}}");
        UserActivity user = fromMine(R.id.user_icon);
        MotifyPwActivity pw = open(user, R.id.motifyPw_layout);
        assertTrue(pw.findViewById(R.id.code_layout).isShown());
        type(pw, R.id.account, "13812345678");
        Screens.tap(pw, R.id.send_code);
        assertEquals("发送成功", toast());
        type(pw, R.id.code_edit, "2468");
        type(pw, R.id.pw_2, "newpass99");
        Screens.tap(pw, R.id.motify_btn);
        Screens.settle(500);
        // The reset request carries the typed SMS code.
        assertTrue(sent("mgc/modifypw").contains("\"sms\":\"2468\""));
        assertTrue(pw.isFinishing());

        UnbindActivity unbind = open(user, R.id.cellPhone_layout);
        assertEquals("已绑手机号：138****5678", text(unbind, R.id.phone_text_view));
        // An empty code is refused before anything is sent.
        Screens.tap(unbind, R.id.motify_btn);
        assertEquals("验证码不能为空", toast());
        Screens.tap(unbind, R.id.send_code);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_sms_success), toast());
        type(unbind, R.id.code_edit, "1357");
        Screens.tap(unbind, R.id.motify_btn);
        // The button only opens a confirmation; movebind is sent when its confirm button is
        // tapped.
        assertNull(sent("t197sdk/movebind"));
        Screens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Screens.settle(500);
        assertTrue(sent("t197sdk/movebind") != null);
        assertEquals("解绑成功！", toast());
        // Unbinding logs out and starts LoginActivity.
        assertFalse(App.isInitialized());
        assertEquals(LoginActivity.class.getName(), shadowOf(unbind).getNextStartedActivity().getComponent().getClassName());
        returnResult(user, unbind);
        // Passing the unbind result back makes the profile finish.
        assertTrue(user.isFinishing());
    }

    @Test
    public void theRealNameCheckRefusesAMalformedIdNumber() throws Exception {
        IdCardActivity card = fromMine(R.id.id_card);
        // The empty name is reported first.
        Screens.tap(card, R.id.ok_btn);
        assertEquals("真实姓名不能为空", toast());
        type(card, R.id.et_name, "张三");
        // 13 characters, refused; the accepted value below has 18, ending in X.
        type(card, R.id.et_id_card, "1101051949123");
        Screens.tap(card, R.id.ok_btn);
        assertEquals("身份证号有误请检查", toast());
        // The refused tap sent no idCardRecharge.
        assertNull(sent("t207sdk/idCardRecharge"));
        type(card, R.id.et_id_card, "11010519491231002X");
        Screens.tap(card, R.id.ok_btn);
        Screens.settle(500);
        assertTrue(sent("t207sdk/idCardRecharge") != null);
        assertEquals("实名认证成功", toast());
        assertTrue(card.isFinishing());
    }

    @Test
    public void aCheckedUserSeesTheMaskedCardAndCannotSendItAgain() throws Exception {
        // With ID data already on the server the screen masks it: the name keeps its first
        // character plus *, the birth-date digits are hidden and the field is disabled.
        server.put("t207sdk/getIdCardInfo.json", "{\"error\":1,\"msg\":\"\",\"data\":{\"name\":\"张三\",\"idcard\":\"11010519491231002X\"}}");
        IdCardActivity card = fromMine(R.id.id_card);
        assertEquals("张*", text(card, R.id.et_name));
        assertFalse(text(card, R.id.et_id_card).contains("19491231"));
        assertFalse(card.findViewById(R.id.et_id_card).isEnabled());
        // Tapping ok on a checked user sends nothing.
        Screens.tap(card, R.id.ok_btn);
        assertNull(sent("t207sdk/idCardRecharge"));
    }

    @Test
    public void pickingAnOutfitChangesTheMineBackground() throws Exception {
        ChangeClothesActivity clothes = fromMine(R.id.clothes_img);
        RecyclerView grid = (RecyclerView) clothes.findViewById(R.id.rv_clothes);
        // Three outfits; the one at position 2 is named "海岛".
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("海岛", ((TextView) item(grid, 2).findViewById(R.id.tv_name)).getText().toString());
        // Selecting position 1 and then the title bar's right action asks for confirmation, naming
        // the outfit.
        item(grid, 1).findViewById(R.id.iv_clothes).performClick();
        Screens.tap(clothes, R.id.tv_right);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_content)).getText().toString().contains("星空"));
        confirm.findViewById(R.id.tv_ok).performClick();
        // Confirming stores that outfit's asset path for uid 501 and finishes the screen.
        assertEquals("clothes/star.png", AppPreferences.getInstance(clothes).getMineBackgroundImg("501"));
        assertTrue(clothes.isFinishing());

        clothes = fromMine(R.id.clothes_img);
        // Position 0 is the default look; choosing it stores an empty string.
        item((RecyclerView) clothes.findViewById(R.id.rv_clothes), 0).findViewById(R.id.iv_clothes).performClick();
        Screens.tap(clothes, R.id.tv_right);
        confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_content)).getText().toString().contains("默认形象"));
        confirm.findViewById(R.id.tv_ok).performClick();
        assertEquals("", AppPreferences.getInstance(clothes).getMineBackgroundImg("501"));
    }

    @Test
    public void missingProfileOrOutfitDataShowsTheRetryState() throws Exception {
        // remove returns the server, so calls chain; without these stubs the profile and outfit
        // loads fail.
        server.remove("t197sdk/v19_sdkgetuserinfo.json").remove("background_theme/personalImage.json");
        UserActivity user = fromMine(R.id.user_icon);
        // A failed profile load shows this toast and leaves the refresh button visible.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_user_info_error), toast());
        assertTrue(user.findViewById(R.id.refresh_btn).isShown());
        // The main screen is still alive under the profile, so the outfit entry is tapped there.
        Screens.tap(main, R.id.clothes_img);
        Activity clothes = Screens.follow(main);
        assertTrue(clothes.findViewById(R.id.refresh_btn).isShown());
    }
}
