/*
 * Shows the user's achievements as a three-column grid under a summary line. Tapping an item opens
 * one of two dialogs, depending on whether that achievement has been earned. initData binds views,
 * builds both dialogs, sets up the loading controller and adapter, then calls loadData. loadData
 * fetches an AchievementBean for the current user through NetService. On success it stores the
 * bean, and showAchievements feeds its list to the adapter. The bean's list is also what onClick
 * indexes by adapter position. A loading flag keeps only one request in flight at a time.
 */
package com.tortenex.gamecenter.view.achievement;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.AchievementBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.achievement.adapter.AchievementAdapter;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class AchievementActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.tv_achievement)
    TextView tvAchievement;
    @Bind(R.id.rv_achievement)
    RecyclerView rvAchievement;
    /**
     * Swaps layoutContent between the loading, error and content states.
     */
    private LoadPageController statusHelper;

    private AchievementAdapter adapter;

    /**
     * The earned and not-earned dialogs are each built once and reused. Their icon and text views
     * are cached so each tap only updates contents.
     */
    private Dialog achievementDialog;
    private ImageView achievedIcon;
    private TextView achievedDesc;

    private Dialog notAchievedDialog;
    private ImageView notAchievedIcon;
    private TextView notAchievedDesc;

    /**
     * Holds the latest successful response. onClick reads its list, so it must be set before any
     * item can be tapped.
     */
    private AchievementBean achievementBean;

    /**
     * Set when a request starts and cleared in both callbacks, so a retry tapped during a request
     * is ignored.
     */
    private boolean loading = false;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AchievementActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_achievement;
    }

    @Override
    protected void initDialogs() {
    }

    private void setupDialogs() {
        achievementDialog = new Dialog(this, R.style.GiftDialogStyle);
        achievementDialog.setContentView(R.layout.achievement_dialog_layout_get);
        achievedIcon = (ImageView) achievementDialog.findViewById(R.id.iv_icon_get);
        achievedDesc = (TextView) achievementDialog.findViewById(R.id.tv_desc_get);
        // A transparent window background leaves only the dialog layout's own drawing visible.
        achievementDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        notAchievedDialog = new Dialog(this, R.style.GiftDialogStyle);
        notAchievedDialog.setContentView(R.layout.achievement_dialog_layout_not_get);
        notAchievedIcon = (ImageView) notAchievedDialog.findViewById(R.id.iv_icon_not_get);
        notAchievedDesc = (TextView) notAchievedDialog.findViewById(R.id.tv_desc_not_get);
        notAchievedDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
    }

    @Override
    protected void onDestroy() {
        // Any dialog still showing is dismissed before the activity is destroyed.
        if (achievementDialog.isShowing()) {
            achievementDialog.dismiss();
        }
        if (notAchievedDialog.isShowing()) {
            notAchievedDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Binding comes first because LoadPageController and the RecyclerView setup below use the
        // bound views.
        ButterKnife.bind(this);
        setupDialogs();
        statusHelper = new LoadPageController(layoutContent);
        adapter = new AchievementAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvAchievement.setLayoutManager(manager);
        rvAchievement.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        if (loading) return;
        loading = true;
        statusHelper.showLoading();
        // The request runs for the uid of App's current user info.
        NetService.getInstance(this).getAchievement(App.getUserInfo().getUid(), new ResponseCallBack<AchievementBean>() {
            @Override
            public boolean isActive() {
                // Exposes the activity's inherited active flag to the callback.
                return AchievementActivity.this.active;
            }

            @Override
            public void onSuccess(int code, AchievementBean data) {
                loading = false;
                statusHelper.hide();
                achievementBean = data;
                showAchievements();
            }

            @Override
            public void onError(int code, final String msg, Throwable error) {
                loading = false;
                ToastHelper.showToast(AchievementActivity.this, msg);
                // An error code of 1 shows the error state with a tap-to-retry that calls loadData
                // again. Any other code only hides the loading state, with no retry. The toast is
                // shown in both cases.
                if (1 == code) {
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    statusHelper.hide();
                }
            }
        });
    }

    private void showAchievements() {
        // For example, getnum 5 and notgetnum 7 give a summary counting 5 earned and 7 pending.
        tvAchievement.setText("已经获得" + achievementBean.getGetnum() + "个成就，待获得" + achievementBean.getNotgetnum() + "个");
        adapter.setOnItemClickListener(this);
        adapter.setData(achievementBean.getAchievements());
    }

    private void showAchievementDialog(AchievementBean.AchievementsBean data) {
        ImageView icon;
        TextView desc;
        Dialog dialog;
        // Picks the earned or not-earned dialog with its matching icon and text view, so a single
        // code path fills whichever was chosen.
        if (data.getIsget()) {
            icon = achievedIcon;
            desc = achievedDesc;
            dialog = achievementDialog;
        } else {
            icon = notAchievedIcon;
            desc = notAchievedDesc;
            dialog = notAchievedDialog;
        }
        // The image load is skipped once the activity is no longer active. The description is
        // still set and the dialog still shown.
        if (active) {
            Glide.with(this)
                    .load(data.getImg())
                    .asBitmap()
                    .placeholder(R.drawable.default_icon)
                    .into(icon);
        }
        desc.setText(data.getDesc());
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.achievement_item_layout:
                // The adapter tags each item layout with its ItemHolder, which is how the tapped
                // view is mapped back to a row.
                if (v.getTag() instanceof AchievementAdapter.ItemHolder) {
                    AchievementAdapter.ItemHolder holder = (AchievementAdapter.ItemHolder) v.getTag();
                    // NO_POSITION means the holder is not currently tied to a row, so there is no
                    // item to show.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    // The adapter holds a copy of this same list, so adapter positions line up
                    // with indexes here.
                    showAchievementDialog(achievementBean.getAchievements().get(holder.getAdapterPosition()));
                }
                break;
        }
    }
}
