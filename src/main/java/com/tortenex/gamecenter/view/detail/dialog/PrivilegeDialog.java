/*
 * A cancelable dialog that explains one game privilege, chosen by an integer type, and asks the
 * user to confirm it. The caller passes the privilege and an optional benefit list to
 * showPrivilege, which stores them and shows the dialog only if the type is in range and the saved
 * preference for that type still allows it. onShow then fills the views from the stored fields. A
 * button tap reports the type to the listener and, if the checkbox is ticked, turns the dialog off
 * for that type.
 */
package com.tortenex.gamecenter.view.detail.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.BenefitsBean;
import com.tortenex.gamecenter.bean.GamePrivilegeBean;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.view.detail.adapter.BenefitsAdapter;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class PrivilegeDialog extends Dialog implements DialogInterface.OnShowListener {
    /**
     * The icon and label arrays run in parallel and are both indexed by privilege type. Each holds
     * ten entries, so the valid types are 0 to 9.
     */
    private static final int[] privilegeIcons = {
            R.drawable.game_detail_privilege_discount_text,
            R.drawable.game_detail_privilege_service_text,
            R.drawable.game_detail_privilege_first_coupon_text,
            R.drawable.game_detail_privilege_first_account_text,
            R.drawable.game_detail_privilege_gift_text,
            R.drawable.game_detail_privilege_recharge_text,
            R.drawable.game_detail_privilege_recycle_text,
            R.drawable.game_detail_privilege_coupon_text,
            R.drawable.game_detail_privilege_subscribe_text,
            R.drawable.game_detail_privilege_task_text,
    };
    private static final String[] privilegeLabels = {
            "充值K点",
            "联系客服",
            "领取首充券",
            "购买首充号",
            "领取游戏礼包",
            "申请返利",
            "申请回收",
            "购买代金券",
            "立即预约",
            "任务列表"
    };

    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.cb_privilege)
    CheckBox cbPrivilege;
    @Bind(R.id.rv_rebate)
    RecyclerView rvRebate;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_agreement)
    LinearLayout llAgreement;
    @Bind(R.id.tv_button)
    TextView tvButton;
    private BaseDownloadActivity activity;
    private OnPrivilegeConfirmListener listener;
    private BenefitsAdapter benefitsAdapter;
    private GamePrivilegeBean privilege;
    private List<BenefitsBean> benefits;

    public PrivilegeDialog(BaseDownloadActivity activity, OnPrivilegeConfirmListener listener) {
        super(activity, R.style.subscribe_dialog);
        // Back or outside touches dismiss the dialog without calling the listener or saving the
        // checkbox state.
        setCancelable(true);
        setOnShowListener(this);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_game_detail_privilege_dialog);
        ButterKnife.bind(this);

        // The benefit list's adapter is created in onCreate, which runs during the first show()
        // and before onShow, so onShow can use it.
        rvRebate.setLayoutManager(new LinearLayoutManager(activity));
        benefitsAdapter = new BenefitsAdapter();
        rvRebate.setAdapter(benefitsAdapter);
    }

    public void showPrivilege(GamePrivilegeBean privilege, List<BenefitsBean> benefits) {
        if (privilege == null) return;

        // The range is checked against the icon array only, and the label array has the same
        // length. For example, type 10 or -1 is ignored silently, while type 3 passes and, if its
        // preference allows, uses the fourth icon and label.
        if (privilege.getType() >= 0 && privilege.getType() <= privilegeIcons.length - 1) {
            boolean needShow = AppPreferences.getInstance(activity).isGamePrivilegeDialogNeedShow(privilege.getType());
            if (needShow) {
                // Both fields must be set before show(), because onShow reads them rather than the
                // arguments.
                this.benefits = benefits;

                this.privilege = privilege;
                show();
            }

        }
    }

    @OnClick({R.id.tv_button, R.id.cb_privilege})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_button:
                // The listener is told first, and the opt-out is saved afterwards, only when the
                // box is ticked.
                listener.onPrivilegeConfirmed(privilege.getType());

                if (cbPrivilege.isChecked()) {
                    AppPreferences.getInstance(activity).setGamePrivilegeDialogNeedShow(privilege.getType(), false);
                }
                dismiss();
                break;
            // Checkbox clicks land here and do nothing, since the box toggles itself.
            default:
                break;
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // No range check is made here; it relies on showPrivilege having admitted only types 0 to
        // 9.
        ivTitle.setImageResource(privilegeIcons[privilege.getType()]);
        tvContent.setText(privilege.getInfo());

        tvButton.setText(privilegeLabels[privilege.getType()]);
        // The box is cleared on every show, so an opt-out has to be ticked again each time.
        cbPrivilege.setChecked(false);

        // A non-null benefit list, even an empty one, shows the list and hides the text and
        // agreement row, while null shows the text and agreement instead.
        if (benefits != null) {
            rvRebate.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            llAgreement.setVisibility(View.GONE);

            benefitsAdapter.setItems(benefits);
        } else {
            rvRebate.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            llAgreement.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the privilege type when the user taps the confirm button.
     */
    public interface OnPrivilegeConfirmListener {
        void onPrivilegeConfirmed(int type);
    }
}
