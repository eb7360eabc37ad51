/*
 * Shows a one-off explanation of a game privilege, chosen by an integer type, with a confirm
 * button and a "don't show again" checkbox. Callers go through showPrivilege, which stores the
 * type, tip text and optional benefit list and calls show only when the type is non-negative and
 * AppPreferences still allows that type. onCreate binds the views and installs BenefitsAdapter on
 * the first show, and onShow then fills the views from the stored fields. Confirming reports the
 * type to PrivilegeListener and, if the box is ticked, turns off later showings for that type.
 */
package com.tortenex.gamecenter.view.subscribe.dialog;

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
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.view.detail.adapter.BenefitsAdapter;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class SubscribePrivilegeDialog extends Dialog implements DialogInterface.OnShowListener {

    public interface PrivilegeListener {
        void onConfirm(int action);
    }

    // Title images and button texts, both indexed by privilege type
    private final static int[] PRIVILEGE_ICONS = new int[]{
            R.drawable.game_detail_privilege_discount_text,
            R.drawable.game_detail_privilege_service_text,
            R.drawable.game_detail_privilege_first_coupon_text,
            R.drawable.game_detail_privilege_first_account_text,
            R.drawable.game_detail_privilege_gift_text,
            R.drawable.game_detail_privilege_recharge_text,
            R.drawable.game_detail_privilege_recycle_text,
            R.drawable.game_detail_privilege_coupon_text,
            R.drawable.game_detail_privilege_subscribe_text,
            R.drawable.game_detail_privilege_task_text
    };

    /**
     * Holds as many entries as PRIVILEGE_ICONS, ten, so valid types run from 0 to 9; type 8, for
     * example, picks the ninth icon and the ninth button text.
     */
    private final static String[] PRIVILEGE_TITLES = new String[]{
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
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.cb_privilege)
    CheckBox cbPrivilege;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.rv_rebate)
    RecyclerView rvRebate;
    @Bind(R.id.ll_agreement)
    LinearLayout llAgreement;

    private PrivilegeListener listener;
    private BaseDownloadActivity activity;

    private List<BenefitsBean> benefits;
    private BenefitsAdapter adapter;
    private int type;
    private String content;

    public SubscribePrivilegeDialog(BaseDownloadActivity activity, PrivilegeListener listener) {
        super(activity, R.style.subscribe_dialog);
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
        rvRebate.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BenefitsAdapter();
        rvRebate.setAdapter(adapter);
    }

    public void showPrivilege(int type, String serverTips, List<BenefitsBean> benefits) {
        // Fields are assigned before show() because onShow reads them. A type of -1, or a type
        // switched off in preferences, leaves the dialog hidden and its fields unchanged.
        if (type >= 0 && AppPreferences.getInstance(activity).isGamePrivilegeDialogNeedShow(type)) {
            this.benefits = benefits;
            this.type = type;
            this.content = serverTips;
            show();
        }
    }

    @OnClick({R.id.tv_button, R.id.cb_privilege})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_button:
                // onConfirm fires even when the box is unticked. The preference is written only
                // for a ticked box, and a later showPrivilege with the same type then returns
                // without showing.
                listener.onConfirm(type);
                if (cbPrivilege.isChecked()) AppPreferences.getInstance(activity).setGamePrivilegeDialogNeedShow(type, false);
                dismiss();
                break;
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // type must be between 0 and 9 here, since it indexes both arrays directly.
        ivTitle.setImageResource(PRIVILEGE_ICONS[type]);
        tvContent.setText(content);
        tvButton.setText(PRIVILEGE_TITLES[type]);
        // Reset on each show, so a tick from an earlier showing does not carry over.
        cbPrivilege.setChecked(false);
        // A non-null list, even an empty one, switches to list mode: the benefits appear in
        // rvRebate and the tip text and agreement row are hidden. A null list shows the tip text
        // and agreement row instead.
        if (benefits != null) {
            rvRebate.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            llAgreement.setVisibility(View.GONE);
            adapter.setItems(benefits);
        } else {
            rvRebate.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            llAgreement.setVisibility(View.VISIBLE);
        }
    }
}
