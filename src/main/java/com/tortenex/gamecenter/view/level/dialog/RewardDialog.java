/*
 * Shows a reward message with a title, body and one button, and closes itself on a three-second
 * timer. showReward stores the three texts and shows the dialog, and onShow then copies them into
 * the views bound in onCreate, so the texts must be stored before show is called. The canShow flag
 * keeps the timer from being restarted while a countdown runs: showReward starts it only when the
 * flag is true, and onFinish sets the flag back.
 */
package com.tortenex.gamecenter.view.level.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.level.TaskActivity;

public class RewardDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnShowListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_button)
    TextView tvButton;

    /**
     * When true, a button click also opens TaskActivity before dismissing.
     */
    private boolean jumpToTask = false;
    private boolean canShow = true;

    private CountDownTimer dismissTimer;
    private String title, content, buttonText;

    public RewardDialog(Context context, boolean jumpToTask) {
        super(context, R.style.subscribe_dialog);
        this.jumpToTask = jumpToTask;
        setCancelable(true);
        setOnCancelListener(this);
        setOnShowListener(this);

        // Dismisses the dialog three seconds after the timer is started
        dismissTimer = new CountDownTimer(3000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                canShow = true;
                dismiss();
            }
        };
    }

    public void showReward(String title, String content, String buttonText) {
        // All three texts must be non-empty; if any is null or empty, nothing is stored or shown.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(buttonText)) {
            this.title = title;
            this.content = content;
            this.buttonText = buttonText;
            show();
            if (canShow) {
                canShow = false;
                dismissTimer.start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_level_task_complete_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_button)
    public void onViewClicked() {
        // Without jumpToTask the button only closes the dialog.
        if (jumpToTask) {
            getContext().startActivity(TaskActivity.createIntent(getContext()));
        }
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Stopping the timer keeps onFinish from dismissing a dialog that is already cancelled;
        // with canShow left false, later showReward calls show the dialog without starting the
        // timer.
        dismissTimer.cancel();
        canShow = false;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        tvTitle.setText(title);
        tvContent.setText(content);
        tvButton.setText(buttonText);
    }

}
