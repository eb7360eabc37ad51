/*
 * Builds and shows a bottom pop-up customer service dialog for a BaseDownloadActivity, with a
 * close icon and three entries: QQ support, FAQ list and new issue report. createDialog must run
 * before toggle, because toggle and the network reply both use the dialog and the QQ TextView that
 * it creates. Each toggle that finds the dialog closed also fetches customer info. The stored
 * reply decides both the QQ icon colour and what tapping QQ does. The FAQ and issue entries ask
 * the user to log in first when App is not initialized.
 */
package com.tortenex.gamecenter.view.main.dialog;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CustomerInfoBean;
import com.tortenex.gamecenter.helper.QqGroupJoiner;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.service.CreateNewIssueActivity;
import com.tortenex.gamecenter.view.service.IssueListActivity;

public class CustomerServiceDialog {
    private final BaseDownloadActivity activity;
    private final LoginHelper loginHelper;
    private Dialog dialog;
    private CustomerInfoBean customerInfo;
    /**
     * Set while a customer info request is in flight, so repeated toggles start only one request.
     * It is cleared on success and on error, and only then can a new fetch begin.
     */
    private boolean requesting = false;
    private TextView qqTextView;
    public CustomerServiceDialog(BaseDownloadActivity activity) {
        this.activity = activity;
        loginHelper = new LoginHelper();
    }

    private void loadCustomerInfo() {
        if (requesting) {
            return;
        }
        requesting = true;
        NetService.getInstance(activity)
                .getCustomerInfo(new ResponseCallBack<CustomerInfoBean>() {
                    @Override
                    public boolean isActive() {
                        return activity.active;
                    }

                    @Override
                    public void onSuccess(int code, CustomerInfoBean customerInfoBean) {
                        requesting = false;
                        // A null reply is stored as well, which disables QQ: the grey icon is
                        // shown and tapping QQ shows the toast.
                        customerInfo = customerInfoBean;

                        // state 1: QQ support is available
                        if (customerInfo != null && customerInfo.getState() == 1) {
                            // qqTextView is assigned only in createDialog, so a request must not
                            // be started before createDialog has run.
                            qqTextView.setCompoundDrawablesWithIntrinsicBounds(null,
                                    activity.getResources().getDrawable(R.drawable.custom_qq_red), null, null);
                        } else {
                            qqTextView.setCompoundDrawablesWithIntrinsicBounds(null,
                                    activity.getResources().getDrawable(R.drawable.custom_qq_grey), null, null);
                        }
                    }

                    @Override
                    public void onError(int code, String message, Throwable e) {
                        // On failure customerInfo keeps its previous value, so the icon and QQ
                        // behaviour from an earlier successful reply stay in effect.
                        requesting = false;
                    }
                });
    }

    public void createDialog() {
        // Inflated without a parent because the view becomes the dialog's content.
        View menu = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_service, null);
        menu.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        qqTextView = (TextView) menu.findViewById(R.id.tv_qq);
        menu.findViewById(R.id.tv_qq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // QQ is joined only when a reply has arrived and its state is 1. Before
                        // the first reply, or for any other state, the toast is shown instead.
                        if (customerInfo != null && customerInfo.getState() == 1) {
                            QqGroupJoiner.INSTANCE.join(activity, customerInfo.getQq());
                        } else {
                            ToastHelper.showToast(activity, "客服正在全力赶来中...\n可尝试点击「FAQ」或「问题反馈」处理");
                        }
                    }
                });

        menu.findViewById(R.id.tv_faq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the FAQ and issue entries use the same check: without an
                        // initialized App the login prompt replaces the screen.
                        if (!App.isInitialized()) {
                            loginHelper.promptLogin(activity);
                        } else {
                            activity.startActivity(IssueListActivity.createIntent(activity));
                        }
                    }
                });

        menu.findViewById(R.id.tv_issue)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!App.isInitialized()) {
                            loginHelper.promptLogin(activity);
                        } else {
                            activity.startActivity(CreateNewIssueActivity.newIntent(activity, "", -1));
                        }
                    }
                });

        dialog = new Dialog(activity, R.style.GiftDialogStyle);
        dialog.setContentView(menu);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, android.R.color.transparent));
        dialog.setCancelable(true);
    }

    public void toggle() {
        // Nothing happens while the activity is inactive. Otherwise a closed dialog triggers a
        // customer info fetch before the window settings below are applied.
        if (activity.active) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                loadCustomerInfo();
            }
            dialog.getWindow().setWindowAnimations(R.style.PopBottomAnimation);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Stretches the dialog to the screen's full pixel width and pins it to the bottom
            // edge, matching the bottom pop-up animation set just above.
            params.width = activity.getResources().getDisplayMetrics().widthPixels;
            params.gravity = Gravity.BOTTOM;
            dialog.show();
        }
    }
}
