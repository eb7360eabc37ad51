/*
 * Shows the detail page of an H5 game: header, coupon info, download button and three tabbed
 * fragments, filled from one network request. initData reads the game id from the intent, sets up
 * the views and the pager, adds the fragments, then sends the request under a loading view. On
 * success the response fills gameInfo, the header views and gameBean, and sets appId; the download
 * button uses those to launch the game. On failure an error or empty view offers a retry, and a
 * LoginEvent posted on EventBus also reloads the page.
 */
package com.tortenex.gamecenter.view.h5game;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameHomeBean;
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.custom_view.GameDetailBar;
import com.tortenex.gamecenter.custom_view.detail.CustomCouponIcon;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.h5game.H5GameLauncher;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.detail.adapter.GameDetailAdapter;
import com.tortenex.gamecenter.view.detail.fragment.ActiveFragment;
import com.tortenex.gamecenter.view.detail.fragment.GameDetailFragment;
import com.tortenex.gamecenter.view.detail.fragment.GiftFragment;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5gameDetailActivity extends CommonActivity implements View.OnClickListener {

    /**
     * These fields are package-private because the generated ViewBinder assigns them directly;
     * they stay null until ButterKnife.bind runs in initViews.
     */
    @Bind(R.id.appbar) AppBarLayout mAppBarLayout;
    @Bind(R.id.iv_image_top) ImageView ivImageTop;
    @Bind(R.id.iv_icon) ImageView ivIcon;
    @Bind(R.id.tv_game_name) TextView tvGameName;
    @Bind(R.id.tv_game_category) TextView tvGameCategory;
    @Bind(R.id.tv_download_count) TextView tvDownloadCount;
    @Bind(R.id.tv_coupon_price) TextView tvCouponPrice;
    @Bind(R.id.custom_icon) CustomCouponIcon customIcon;
    @Bind(R.id.tv_instructions) TextView tvInstructions;
    @Bind(R.id.id_stickynavlayout_topview) LinearLayout idStickynavlayoutTopview;
    @Bind(R.id.tab_layout) TabLayout mTabLayout;
    @Bind(R.id.id_stickynavlayout_viewpager) ViewPager viewPager;
    @Bind(R.id.btn_download) Button btnDownload;
    @Bind(R.id.content_layout) View contentLayout;
    @Bind(R.id.tv_coupon_progress) TextView tvCouponProgress;
    @Bind(R.id.collapsingToolbar) CollapsingToolbarLayout mCollapsingToolbar;
    @Bind(R.id.toolbar) GameDetailBar mGameDetailBar;

    /**
     * The default is overwritten in initData by the "gameid" extra, and becomes null if that extra
     * is absent.
     */
    private String gameId = "mhxy";
    private boolean activeSelected = false;
    /**
     * Stays null until a successful response; onClick launches the game only when it is non-empty.
     */
    public String appId;

    private LoadPageController loadingHelper;
    private DownloadManager downloadManager;
    /**
     * Filled field by field in onSuccess; onClick reads its id and name when launching the game.
     */
    private GameBean gameBean = new GameBean();

    /**
     * 游戏详情
     */
    private GameDetailFragment detailFragment;
    /**
     * 游戏活动
     */
    private ActiveFragment activeFragment;
    /**
     * 游戏礼包
     */
    private GiftFragment giftFragment;

    /**
     * The same list is handed to the pager adapter, so the order in which fragments are added sets
     * the tab positions: 0 detail, 1 gift, 2 activity.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private GameDetailAdapter pagerAdapter;

    /**
     * Registration here is paired with the unregister in onDestroy; without the pair, LoginEvent
     * would never reach onEvent, or the bus would keep this activity after it is destroyed.
     */
    @Override
    protected void initDialogs() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_h5game_detail2);
    }

    @Override
    protected void onDestroy() {
        // Unregistering happens before super.onDestroy so no event is delivered while the activity
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // The order below matters: initViews binds the views and creates pagerAdapter, and only
        // then can initFragments call notifyDataSetChanged on it. The tab switch waits until the
        // fragments exist.
        downloadManager = DownloadManager.getInstance(this);
        gameId = getIntent().getStringExtra("gameid");
        activeSelected = getIntent().getBooleanExtra("isActiveSelected", false);

        initViews();
        initFragments();

        requestGameDetail();

        // Index 2 is activeFragment, the third fragment added in initFragments, so this opens the
        // activity tab directly.
        if (activeSelected) {
            viewPager.setCurrentItem(2);
        }
    }

    private void initViews() {
        ButterKnife.bind(this);

        mGameDetailBar.setGameDetailBarListener(new GameDetailBar.GameDetailBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onShareClick() {
                // Sharing needs an initialized App, otherwise the login screen opens. It also
                // needs gameInfo, so a tap before the first successful response does nothing.
                if (!App.isInitialized()) {
                    startActivity(LoginActivity.createIntent(H5gameDetailActivity.this));
                } else {
                    if (gameInfo != null) {
                        startActivity(ShareActivity.createIntent(H5gameDetailActivity.this, gameInfo.getShare_title(), gameInfo
                                .getShare_content(), gameInfo
                                .getShare_img(), gameInfo.getShare_url()));
                    }
                }
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new com.tortenex.gamecenter.custom_view.AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // Only the COLLAPSED state shows the collapsed bar; EXPANDED and every other state
                // show the expanded bar.
                if (state == AppBarState.EXPANDED) {
                    mGameDetailBar.showExpanded();
                } else if (state == AppBarState.COLLAPSED) {
                    mGameDetailBar.showCollapsed();
                } else {
                    mGameDetailBar.showExpanded();
                }
            }
        });

        btnDownload.setOnClickListener(this);
        customIcon.setOnClickListener(this);
        tvInstructions.setOnClickListener(this);

        pagerAdapter = new GameDetailAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 covers all three pages, so every fragment stays alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(viewPager);

        // The loading view covers contentLayout until requestGameDetail ends in onSuccess (hide)
        // or onError (error or empty view).
        loadingHelper = new LoadPageController(contentLayout);
        loadingHelper.showLoading();
    }

    /**
     * The null checks reuse existing fragment instances, and each one is created with the gameId
     * read in initData.
     */
    private void initFragments() {
        if (detailFragment == null) {
            detailFragment = GameDetailFragment.newInstance(gameId);
            detailFragment.setTitle("游戏详情");
        }
        if (giftFragment == null) {
            giftFragment = GiftFragment.newInstance(gameId);
            giftFragment.setTitle("礼包福利");
        }
        if (activeFragment == null) {
            activeFragment = ActiveFragment.newInstance(gameId);
            activeFragment.setTitle("游戏活动");
        }

        fragments.add(detailFragment);
        fragments.add(giftFragment);
        fragments.add(activeFragment);

        // Needed because the adapter was built with the list while it was still empty in
        // initViews.
        pagerAdapter.notifyDataSetChanged();
    }

    private GameHomeBean.GameInfoBean gameInfo;

    /**
     * Does nothing until a response has set gameInfo.
     */
    private void updateGameInfo() {
        if (gameInfo == null) {
            return;
        }

        if (active && active) {
            Glide.with(this).load(gameInfo.getIcon()).asBitmap().transform(new RoundedCornerTransformation(this))
                .placeholder(R.drawable.default_icon).into(ivIcon);
        }

        tvGameName.setText(gameInfo.getGame_name());
        // With category "RPG" and vendor "Acme" the label reads "RPG | Acme"; with an empty vendor
        // it is just "RPG".
        if (TextUtils.isEmpty(gameInfo.getVendor())) {
            tvGameCategory.setText(gameInfo.getCategory() + "");
        } else {
            tvGameCategory.setText(gameInfo.getCategory() + " | " + gameInfo.getVendor());
        }

        // A coupon price of 10 gives "领取10元首充券"; a remaining value of 35 shows "35%" and sets the
        // icon's progress to 35.
        tvCouponPrice.setText("领取" + gameInfo.getCoupon_price() + "元首充券");
        tvCouponProgress.setText(gameInfo.getCoupon_remained() + "%");
        customIcon.setProgress(gameInfo.getCoupon_remained());

        tvInstructions.setText(gameInfo.getInstructions());
        tvInstructions.setVisibility(TextUtils.isEmpty(gameInfo.getInstructions()) ? View.GONE : View.VISIBLE);

        tvDownloadCount.setText("热度：" + gameInfo.getDownload_count());

        if (active && gameInfo.getXuan_img() != null && !gameInfo.getXuan_img().equals("")) {
            Glide.with(this).load(gameInfo.getXuan_img()).into(ivImageTop);
        }

        // INVISIBLE rather than GONE hides the three coupon views while keeping their layout
        // space, so the header does not shift once the coupons run out.
        if (gameInfo.getCoupon_remained() == 0) {
            // 抢光了
            tvCouponPrice.setVisibility(View.INVISIBLE);
            customIcon.setVisibility(View.INVISIBLE);
            tvCouponProgress.setVisibility(View.INVISIBLE);
        } else {
            tvCouponPrice.setVisibility(View.VISIBLE);
            customIcon.setVisibility(View.VISIBLE);
            tvCouponProgress.setVisibility(View.VISIBLE);
        }

        // 分享按钮显隐
        mGameDetailBar.setShareShow(true);

        int gamefuwustyle;
        // Any parse failure, including a null or non-numeric value, falls back to 1.
        try {
            gamefuwustyle = Integer.parseInt(gameInfo.getGamefuwustyle());
        } catch (Exception e) {
            e.printStackTrace();
            gamefuwustyle = 1;
        }

        switch (gamefuwustyle) {
            default:
                break;
        }
    }

    /**
     * requesting drops overlapping calls; reported makes the show analytics fire only once per
     * activity instance, even across retries and login reloads.
     */
    private boolean requesting = false;
    private boolean reported = false;
    private void requestGameDetail() {
        // Both onSuccess and onError clear the flag, so a retry is possible only after the
        // previous request has finished.
        if (requesting) {
            return;
        }

        requesting = true;

        // The request carries the current user's uid, the game id and the app channel.
        NetService.getInstance(this).postGameHome(App.getUserInfo().getUid(), gameId, ChannelUtil.getChannel(this), new
            ResponseCallBack<GameHomeBean>() {
                @Override
                public boolean isActive() {
                    // Hands the activity's active flag to the callback.
                    return active;
                }

                @Override
                public void onSuccess(int state, GameHomeBean result) {
                    requesting = false;
                    loadingHelper.hide();

                    // gameInfo must be stored before updateGameInfo runs, because that method
                    // reads only this field.
                    gameInfo = result.getGame_info();

                    if (!reported) {
                        reported = true;
                        Analytics.trackH5GameDetailShow(H5gameDetailActivity.this, result.getGame_info()
                            .getGame_name(), gameId);
                    }

                    updateGameInfo();

                    gameBean.setGame_id(gameId);
                    gameBean.setGame_name(result.getGame_info().getGame_name());
                    gameBean.setCategory(result.getGame_info().getCategory());
                    gameBean.setDownload_url(result.getGame_info().getDownload_url());
                    gameBean.setIcon(result.getGame_info().getIcon());
                    gameBean.setGame_desc(result.getGame_info().getDesc());
                    gameBean.setSize(result.getGame_info().getSize());
                    gameBean.setGame_pkg(result.getGame_info().getGame_pkg());
                    // The download progress comes from the DownloadManager entry for this game id.
                    gameBean.setProgress(downloadManager.getItem(gameId).getPercentage());
                    gameBean.setLogin_sta(result.getGame_info().getLogin_sta());

                    appId = result.getGame_info().getAppid();

                    // With no download URL the button reads "敬请期待", stops taking clicks and turns
                    // grey; otherwise it keeps its layout defaults.
                    if (TextUtils.isEmpty(result.getGame_info().getDownload_url())) {
                        btnDownload.setText("敬请期待");
                        btnDownload.setClickable(false);
                        btnDownload.setBackgroundResource(R.drawable.rectangle_button_grey_solid);
                    }
                }

                @Override
                public void onError(int state, String msg, Throwable e) {
                    ToastHelper.showToast(H5gameDetailActivity.this, msg);
                    requesting = false;
                    // State 1 shows the error view; any other state shows the empty view. Both
                    // retry by showing the loading view again and repeating the request.
                    if (1 == state) {
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                requestGameDetail();
                            }
                        });
                    } else {
                        loadingHelper.showEmptyWithWish(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                requestGameDetail();
                            }
                        });
                    }
                }
            });
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity against the bound fields; the game is launched with
        // the response's appId plus the id and name stored in gameBean.
        if (v == btnDownload) { // 下载按钮点击
            if (!TextUtils.isEmpty(appId)) {
                H5GameLauncher.launchGame(this, appId, gameBean.getGame_id(), gameBean
                        .getGame_name());
            }
        } else if (v == customIcon) { // 领代金券
            // Opens the coupon page in a web screen, using the URL from the loaded gameInfo.
            startActivity(WebActivity.createIntent(this, gameInfo.getCoupon_url(), "代金券"));
        } else if (v == tvInstructions) { // 游戏简介点击

        }
    }

    /**
     * Runs on the main thread because it touches the loading view. After a login it reloads the
     * detail, unless a request is still in flight, in which case the requesting guard drops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        loadingHelper.showLoading();
        requestGameDetail();
    }
}
