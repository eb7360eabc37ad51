/*
 * Lets the user pick a background image, stored per user id, from a server list shown in a
 * three-column grid, with the current choice previewed above. initData binds the views, builds the
 * confirm dialog, loads the stored image and starts loadClothes. loadClothes fills the grid and
 * puts a default entry at index 0. Grid taps update selectedImage, selectedName and the preview,
 * and the toolbar's right action opens the confirm dialog. Its OK button saves a changed image to
 * AppPreferences and posts ClothesChangeEvent before finishing. The activity is the click listener
 * for grid cells and both dialog buttons, told apart by view id.
 */
package com.tortenex.gamecenter.view.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ChangeClothesBean;
import com.tortenex.gamecenter.bean.event.ClothesChangeEvent;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.user.adapter.ChangeClothesAdapter;

import org.greenrobot.eventbus.EventBus;

public class ChangeClothesActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.iv_clothes_show)
    ImageView ivClothesShow;
    private ChangeClothesBean clothesBean;
    private ChangeClothesAdapter adapter;
    private LoadPageController loadingLayout;
    /**
     * Keeps two clothes requests from overlapping; both callbacks reset it, so the error screen's
     * retry can call loadClothes again.
     */
    private boolean isLoading = false;
    @Bind(R.id.rv_clothes)
    RecyclerView rvClothes;
    private Dialog dialog;
    private ViewHolder dialogHolder;
    /**
     * An empty value means the default R.drawable.mine_bg; it is compared with the stored value to
     * detect a change.
     */
    private String selectedImage = "";
    private String selectedName = "";
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;

    public static Intent newIntent(Context context) {
        return new Intent(context, ChangeClothesActivity.class);
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
    }

    @Override
    protected void initData() {
        // Binding must come before initDialog and before any use of rvClothes or ivClothesShow
        // below.
        ButterKnife.bind(this);
        initDialog();
        rvClothes.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChangeClothesAdapter(this, this);
        rvClothes.setAdapter(adapter);
        selectedImage = AppPreferences.getInstance(this).getMineBackgroundImg(App.getUserInfo().getUid());
        // Glide loads run only while active is true; an empty stored image falls back to mine_bg.
        if (active) {
            Glide.with(this).load(TextUtils.isEmpty(selectedImage) ? R.drawable.mine_bg : selectedImage).asBitmap().into(ivClothesShow);
        }
        loadingLayout = new LoadPageController(layoutContent);
        // The loading state stays until the callback either hides it or switches to the error
        // view.
        loadingLayout.showLoading();
        loadClothes();


    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_clothes;
    }

    private void loadClothes() {
        if (isLoading) return;
        isLoading = true;
        NetService.getInstance(this).getChangeClothes(new ResponseCallBack<ChangeClothesBean>() {
            @Override
            public void onSuccess(int nextPage, ChangeClothesBean data) {
                isLoading = false;
                loadingLayout.hide();
                clothesBean = data;
                // The first cell stands for the default background
                clothesBean.getList().add(0, new ChangeClothesBean.ClothesBean());
                // After the insert, grid positions sit one past the server's indexes, and position
                // 0 is the default.
                adapter.setClothes(clothesBean.getList());
            }

            @Override
            public void onError(int nextPage, String message, Throwable e) {
                isLoading = false;
                ToastHelper.showToast(ChangeClothesActivity.this, message);
                loadingLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingLayout.showLoading();
                        loadClothes();
                    }
                });
            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clothes:
                // The cell's tag is read as an Integer position into clothesBean's list, so a tap
                // before the list loads has no bean to read.
                ChangeClothesBean.ClothesBean bean = clothesBean.getList().get((Integer) v.getTag());
                selectedImage = bean.getImg();
                selectedName = bean.getName();
                if (active) {
                    // Unlike the initial load, the preview after a grid pick is drawn with rounded
                    // corners.
                    Glide.with(this).load(TextUtils.isEmpty(selectedImage) ? R.drawable.mine_bg : selectedImage).asBitmap().transform(
                            new BitmapTransformation[]{new RoundedCornerTransformation(this)})
                            .into(ivClothesShow);
                }
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_ok:
                // Only a changed image is saved and announced; confirming the image already stored
                // just closes.
                if (!TextUtils.equals(selectedImage, AppPreferences.getInstance(this).getMineBackgroundImg(App.getUserInfo().getUid()))) {
                    AppPreferences.getInstance(this).setMineBackgroundImg(App.getUserInfo().getUid(), selectedImage);
                    EventBus.getDefault().post(new ClothesChangeEvent());
                }
                finish();
                break;

        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;
        @Bind(R.id.tv_ok)
        TextView tvOk;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // With no item picked and an image equal to the stored one, null being taken as empty,
        // there is nothing to confirm.
        if (TextUtils.isEmpty(selectedName) && TextUtils.equals(selectedImage == null ? "" : selectedImage,
                AppPreferences.getInstance(this).getMineBackgroundImg(App.getUserInfo().getUid()))) return;
        // The chosen name appears in red inside quotes; an empty name shows the default-image
        // label.
        dialogHolder.tvContent.setText(Html.fromHtml("确定将形象切换至" + "\"<font color='#FF5757'>" +
                (TextUtils.isEmpty(selectedName) ? "默认形象" : selectedName) + "</font>\""));
        dialog.show();
    }

    private void initDialog() {
        // Built once and reused for every confirmation; both buttons route to onClick, which tells
        // them apart by id.
        dialog = new Dialog(this, R.style.subscribe_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_change_clothes_dialog, null, false);
        dialogHolder = new ViewHolder(view);
        dialog.setContentView(view);
        dialogHolder.tvCancel.setOnClickListener(this);
        dialogHolder.tvOk.setOnClickListener(this);

    }

}
