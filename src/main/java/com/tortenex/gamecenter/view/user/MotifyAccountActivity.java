/*
 * Screen where the user picks a new account name and password. A click on the button checks the
 * three inputs in order and shows one toast for the first rule that fails; only when all pass does
 * it send a modifyAccount request. The pending request is kept in requestCall, so repeated clicks
 * do not start a second call, and every callback clears it. On success the activity returns
 * RESULT_OK with the new account in the RESULT_ACCOUNT extra.
 */
package com.tortenex.gamecenter.view.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.StringPatterns;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.util.ArrayList;

/**
 * 修改账号
 */
public class MotifyAccountActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.new_account)
    EditText newAccount;
    @Bind(R.id.new_pw)
    EditText newPw;
    @Bind(R.id.confirm_pw)
    EditText confirmPw;
    @Bind(R.id.motify_btn)
    Button motifyBtn;

    /**
     * Non-null while a modifyAccount request is outstanding; submitAccount sends nothing while it
     * is set.
     */
    private KCall requestCall = null;

    public static Intent createIntent(Context context) {
        return new Intent(context, MotifyAccountActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motify_account;
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
    }

    @Override
    protected void initData() {
        // Fields must be bound before the listener is attached, otherwise motifyBtn is still null
        // here.
        ButterKnife.bind(this);
        motifyBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == motifyBtn) {
            String account = newAccount.getText().toString();
            String pw = newPw.getText().toString();
            String pw2 = confirmPw.getText().toString();
            // Checks run in order and stop at the first failure; for example a valid account with
            // password abcd1234 (8 chars) and a different confirmation reaches the mismatch toast.
            if (!StringPatterns.matchesSecondPattern(account)) {
                ToastHelper.showToast(this, "新账号需字母开头长度为6到16位");
            } else if (pw.length() < 8 || pw.length() > 12) {
                ToastHelper.showToast(this, "密码长度需8到12位");
            } else if (!pw.equals(pw2)) {
                ToastHelper.showToast(this, "两次密码不一致");
            } else {
                submitAccount(account, pw, pw2);
            }
        }
    }

    private void submitAccount(String account, String pw, String pw2) {
        if (requestCall == null) {
            requestCall = RemoteService.getInstance(this).modifyAccount(new KResponse() {
                @Override
                public void onSuccess(Object object) {
                    handleModified((ArrayList) object);
                }

                public void handleModified(ArrayList entity) {
                    // Clearing the handle lets submitAccount send again on a later click.
                    requestCall = null;

                    ToastHelper.showToast(MotifyAccountActivity.this, "修改成功");

                    // The account is read from the text field at the time of success, not taken
                    // from the value that was submitted.
                    String resultAccount = newAccount.getText().toString();
                    // The launching intent is reused as the result intent, so its original extras
                    // travel back too.
                    Intent result = getIntent();
                    result.putExtra("RESULT_ACCOUNT", resultAccount);
                    setResult(Activity.RESULT_OK, result);
                    finish();

                }

                @Override
                public void onFailure(String message) {
                    requestCall = null;
                    ToastHelper.showToast(MotifyAccountActivity.this, message);
                }

                @Override
                public void onError(Throwable error) {
                    requestCall = null;
                    ToastHelper.showToast(MotifyAccountActivity.this, R.string.toast_net_error);
                }
            }, App.getUserInfo().getUid(), account, pw, pw2);
        }
    }
}
