/*
 * Collects free-text feedback and sends it together with the user's id. Tapping submit reads the
 * text, ignores empty input, rejects input over 200 characters with a toast, and blocks a second
 * send while one is pending. On success it thanks the user and closes the screen; on error it
 * shows the server's message and allows another try.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class NewUIFeedbackActivity extends CommonToolbarActivity {

    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    public static Intent newIntent(Context context) {
        return new Intent(context, NewUIFeedbackActivity.class);
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
    }

    @Override
    protected void initData() {
        // Binding here also attaches the submit click handler.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_ui_feedback;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        submitFeedback();
    }

    /**
     * True from the send until either callback runs; it is reset on both paths so that a failed
     * send can be retried.
     */
    private boolean submitting = false;

    private void submitFeedback() {
        String content = etFeedback.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Length counts UTF-16 chars, so 200 passes and 201 is rejected.
        if (content.length() > 200) {
            ToastHelper.showToast(this, "建议请保持在200个字以内");
            return;
        }

        if (!submitting) {
            submitting = true;
        } else {
            return;
        }

        NetService.getInstance(this).feedBack(App.getUserInfo().getUid(), content, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                submitting = false;

                ToastHelper.showToast(NewUIFeedbackActivity.this, "感谢您的反馈！");
                // Closes the screen after the thank-you toast.
                finish();
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                submitting = false;
                ToastHelper.showToast(NewUIFeedbackActivity.this, msg);
            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }
}
