/*
 * Checks the VIP contact flow on the level screens with a logged-in user uid 10001 and a stub
 * ApiServer that is stopped after each test. One test walks from the Mine tab to the level screen,
 * then to the VIP page and the contact form, and submits the form first with fields missing and
 * then filled. The other test stubs an earlier submission and checks that the form opens
 * read-only.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;
import android.widget.EditText;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The one-to-one VIP service: the user leaves contact details. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("10001");
        // Marks the app logged in with this user; logOut clears both again.
        App.setInitialized(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    @Test
    public void levelVipServiceTakesContactsAndRefusesEmptyOnes() throws Exception {
        Main2Activity main = LevelTest.mine();
        Screens.tap(main, R.id.my_level);
        LevelActivity level = Screens.follow(main);
        LevelTest.tapRow(level, R.id.rv_rights, "一对一VIP服务", R.id.layout_content);
        VipShowActivity show = Screens.follow(level);
        Screens.tap(show, R.id.submit_btn);
        SubmitVipInfoActivity submit = Screens.follow(show);
        assertTrue(submit.findViewById(R.id.tv_submit).isShown());

        // The request count before any submit, so the checks below see only what the taps sent,
        // and get(sent) is the first request sent by them.
        int sent = server.requests().size();
        ((EditText) submit.findViewById(R.id.et_qq)).setText("12345");
        Screens.tap(submit, R.id.tv_submit);
        // With only et_qq filled, validation stops at the empty et_wechat field.
        assertEquals("微信号不能为空", LevelTest.toast());
        ((EditText) submit.findViewById(R.id.et_wechat)).setText("xiaoming");
        Screens.tap(submit, R.id.tv_submit);
        // Filling et_wechat moves validation on to the phone number check.
        assertEquals("请输入正确的手机号", LevelTest.toast());
        // Neither refusal sent a request, as the unchanged count shows.
        assertEquals(sent, server.requests().size());

        ((EditText) submit.findViewById(R.id.et_phone)).setText("13800001234");
        Screens.tap(submit, R.id.tv_submit);
        // A valid submit sends the contact upload first, toasts success and closes the form.
        assertEquals("user_level_system/submitVipUserContact", server.requests().get(sent).path);
        assertEquals("提交成功", LevelTest.toast());
        assertTrue(submit.isFinishing());
    }

    @Test
    public void submittedContactsShowMaskedAndLocked() throws Exception {
        // In these stubs error 1 is the success reply and error 0 carries a refusal; here it
        // returns contacts already stored.
        server.put("user_level_system/chaXunVipUserContact.json",
                "{\"error\":1,\"msg\":\"\",\"data\":{\"cellphone\":\"13800001234\",\"qq\":\"12345\",\"wechat\":\"xiaoming\"}}");
        SubmitVipInfoActivity submit = Screens.launch(SubmitVipInfoActivity.class);
        EditText phone = (EditText) submit.findViewById(R.id.et_phone);
        // The stored 13800001234 shows as 138 + **** + 1234, and the field is disabled with the
        // submit button made invisible.
        assertEquals("138****1234", phone.getText().toString());
        assertFalse(phone.isEnabled());
        assertEquals(View.INVISIBLE, submit.findViewById(R.id.tv_submit).getVisibility());
    }
}
