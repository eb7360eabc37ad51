/*
 * Shows the signed-in user's level, growth figures and a progress bar, lists level rights fetched
 * from the network, and routes taps to related screens. initData binds views, builds the shared
 * dialog and the loading-state controller, then calls loadData. A successful response stores the
 * rights and calls bindLevelInfo, which fills the header from app-wide user and level info and the
 * list from the response. LevelUpdateEvent and UserInfoChangedEvent both call loadData again, and
 * the requesting flag keeps at most one request in flight.
 */
package com.tortenex.gamecenter.view.level;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.LevelBean;
import com.tortenex.gamecenter.bean.LevelRightsBean;
import com.tortenex.gamecenter.bean.event.LevelUpdateEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.LevelProgress;
import com.tortenex.gamecenter.util.IndexedLookup;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;
import com.tortenex.gamecenter.view.level.adapter.LevelRightsAdapter;
import com.tortenex.gamecenter.view.web.WebBlueActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LevelActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.user_icon_image_view)
    RoundedImageView userIconImageView;
    @Bind(R.id.nick_name_text_view)
    TextView nickNameTextView;
    @Bind(R.id.iv_level)
    ImageView ivLevel;
    @Bind(R.id.next_integral_text_view)
    TextView nextIntegralTextView;
    @Bind(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @Bind(R.id.tv_kfen)
    TextView tvKfen;
    @Bind(R.id.lp_progress)
    LevelProgress lpProgress;
    @Bind(R.id.iv_task)
    ImageView ivTask;
    @Bind(R.id.iv_sign)
    ImageView ivSign;
    @Bind(R.id.iv_exchange)
    ImageView ivExchange;
    @Bind(R.id.iv_record)
    ImageView ivRecord;
    @Bind(R.id.rv_rights)
    RecyclerView rvRights;
    @Bind(R.id.tv_all_rights)
    TextView tvAllRights;
    @Bind(R.id.layout_content)
    NestedScrollView layoutContent;
    @Bind(R.id.layout_rights_empty)
    LinearLayout layoutRightsEmpty;

    /**
     * stateLayout switches layoutContent between loading, error and content states; rightsBean
     * holds the last successful response and stays null until the first one arrives, which
     * bindLevelInfo and onClick rely on.
     */
    private LoadPageController stateLayout;
    private LevelRightsAdapter adapter;
    private LevelRightsBean rightsBean;
    /**
     * Built once in initDialog and reused for every tip, with only the tip text changing.
     */
    private Dialog levelDialog;
    private ViewHolder dialogHolder;

    public static Intent createIntent(Context context) {
        return new Intent(context, LevelActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level;
    }

    /**
     * The EventBus registration made here is undone in onDestroy; both subscriber methods call
     * loadData.
     */
    @Override
    protected void initDialogs() {
        showElevation = false;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Views must be bound before layoutContent goes to LoadPageController and rvRights gets
        // its adapter. initDialog must also run before onDestroy, which reads levelDialog without
        // a null check.
        ButterKnife.bind(this);
        initDialog();
        stateLayout = new LoadPageController(layoutContent);
        rvRights.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LevelRightsAdapter(this);
        rvRights.setAdapter(adapter);
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (levelDialog.isShowing())
            levelDialog.dismiss();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Set while a getLevelRights call is pending; a reload requested during that time, for example
     * from both events arriving together, is dropped rather than queued. Both callbacks clear it.
     */
    private boolean requesting = false;

    private void loadData() {
        if (!requesting) {
            requesting = true;
            stateLayout.showLoading();
            NetService.getInstance(LevelActivity.this).getLevelRights(App.getUserInfo().getUid(), new ResponseCallBack<LevelRightsBean>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int tag, LevelRightsBean levelRightsBean) {
                    requesting = false;
                    stateLayout.hide();
                    rightsBean = levelRightsBean;
                    bindLevelInfo();
                }

                @Override
                public void onError(int tag, String errorMessage, Throwable e) {
                    requesting = false;
                    ToastHelper.showToast(LevelActivity.this, errorMessage);
                    // Only tag 1 replaces the content with an error page whose retry tap calls
                    // loadData again; any other tag just hides the loading state and keeps the
                    // previous content.
                    if (1 == tag) {
                        stateLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadData();
                            }
                        });
                    } else {
                        stateLayout.hide();
                    }
                }
            });
        }
    }

    /**
     * Header values come from App.getUserInfo and App.getLevelInfo, not from the response; only
     * the rights list comes from rightsBean, so it must be set first.
     */
    private void bindLevelInfo() {
        if (active) {
            // Glide loads run only while active. The avatar skips both the memory and disk caches,
            // so each call fetches it again instead of reusing a cached copy.
            Glide.with(this).load(App.getUserInfo().getAvatar()).asBitmap().skipMemoryCache(
                    true).diskCacheStrategy(
                    DiskCacheStrategy.NONE).into(
                    userIconImageView);
            Glide.with(this).load(IndexedLookup.getId(App.getLevelInfo().getLevel_id())).asBitmap().into(ivLevel);
        }
        nickNameTextView.setText(App.getUserInfo().getUsernick());
        LevelBean bean = App.getLevelInfo();
        nextIntegralTextView.setText(String.format("由%1$s升级至下一等级还需%2$s成长", IndexedLookup.getName(App.getLevelInfo().getLevel_id()), bean.getMy_next_remain()));
        tvGrowthValue.setText(bean.getGrowth_value());
        tvKfen.setText(bean.getK_fans());
        // Progress is the integer percent of the current step already earned: a next growth of 500
        // with 120 remaining gives 100 - 12000/500 = 76. A zero step would divide by zero, so it
        // shows full.
        if (bean.getNext_growth_value() != 0) {
            lpProgress.setProgress(100 - bean.getMy_next_remain() * 100 / bean.getNext_growth_value());
        } else {
            lpProgress.setProgress(100);
        }

        // The adapter takes the list even when it is null or empty; the empty-state layout is
        // shown in both of those cases.
        adapter.setItems(rightsBean.getRights());
        if (rightsBean.getRights() == null || rightsBean.getRights().size() == 0) {
            layoutRightsEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutRightsEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Switches on the clicked view's id for the six views wired by the binder; two branches only
     * show a fixed toast.
     */
    @OnClick({R.id.iv_task, R.id.iv_sign, R.id.iv_exchange, R.id.iv_record, R.id.tv_all_rights, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_task:
                startActivity(TaskActivity.createIntent(this));
                break;
            case R.id.iv_sign:
                ToastHelper.showToast(this, "敬请期待");
                break;
            case R.id.iv_exchange:
                startActivity(KStoreActivity.newIntent(this));
                break;
            case R.id.iv_record:
                startActivity(KfenRecordActivity.createIntent(this));
                break;
            case R.id.tv_all_rights:
                ToastHelper.showToast(this, "敬请期待");
                break;
            case R.id.tv_right:
                // Opens level.html under the api_base_url string resource in WebBlueActivity with
                // a fixed title.
                startActivity(WebBlueActivity.createIntent(this,
                        getString(R.string.api_base_url) + "level.html", "等级说明"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The tapped view's tag must hold an Integer position in the current rights list; unboxing
        // a missing tag or reading a stale position throws.
        int pos = (int) v.getTag();
        LevelRightsBean.RightsBean rightsBean = this.rightsBean.getRights().get(pos);
        // Only a view whose id is R.id.layout_content acts; taps from any other id are ignored
        // after the lookup.
        switch (v.getId()) {
            case R.id.layout_content:
                // Types 0 and 1 open their screens, 2 depends on isEffective, 3 shows a fixed
                // toast, and any other value does nothing.
                switch (rightsBean.getType()) {
                    case 0:
                        startActivity(VipShowActivity.newIntent(this));
                        break;
                    case 1:
                        startActivity(LevelRightsDiscountActivity.newIntent(this));
                        break;
                    case 2:
                        if (rightsBean.isEffective())
                            startActivity(PrivilegeApplyActivity.createIntent(this));
                        else {
                            dialogHolder.tvTip.setText("每月1日零点刷新透支额度，请耐心等待！");
                            levelDialog.show();
                        }
                        break;
                    case 3:
                        ToastHelper.showToast(this, "敬请期待");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The transparent window background leaves only the inflated layout visible; the layout is
     * inflated with no parent because setContentView attaches it, and OK only dismisses.
     */
    private void initDialog() {
        levelDialog = new Dialog(this, R.style.GiftDialogStyle);
        levelDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_level_dialog, null, false);
        dialogHolder = new ViewHolder(dialogView);
        dialogHolder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelDialog.dismiss();
            }
        });
        levelDialog.setContentView(dialogView);
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_tip)
        TextView tvTip;
        @Bind(R.id.tv_ok)
        TextView tvOk;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both events lead to a full reload, and requesting collapses overlapping ones into a single
     * request.
     */
    @Subscribe
    public void updateLevel(LevelUpdateEvent event) {
        loadData();
    }

    @Subscribe
    public void userInfoChange(UserInfoChangedEvent event) {
        loadData();
    }
}
