/*
 * Shows a dialog that lets the signed-in user reserve a game by phone number and lists that game's
 * coupons in a three-column grid. On creation it binds the views, requests the reservation info
 * for the game and user, and wires the submit and bind-phone buttons. The response fills the phone
 * field, sets how the submit button looks and whether it is enabled, and hands the coupons to the
 * adapter. Submitting validates the number and sends it with the game and user IDs; a submitting
 * flag blocks repeat taps until the request returns.
 */
package com.tortenex.gamecenter.view.detail.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.SubscribeInfoBean;
import com.tortenex.gamecenter.util.StringValidator;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.user.BindActivity;
import com.tortenex.gamecenter.view.subscribe.adapter.SubscribeDialogAdapter;

public class SubscribeDialog extends Dialog {

    @Bind(R.id.cellphone_edit)
    EditText mCellphoneEdit;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;
    @Bind(R.id.bind_phone_btn)
    LinearLayout mBindPhoneBtn;
    @Bind(R.id.coupon_list)
    RecyclerView mCouponList;

    /**
     * Host activity: it is the dialog's context, shows the toasts, starts the bind screen, and
     * supplies the active flag that each callback reports.
     */
    private final BaseDownloadActivity activity;
    private final String gameId;
    private SubscribeDialogAdapter adapter;
    /**
     * True while a submit request is outstanding; it is set just before sending and cleared in
     * both the success and error callbacks.
     */
    private boolean submitting = false;

    public SubscribeDialog(BaseDownloadActivity activity, String gameId) {
        super(activity, R.style.subscribe_dialog);
        this.activity = activity;
        this.gameId = gameId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subscribe);
        // Must run after setContentView so the annotated fields are found in the inflated layout;
        // the listeners below use those fields.
        ButterKnife.bind(this);
        loadSubscribeInfo();

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSubscribe();
            }
        });

        mBindPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bind screen for the current user's uid and closes the dialog right
                // away instead of waiting for a result.
                activity.startActivity(BindActivity.newIntent(activity, App.getUserInfo().getUid()));
                dismiss();
            }
        });

        adapter = new SubscribeDialogAdapter();
        // Coupons are laid out three per row.
        mCouponList.setLayoutManager(new GridLayoutManager(activity, 3));
        mCouponList.setAdapter(adapter);
    }

    /**
     * On failure the dialog shows the server message and closes, so it does not stay open without
     * reservation info.
     */
    private void loadSubscribeInfo() {
        NetService.getInstance(activity).getSubscribeInfo(gameId, App.getUserInfo().getUid(), new ResponseCallBack<SubscribeInfoBean>() {
            @Override
            public void onSuccess(int stateCode, SubscribeInfoBean resultObj) {
                updateViews(resultObj);
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                ToastHelper.showToast(activity, msg);
                dismiss();
            }

            @Override
            public boolean isActive() {
                return activity.active;
            }
        });
    }

    private void submitSubscribe() {
        // Ignores taps while a request is in flight, so one dialog has at most one submit
        // outstanding.
        if (submitting) return;
        String phone = mCellphoneEdit.getText().toString();
        // An invalid number stops here with a toast asking for a correct phone number, before the
        // flag is set, so the user can correct it and tap again.
        if (!StringValidator.isCellphone(phone)) {
            ToastHelper.showToast(activity, "请输入正确的手机号");
            return;
        }
        submitting = true;
        NetService.getInstance(activity).submitSubscribe(gameId, App.getUserInfo().getUid(), phone, new ResponseCallBack() {
            @Override
            public void onSuccess(int stateCode, Object o) {
                ToastHelper.showToast(activity, "预约成功");
                // Success shows a confirmation toast and closes the dialog; on error the dialog
                // stays open with the server message so the number can be changed and sent again.
                dismiss();
                submitting = false;
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                ToastHelper.showToast(activity, msg);
                submitting = false;
            }

            @Override
            public boolean isActive() {
                return activity.active;
            }
        });
    }


    private void updateViews(SubscribeInfoBean resultObj) {
        //手机号设置
        if (App.isNotificationEnabled()) {
            mBindPhoneBtn.setVisibility(View.GONE);
            mCellphoneEdit.setText(App.getUserInfo().getCellphone());
        } else {
            mBindPhoneBtn.setVisibility(View.VISIBLE);
        }

        // Runs after the prefill, so an existing reservation's phone replaces the account phone. A
        // reserved game then gets a locked field and a disabled gray button with the
        // already-reserved label; an unreserved game gets an editable field and the red reserve
        // button.
        if (resultObj.is_reserved()) {
            mCellphoneEdit.setText(resultObj.getSubscribe_cellphone());
            mCellphoneEdit.setEnabled(false);
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setBackgroundResource(R.drawable.bg_submit_subscribe_disable);
            mSubmitBtn.setTextColor(Color.parseColor("#999999"));
            mSubmitBtn.setText("已预约");
        } else {
            mCellphoneEdit.setEnabled(true);
            mSubmitBtn.setEnabled(true);
            mSubmitBtn.setBackgroundResource(R.drawable.bg_submit_subscribe);
            mSubmitBtn.setTextColor(Color.parseColor("#F24334"));
            mSubmitBtn.setText("预约");
        }

        adapter.setCoupons(resultObj.getCoupons());

    }


}
