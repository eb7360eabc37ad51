/*
 * Robolectric tests for the overdraft privilege: applying through the agreement, repaying, and the
 * identity check, against a fresh local ApiServer per test. Each test starts logged in as a user
 * holding 100 coin. The first test reaches the apply screen through LevelTest's shared helpers. It
 * checks that the agreement must be accepted and that four invalid amounts are refused locally
 * before a valid one is sent. The other tests replace the overdraft list through list() and launch
 * the apply screen directly.
 */
package com.tortenex.gamecenter.view.level;

import android.widget.CheckBox;
import android.widget.EditText;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.user.IdCardActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The overdraft (credit) privilege: apply through the agreement, repay. */
@RunWith(RobolectricTestRunner.class)
public class CreditTest {
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("10001");
        user.setUsernick("小明");
        // The 100 coin held here is less than the 200 owed in list(), which is why the first repay
        // tap goes to recharge.
        user.setQiguo_coin("100");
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
     * Path of the most recent request. It throws if the server has recorded none.
     */
    private String last() {
        return server.requests().get(server.requests().size() - 1).path;
    }

    /**
     * Builds the canned overdraft list with 500 credit, 300 remaining, 200 to repay and one order.
     * In the tests, status 2 makes the screen offer repayment, and status 1 with identified 0
     * sends the apply button to the ID card screen.
     */
    private static String list(String status, String identified) {
        return "{\"error\":1,\"msg\":\"\",\"cpi\":-1,\"data\":{\"rights_name\":\"VIP3\",\"credit_money\":500,\"surplus_money\":300,"
                + "\"repay_money\":200,\"status\":" + status + ",\"is_bind_cellphone\":1,\"is_identification\":" + identified
                + ",\"order_list\":[{\"create_time\":\"2018-06-02\",\"overdraft_money\":\"200\",\"status\":1}]}}";
    }

    @Test
    public void levelOverdraftAppliesThroughTheAgreement() throws Exception {
        // Reuses LevelTest's package-private helpers, which is why this class lives in the same
        // package.
        Main2Activity main = LevelTest.mine();
        Screens.tap(main, R.id.my_level);
        LevelActivity level = Screens.follow(main);
        LevelTest.tapRow(level, R.id.rv_rights, "透支特权", R.id.layout_content);
        PrivilegeApplyActivity apply = Screens.follow(level);
        String texts = Screens.texts(apply);
        assertTrue(texts, texts.contains("VIP3：透支额度500 K点") && texts.contains("立即申请") && texts.contains("金额：200K点"));
        // The adapter holds two items besides the order records, so subtracting 2 leaves the
        // record count, expected to be 2.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) apply.findViewById(R.id.apply_record_list)).getAdapter().getItemCount() - 2);

        Screens.tap(apply, R.id.submit_btn);
        CreditAgreementActivity agreement = Screens.follow(apply);
        // Submitting before the box is ticked must be refused with a toast.
        Screens.tap(agreement, R.id.submit_btn);
        assertEquals("请先阅读透支协议，并勾选同意选项", LevelTest.toast());
        ((CheckBox) agreement.findViewById(R.id.agree_check)).setChecked(true);
        Screens.tap(agreement, R.id.submit_btn);
        CreditActivity credit = Screens.follow(agreement);
        texts = Screens.texts(credit);
        assertTrue(texts, texts.contains("500 K点") && texts.contains("300 K点"));

        // Saves the request count so the check after the loop can prove that none of the refused
        // amounts reached the server.
        int sent = server.requests().size();
        EditText amount = (EditText) credit.findViewById(R.id.credit_num);
        // 150 is refused as not a multiple of 100, and 400 as more than the 300 remaining. The
        // empty and the eleven-digit inputs are refused by their own checks.
        String[][] refused = {{"", "申请金额不能为空"}, {"150", "申请金额必须为100整数倍"}, {"400", "申请金额不能大于当月剩余额度"}, {"99999999999", "申请金额格式不正确"}};
        for (String[] c : refused) {
            amount.setText(c[0]);
            Screens.tap(credit, R.id.submit_btn);
            assertEquals(c[1], LevelTest.toast());
        }
        assertEquals(sent, server.requests().size());
        // 200 is a multiple of 100 and within the 300 remaining, so it is sent. On success the
        // screen finishes.
        amount.setText("200");
        Screens.tap(credit, R.id.submit_btn);
        assertEquals("overdraft/overdraftApply", last());
        assertEquals("申请成功", LevelTest.toast());
        assertTrue(credit.isFinishing());
    }

    @Test
    public void repayGoesToRechargeWhenShortAndRepaysOtherwise() throws Exception {
        server.put("overdraft/overdraftList.json", list("2", "1"));
        PrivilegeApplyActivity apply = Screens.launch(PrivilegeApplyActivity.class);
        assertTrue(Screens.texts(apply).contains("立即还款"));
        Screens.tap(apply, R.id.submit_btn);
        // The repay button first asks for confirmation in a dialog.
        LevelTest.tapDialog(R.id.tv_ok);
        // With 100 coin against 200 owed, confirming goes to recharge rather than repaying.
        assertEquals(Recharge2Activity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());

        // Changes the coin on the stored user to 500, which covers the 200 owed, so the next
        // confirm repays.
        App.getUserInfo().setQiguo_coin("500");
        Screens.tap(apply, R.id.submit_btn);
        LevelTest.tapDialog(R.id.tv_ok);
        assertEquals("还款成功", LevelTest.toast());
        assertTrue(apply.isFinishing());
        boolean repaid = false;
        // Set if any recorded request went to the repay path.
        for (ApiServer.Request r : server.requests()) repaid |= r.path.equals("overdraft/overdraftRepay");
        assertTrue(repaid);
    }

    @Test
    public void anUnidentifiedUserIsSentToTheIdCardFirst() throws Exception {
        // Not identified, so applying must go to the ID card screen first.
        server.put("overdraft/overdraftList.json", list("1", "0"));
        PrivilegeApplyActivity apply = Screens.launch(PrivilegeApplyActivity.class);
        Screens.tap(apply, R.id.submit_btn);
        assertEquals(IdCardActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }
}
