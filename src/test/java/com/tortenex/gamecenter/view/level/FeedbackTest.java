/*
 * Robolectric tests for the feedback screen opened from the Mine tab, against a fresh local
 * ApiServer, with a user logged in by uid. sent() finds the last feedback request and recovers its
 * JSON by decoding and decrypting the reqdata form field. The first test checks the text and uid
 * in that JSON, the thank-you toast and that the screen finishes. The second test checks three
 * things: empty and over-long text send nothing, and a refusal message from the server is shown
 * while the screen stays open.
 */
package com.tortenex.gamecenter.view.level;

import android.util.Base64;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Feedback from the Mine tab (NewUIFeedbackActivity, feedBack). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Request path of the feedback submit. The canned response is keyed by this path plus .json.
     */
    private static final String PATH = "user_level_system/submitSuggest";
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("10086");
        App.setInitialized(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /**
     * Takes the body of the last feedback request, or returns null if there was none. It splits
     * the form body on '&'. The reqdata value, after the eight characters of "reqdata=", is
     * URL-decoded, Base64-decoded and decrypted with CryptoUtils into text. A body with no reqdata
     * field is returned unchanged.
     */
    private String sent() throws Exception {
        String body = null;
        for (ApiServer.Request r : server.requests()) if (r.path.equals(PATH)) body = r.body;
        if (body == null) return null;
        for (String p : body.split("&")) {
            if (p.startsWith("reqdata=")) return CryptoUtils.decrypt(Base64.decode(URLDecoder.decode(p.substring(8), "UTF-8"), Base64.NO_WRAP));
        }
        return body;
    }

    @Test
    public void mineFeedbackIsSent() throws Exception {
        Main2Activity main = Screens.launch(Main2Activity.newIntent(RuntimeEnvironment.getApplication(), 0, "-1"));
        Screens.tap(main, R.id.mine_page);
        Screens.tap(main, R.id.feed_back);
        NewUIFeedbackActivity feedback = Screens.follow(main);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望多一些单机游戏");
        Screens.tap(feedback, R.id.tv_submit);
        String sent = sent();
        // The decrypted payload must carry the typed text and the uid from logIn.
        assertTrue(sent, sent.contains("\"text\":\"希望多一些单机游戏\"") && sent.contains("\"uid\":\"10086\""));
        assertEquals("感谢您的反馈！", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyOrLongFeedbackIsNotSentAndARefusalIsShown() throws Exception {
        // A response with error 0 and a message stands in for the server refusing the feedback.
        server.put(PATH + ".json", "{\"error\":0,\"msg\":\"今日反馈次数已用完\",\"cpi\":-1}");
        NewUIFeedbackActivity feedback = Screens.launch(NewUIFeedbackActivity.class);
        EditText text = (EditText) feedback.findViewById(R.id.et_feedback);
        // Submitting with an empty field must send nothing, as the null check below confirms.
        Screens.tap(feedback, R.id.tv_submit);
        StringBuilder tooLong = new StringBuilder();
        // 201 characters, one over the 200 limit named in the refusal toast.
        for (int i = 0; i < 201; i++) tooLong.append('字');
        text.setText(tooLong);
        Screens.tap(feedback, R.id.tv_submit);
        assertEquals("建议请保持在200个字以内", toast());
        // Neither the empty nor the over-long submit reached the server.
        assertNull(sent());
        text.setText("闪退");
        Screens.tap(feedback, R.id.tv_submit);
        // The server's message is shown as the toast, and the screen stays open after a refusal.
        assertEquals("今日反馈次数已用完", toast());
        assertFalse(feedback.isFinishing());
    }
}
