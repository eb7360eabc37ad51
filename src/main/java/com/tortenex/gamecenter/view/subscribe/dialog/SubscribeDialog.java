/*
 * Shows a reservation dialog for one game that asks for a phone number and submits it with the
 * current user's uid. ButterKnife binds the views in onCreate, and onShow fills the number or
 * reveals the bind entry each time the dialog appears. A tap on the subscribe button runs
 * submitSubscribe, which posts through NetService and, on success, notifies the SubscribeListener
 * and dismisses. The submitting flag is shared between the tap handler and the network callbacks
 * so that only one request is in flight.
 */
package com.tortenex.gamecenter.view.subscribe.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.user.BindActivity;

/**
 * Describe：立即预约对话框
 */
public class SubscribeDialog extends Dialog implements DialogInterface.OnShowListener {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.ll_bind)
    LinearLayout llBind;

    private SubscribeListener listener;
    private BaseDownloadActivity activity;

    private String gameId;

    /**
     * Cleared in both onSuccess and onError, so a failed attempt can be retried with another tap.
     */
    private boolean submitting = false;

    public interface SubscribeListener {
        void onSubscribed();
    }

    public SubscribeDialog(BaseDownloadActivity activity, SubscribeListener listener, String gameId) {
        super(activity, R.style.subscribe_dialog);

        setOnShowListener(this);

        this.activity = activity;
        this.gameId = gameId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_subscribe);
        ButterKnife.bind(this);

        // This listener replaces the one bind attached to llBind. A tap on it opens BindActivity
        // and also dismisses the dialog, and taps never reach the ll_bind case in onViewClicked.
        llBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(BindActivity.newIntent(activity, App.getUserInfo().getUid()));
                dismiss();
            }
        });
    }

    private void submitSubscribe() {
        if (submitting) return;
        final String phone = etPhone.getText().toString();
        // Only emptiness is checked, so any non-empty text, such as "abc", is sent as the phone
        // number.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(activity, "请输入正确的手机号");
            return;
        }
        submitting = true;
        NetService.getInstance(activity).submitSubscribe(gameId, App.getUserInfo().getUid(), phone, new ResponseCallBack() {
            @Override
            public boolean isActive() {
                return activity.active;
            }

            @Override
            public void onSuccess(int code, Object object) {
                submitting = false;
                ToastHelper.showToast(activity, "预约成功");
                // listener is called before dismiss and is not null-checked, so callers must
                // always pass one.
                listener.onSubscribed();
                dismiss();
            }

            @Override
            public void onError(int code, String message, Throwable e) {
                submitting = false;
                ToastHelper.showToast(activity, message);
            }
        });
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Prefill the stored phone number and hide the bind entry when available
        if (App.isNotificationEnabled()) {
            etPhone.setText(App.getUserInfo().getCellphone());
            llBind.setVisibility(View.GONE);
        } else {
            llBind.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_subscribe, R.id.ll_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_subscribe:
                submitSubscribe();
                break;
            case R.id.ll_bind:
                activity.startActivity(BindActivity.newIntent(activity, App.getUserInfo().getUid()));
                break;
        }
    }
}
