/*
 * Exercises the login, registration and logout screens against a stub ApiServer that is started
 * before each test and stopped after it. After each test, logOut also clears the user,
 * notifications and auto-login. Most tests launch Main2Activity, open LoginActivity from the Mine
 * tab with loginFromMine, fill fields with type and tap buttons. They then check toasts, App's
 * logged-in state and what reached the server. sent() decrypts the reqdata parameter, so tests
 * assert on the plain JSON fields the app sent. server.put overrides one stub reply to reach
 * refusals or a different user.
 */
package com.tortenex.gamecenter.view.login;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.LoginRepository;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.utils.CryptoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in (password, SMS code, register, QQ / WeChat / Weibo) from a gated action on the Mine tab, and log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
    }

    @After
    public void logOut() {
        // Clears any user a test logged in.
        LoginHelper.logout();
        App.setNotificationEnabled(false);
        // Auto-login is switched off so a login saved by one test does not log the next test in at
        // launch.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setAutoLogin(false);
        server.stop();
    }

    static String toast() {
        // Toasts here use a custom view, so the text is read from its tv_toast rather than from
        // the toast's own text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** The decrypted parameters of the last request to {@code path}, or null when none was sent. */
    static String sent(ApiServer server, String path) throws Exception {
        String body = null;
        // The loop runs over every request and keeps overwriting body, so the last request to path
        // wins.
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) body = r.body;
        if (body == null) return null;
        // Splits the form body into key=value pairs. substring(8) drops the 8-character "reqdata="
        // prefix, and the value is URL-decoded, Base64-decoded and then decrypted.
        for (String p : body.split("&")) {
            if (p.startsWith("reqdata=")) return CryptoUtils.decrypt(Base64.decode(URLDecoder.decode(p.substring(8), "UTF-8"), Base64.NO_WRAP));
        }
        // A body without a reqdata pair is returned as it was sent.
        return body;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private LoginActivity loginFromMine(Main2Activity main) throws Exception {
        // While logged out, the Mine tab's user icon starts LoginActivity, which follow returns.
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.user_icon);
        return Screens.follow(main);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static boolean sentTo(ApiServer server, String path) {
        // True once any recorded request has this path; unlike sent, it reads no body.
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) return true;
        return false;
    }

    @Test
    public void passwordLoginStoresTheUserAndTheMineTabShowsIt() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        LoginActivity login = loginFromMine(main);
        // Switches to the account-and-password form; the form shown first takes a phone number and
        // an SMS code.
        Screens.tap(login, R.id.tv_switch_account);
        type(login, R.id.et_account, "player01");
        type(login, R.id.et_pwd, "secret88");
        Screens.tap(login, R.id.login_button);
        // The longer settle lets both the login reply and the Mine tab refresh land.
        Screens.settle(1000);

        // The typed account travels as the JSON name field inside the decrypted request.
        assertTrue(sent(server, "v19mgc/t301login").contains("\"name\":\"player01\""));
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(App.isInitialized());
        // uid 501 and the nickname below come from the stub reply, not from the form.
        assertEquals("501", App.getUserInfo().getUid());
        // The account is also kept first in the list of recent logins.
        assertEquals("player01", LoginRepository.INSTANCE.getRecentLogins().get(0).getAccount());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).contains("user_key.pref"));
        assertEquals("星河旅人", ((TextView) main.findViewById(R.id.user_nick)).getText().toString());
    }

    @Test
    public void smsCodeLoginIsRememberedForTheNextStart() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.class);
        LoginActivity login = loginFromMine(main);
        type(login, R.id.et_phone, "13812345678");
        Screens.tap(login, R.id.tv_get_sms);
        // A successful code request toasts and starts a countdown, whose button text ends with the
        // resend suffix.
        assertEquals(string(R.string.toast_sms_success), toast());
        assertTrue(sent(server, "t194sdk/sendvcode").contains("13812345678"));
        assertTrue(((TextView) login.findViewById(R.id.tv_get_sms)).getText().toString().endsWith("s后重新发送"));
        type(login, R.id.et_sms, "4321");
        Screens.tap(login, R.id.login_button);
        Screens.settle(500);
        assertTrue(App.isInitialized());
        assertTrue(sent(server, "v19mgc/t301login").contains("\"sms\":\"4321\""));

        // the next start logs the remembered user in by itself
        LoginHelper.logout();
        // A different reply for the automatic login, so uid 502 proves that the new start sent its
        // own login.
        server.put("v19mgc/t301login.json", "{\"error\":1,\"msg\":\"\",\"data\":{\"arr\":{\"uid\":\"502\",\"usernick\":\"海风\"},\"binded\":false}}");
        // Launching again with no user set logs in by itself from what the SMS login saved.
        main = Screens.launch(Main2Activity.class);
        Screens.settle(500);
        assertTrue(App.isInitialized());
        assertEquals("502", App.getUserInfo().getUid());
        Screens.tap(main, R.id.mine_page);
        assertEquals("海风", ((TextView) main.findViewById(R.id.user_nick)).getText().toString());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowTheirMessages() throws Exception {
        LoginActivity login = loginFromMine(Screens.launch(Main2Activity.class));
        // With nothing typed, asking for a code fails the phone format check, and logging in fails
        // the name check.
        Screens.tap(login, R.id.tv_get_sms);
        assertEquals(string(R.string.toast_pn_format_error), toast());
        Screens.tap(login, R.id.login_button);
        assertEquals(string(R.string.toast_name_empty), toast());
        type(login, R.id.et_phone, "13812345678");
        type(login, R.id.et_sms, "12");
        Screens.tap(login, R.id.login_button);
        // A two-digit code fails the SMS format check.
        assertEquals(string(R.string.toast_sms_format_error), toast());
        Screens.tap(login, R.id.tv_switch_account);
        type(login, R.id.et_account, "player01");
        Screens.tap(login, R.id.login_button);
        // On the password form, an empty password is refused.
        assertEquals(string(R.string.toast_pwd_empty), toast());
        // None of these refusals reached either endpoint.
        assertFalse(sentTo(server, "v19mgc/t301login") || sentTo(server, "t194sdk/sendvcode"));

        // error 0 with a message is a refused login: the message is toasted and the user stays
        // logged out on the login screen.
        server.put("v19mgc/t301login.json", "{\"error\":0,\"msg\":\"账号或密码错误\"}");
        type(login, R.id.et_pwd, "wrong");
        Screens.tap(login, R.id.login_button);
        Screens.settle(500);
        assertEquals("账号或密码错误", toast());
        assertFalse(App.isInitialized());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registeringLogsTheNewUserIn() throws Exception {
        LoginActivity login = loginFromMine(Screens.launch(Main2Activity.class));
        Screens.tap(login, R.id.tv_register);
        RegisterActivity register = Screens.follow(login);
        type(register, R.id.et_phone, "13812345678");
        Screens.tap(register, R.id.tv_get_sms);
        assertEquals(string(R.string.toast_sms_success), toast());
        type(register, R.id.et_sms, "5678");
        type(register, R.id.et_pwd, "newpass99");
        Screens.tap(register, R.id.register_button);
        Screens.settle(500);
        assertTrue(register.isFinishing());
        // Registration logs in through the same t301login path, carrying the SMS code.
        assertTrue(sent(server, "v19mgc/t301login").contains("\"sms\":\"5678\""));

        // Delivers RegisterActivity's result code and intent to LoginActivity by hand, as its
        // onActivityResult would receive them.
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        Screens.settle(300);
        assertTrue(App.isInitialized());
        // player01 comes from the stub reply, since this test never typed it.
        assertEquals("player01", App.getUserInfo().getUsername());
        assertTrue(login.isFinishing());
    }

    @Test
    public void qqWeChatAndWeiboLoginsEndCancelledAndTheAppSaysSo() throws Exception {
        LoginActivity login = loginFromMine(Screens.launch(Main2Activity.class));
        Screens.tap(login, R.id.qq_login);
        // The qq_login button ends cancelled even with no client app installed.
        assertEquals("取消登陆", toast());
        Screens.tap(login, R.id.weibo_login);
        // The other two buttons look for their client apps first and toast when the app is
        // missing.
        assertEquals("未安装微博客户端", toast());
        Screens.tap(login, R.id.wechat_login);
        assertEquals("未安装微信客户端", toast());

        // install registers a bare PackageInfo, so the package manager reports those packages as
        // present.
        install("com.sina.weibo");
        install("com.tencent.mm");
        Screens.tap(login, R.id.weibo_login);
        assertEquals("取消登陆", toast());
        // Resets the toasts, so the cancel toast checked below can only come from the wechat_login
        // flow.
        ShadowToast.reset();
        Screens.tap(login, R.id.wechat_login);
        // Launches the activity the wechat_login button started. It finishes at once and queues an
        // intent back, which is passed to the login screen's onNewIntent by hand.
        Activity wechat = Screens.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(wechat.isFinishing());
        login.onNewIntent(shadowOf(wechat).getNextStartedActivity());
        assertEquals("取消登陆", toast());
        // A cancelled social login calls no thirdLoginOrReg, logs no one in and leaves the login
        // screen open.
        assertFalse(sentTo(server, "t204sdk/thirdLoginOrReg"));
        assertFalse(App.isInitialized());
        assertFalse(login.isFinishing());
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void leavingTheAppWithTwoBackPressesLogsOut() throws Exception {
        UserEntity user = new UserEntity();
        user.setUid("501");
        // Logs a user in directly, skipping the login screens.
        App.setInitialized(true);
        App.updateUser(user);
        Main2Activity main = Screens.launch(Main2Activity.class);
        main.onBackPressed();
        // The first back press only warns and keeps the user logged in.
        assertEquals(string(R.string.toast_double_quit), toast());
        assertTrue(App.isInitialized());
        main.onBackPressed();
        assertFalse(App.isInitialized());
        // After the second press App holds a user whose uid is empty rather than no user at all.
        assertEquals("", App.getUserInfo().getUid());
        assertTrue(main.isFinishing());
    }
}
