/*
 * Shows the member discount screen: the user's avatar, nickname and a VIP info text above a list
 * of discount items, and lets the user switch one on through a confirmation dialog. initData binds
 * views, sets up the list, dialog and explanation link, then starts loadRights, whose result is
 * kept in rightsBean and drawn by bindRightsData. A tv_button click stores the view's tag as
 * selectedPosition and shows the dialog; OK calls exchangeRights for that item, which marks it
 * enabled and opens the recharge screen on success. Boolean flags keep at most one load and one
 * exchange request in flight.
 */
package com.tortenex.gamecenter.view.level;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.LevelRightsDiscountBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.adapter.LevelRightsDiscountAdapter;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Description: 会员打折商品
 */

public class LevelRightsDiscountActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.user_icon_image_view)
    RoundedImageView userIconImageView;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.rv_discount)
    RecyclerView rvDiscount;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * Shows loading and error states over layoutContent; it is created in initData after binding,
     * so layoutContent is already set.
     */
    private LoadPageController statusHelper;

    @Bind(R.id.privilege_explain)
    TextView mPrivilegeExplain;

    public static Intent newIntent(Context context) {
        return new Intent(context, LevelRightsDiscountActivity.class);
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
    }

    private boolean loadingRights = false;
    private boolean exchanging = false;
    private LevelRightsDiscountAdapter discountAdapter;
    /**
     * Null until the first load succeeds; onClick's OK branch reads its list by selectedPosition.
     */
    private LevelRightsDiscountBean rightsBean;
    private Dialog dialog;
    private ViewHolder dialogHolder;

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before the activity is destroyed keeps its window from
        // outliving the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Binding must come first, because every later step dereferences the bound views.
        ButterKnife.bind(this);

        statusHelper = new LoadPageController(layoutContent);

        rvDiscount.setLayoutManager(new LinearLayoutManager(this));
        // The activity itself is handed to the adapter as a second argument; onClick's tv_button
        // case reads an int tag from the clicked view as the row position.
        discountAdapter = new LevelRightsDiscountAdapter(this, this);
        rvDiscount.setAdapter(discountAdapter);


        mPrivilegeExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PrivilegeExplainActivity.createIntent(v.getContext(), 0));
            }
        });
        // The dialog is built once here and reused for each confirmation.
        initDialog();

        loadRights();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_rights_discount;
    }

    private void loadRights() {
        // Guards against overlapping loads, for example a quick second tap on the error view's
        // retry while a request is still pending.
        if (loadingRights) {
            return;
        } else {
            loadingRights = true;
        }

        NetService.getInstance(this).getLevelRightsDiscount(App.getUserInfo().getUid(), new ResponseCallBack<LevelRightsDiscountBean>() {
            @Override
            public void onSuccess(int code, LevelRightsDiscountBean data) {
                loadingRights = false;
                statusHelper.hide();

                rightsBean = data;
                bindRightsData();
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                loadingRights = false;

                // The retry listener shows loading first, then calls loadRights again;
                // loadingRights was already reset above, so the retry is not dropped.
                statusHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statusHelper.showLoading();
                        loadRights();
                    }
                });
            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }

    private void bindRightsData() {
        // Glide is started only while active, and the avatar skips both memory and disk caches so
        // it is fetched afresh each time; the text lines below run either way.
        if (active) {
            Glide.with(this)
                    .load(App.getUserInfo().getAvatar())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(userIconImageView);
        }
        tvNickName.setText(App.getUserInfo().getUsernick());
        tvInfo.setText(rightsBean.getVip_info());

        // Replaces the adapter's items with this list, whose indices are the positions used by
        // onClick and exchangeRights.
        discountAdapter.setItems(rightsBean.getVip_one_list());
    }

    private void exchangeRights(String id, final int position) {
        // Only one exchange runs at a time; a second OK tap while a request is pending is dropped.
        if (exchanging) {
            return;
        } else {
            exchanging = true;
        }

        NetService.getInstance(this).openDiscount(id, App.getUserInfo().getUid(), new ResponseCallBack() {

            @Override
            public void onSuccess(int code, Object data) {
                exchanging = false;

                ToastHelper.showToast(LevelRightsDiscountActivity.this, "启用成功");
                // Sets the local item's status to 1 and refreshes only that row, without
                // reloading; position is the index captured when the dialog opened.
                rightsBean.getVip_one_list().get(position).setStatus(1);
                discountAdapter.notifyItemChanged(position);

                startActivity(new Intent(LevelRightsDiscountActivity.this, Recharge2Activity.class));
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                // On failure only the flag is reset, so no message is shown and the item keeps its
                // old status.
                exchanging = false;
            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }

    /**
     * Row index of the item whose button opened the dialog; it is set on tv_button and read on
     * tv_ok.
     */
    private int selectedPosition = 0;

    private void initDialog() {
        dialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background means only the inflated layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));

        View view = LayoutInflater.from(this).inflate(R.layout.layout_level_rights_disount_dialog, null, false);
        dialogHolder = new ViewHolder(view);

        dialogHolder.tvOk.setOnClickListener(this);
        dialogHolder.tvCancel.setOnClickListener(this);
        dialog.setContentView(view);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_button:
                // The tag must be an Integer, since the unboxing cast fails otherwise.
                selectedPosition = (int) v.getTag();
                dialog.show();
                break;
            case R.id.tv_ok:
                // For example, tapping row 2's button sets selectedPosition to 2, and OK then
                // sends that item's id with position 2.
                exchangeRights(rightsBean.getVip_one_list().get(selectedPosition).getId(), selectedPosition);
                // falls through to dismiss the dialog
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the dialog's four text views, bound against the inflated view rather than the
     * activity.
     */
    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_tip)
        TextView tvTip;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;
        @Bind(R.id.tv_ok)
        TextView tvOk;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
