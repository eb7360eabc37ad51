/*
 * Shows one game's detail screen: a collapsing header with icon, coupon state, service times and
 * an action button, over a tab pager of game fragments. The game id and two flags come from the
 * launching Intent, and are read again in onNewIntent. loadGameDetail posts a game-home request
 * and, on success, stores gameInfo. It then builds the tabs on the first load or rebuilds them
 * later, binds the header and fills the shared gameBean for the download button. Clicks and
 * user-info events use that loaded state, and some of them reload the page through loadGameDetail.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameHomeBean;
import com.tortenex.gamecenter.bean.ReservationResultBean;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.AppBarOffsetListener;
import com.tortenex.gamecenter.custom_view.GameDetailBar;
import com.tortenex.gamecenter.custom_view.detail.CustomCouponIcon;
import com.tortenex.gamecenter.custom_view.download.ProgressDownloadButton;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.base.LazyUpdater;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.view.detail.adapter.GameDetail2Adapter;
import com.tortenex.gamecenter.view.detail.fragment.ActiveFragment;
import com.tortenex.gamecenter.view.detail.fragment.BenefitsFragment;
import com.tortenex.gamecenter.view.detail.fragment.GameDetailFragment;
import com.tortenex.gamecenter.view.detail.fragment.WelfareFragment;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.rebate.RebateActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribeDialog;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameDetail2Activity extends CommonActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    GameDetailBar mGameDetailBar;
    @Bind(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.collapsingToolbar)
    CollapsingToolbarLayout mCollapsingToolbar;

    @Bind(R.id.btn_download)
    ProgressDownloadButton btnDownload;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.custom_icon)
    CustomCouponIcon customIcon;
    @Bind(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @Bind(R.id.tv_coupon_progress)
    TextView tvCouponProgress;
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_game_category)
    TextView tvGameCategory;
    @Bind(R.id.tv_instructions)
    TextView tvInstructions;
    @Bind(R.id.tv_download_count)
    TextView tvDownloadCount;
    @Bind(R.id.iv_image_top)
    ImageView ivImageTop;
    @Bind(R.id.id_stickynavlayout_topview)
    LinearLayout idStickynavlayoutTopview;
    @Bind(R.id.tv_btn)
    TextView tvBtn;
    @Bind(R.id.service_layout)
    RelativeLayout mServiceLayout;
    @Bind(R.id.line)
    View mLine;
    @Bind(R.id.more_service)
    TextView mMoreService;
    @Bind(R.id.service1_layout)
    View mService1Layout;
    @Bind(R.id.service1_name)
    TextView mService1Name;
    @Bind(R.id.service1_time)
    TextView mService1Time;
    @Bind(R.id.service2_layout)
    View mService2Layout;
    @Bind(R.id.service2_name)
    TextView mService2Name;
    @Bind(R.id.service2_time)
    TextView mService2Time;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @Bind(R.id.apply_rebate)
    TextView mApplyRebate;
    @Bind(R.id.content_layout)
    View contentLayout;

    private DownloadManager downloadManager;

    private LoadPageController stateLayout;
    private String gameId = "";
    private boolean activeSelected = false;
    private GameHomeBean.GameInfoBean gameInfo;
    private GameBean gameBean = new GameBean();
    private List<Fragment> fragments = new ArrayList<>();
    private GameDetailFragment detailFragment;
    private WelfareFragment welfareFragment;
    private ActiveFragment activeFragment;
    private BenefitsFragment benefitsFragment;

    private GameDetail2Adapter adapter;

    private boolean reserving = false;
    private boolean loadingDetail = false;
    private boolean openSubscribeDialog;
    private SubscribeDialog subscribeDialog;
    private String[] tabTitles = new String[]{"游戏福利", "游戏详情", "福利专区", "游戏活动"};
    private boolean shareInfoReported = false;

    /**
     * Sets only the game id extra; the isActiveSelected and isOpenSubscribeDialog extras are not
     * set here, so both read as false in initData and onNewIntent.
     */
    public static Intent newIntent(Context context, String gameId) {
        return new Intent(context, GameDetail2Activity.class).putExtra("gameid", gameId);
    }

    @Override
    protected void initDialogs() {
        // Registers for EventBus so onUserInfoChange can receive UserInfoChangedEvent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_game_detail3);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces the id and flags from the new Intent. detailFragment already exists by then if
        // a load succeeded, so onSuccess goes through refreshTabs instead of appending the
        // fragments again. shareInfoReported is not reset, so the show event is still tracked once
        // per activity instance.
        gameId = intent.getStringExtra("gameid");
        activeSelected = intent.getBooleanExtra("isActiveSelected", false);
        openSubscribeDialog = intent.getBooleanExtra("isOpenSubscribeDialog", false);
        stateLayout.showLoading();
        loadGameDetail();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initDialogs.
        EventBus.getDefault().unregister(this);

        // A subscribe dialog still showing when the activity is destroyed would leak its window,
        // so it is dismissed first.
        if (subscribeDialog != null && subscribeDialog.isShowing()) {
            subscribeDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the download button when returning, because download state can change while
        // the screen is away.
        btnDownload.refresh();
        // Lets the lazy updater run a pending reload that a user-info change left behind while
        // this screen could not update.
        userStateListener.refreshIfStale(true);
    }

    /**
     * Defers reloads caused by user-info changes. canUpdate reports the inherited active flag, and
     * update reloads the detail and then marks itself up to date with setUpToDate(true).
     */
    private LazyUpdater userStateListener = new LazyUpdater() {
        @Override
        public boolean canUpdate() {
            // Whether an update runs now or waits is decided inside LazyUpdater from this value.
            return active;
        }

        @Override
        public void update() {
            stateLayout.showLoading();
            loadGameDetail();
            setUpToDate(true);
        }
    };


    @Override
    protected void initData() {
        // initViews must run before loadGameDetail, because the request callbacks use stateLayout,
        // the adapter and the bound views.
        downloadManager = DownloadManager.getInstance(this);
        gameId = getIntent().getStringExtra("gameid");
        activeSelected = getIntent().getBooleanExtra("isActiveSelected", false);
        openSubscribeDialog = getIntent().getBooleanExtra("isOpenSubscribeDialog", false);

        initViews();
        loadGameDetail();

        // This selects index 2 before any fragment exists. onSuccess selects the activity tab
        // again, by its real index, once the tabs are built.
        if (activeSelected) {
            viewPager.setCurrentItem(2);
        }
    }

    private void initViews() {
        // Binds every @Bind field; the listeners set below need these views.
        ButterKnife.bind(this);

        mGameDetailBar.setGameDetailBarListener(new GameDetailBar.GameDetailBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onShareClick() {
                // Sharing needs an initialized user, so a missing one is sent to login. Before the
                // first successful load gameInfo is null and the tap does nothing.
                if (!App.isInitialized()) {
                    startActivity(LoginActivity.createIntent(GameDetail2Activity.this));
                } else {
                    if (gameInfo != null) {
                        startActivity(ShareActivity.createIntent(GameDetail2Activity.this, gameInfo.getShare_title(),
                                gameInfo.getShare_content(), gameInfo.getShare_img(), gameInfo.getShare_url()));
                    }
                }
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // Only the fully COLLAPSED state shows the collapsed bar; EXPANDED and every
                // intermediate state show the expanded bar.
                if (state == AppBarState.EXPANDED) {
                    mGameDetailBar.showExpanded();
                } else if (state == AppBarState.COLLAPSED) {
                    mGameDetailBar.showCollapsed();
                } else {
                    mGameDetailBar.showExpanded();
                }
            }
        });

        customIcon.setOnClickListener(this);
        tvBtn.setOnClickListener(this);
        tvInstructions.setOnClickListener(this);

        adapter = new GameDetail2Adapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The pager holds at most four pages, so a limit of 4 keeps every tab's fragment alive
        // while the user swipes.
        viewPager.setOffscreenPageLimit(4);

        mTabLayout.setupWithViewPager(viewPager);

        // Shows a loading state over the content until loadGameDetail's callback hides it or swaps
        // it for an error.
        stateLayout = new LoadPageController(contentLayout);
        stateLayout.showLoading();

        mApplyRebate.setOnClickListener(this);
        mMoreService.setOnClickListener(this);
    }

    /**
     * Used on reloads once the fragments exist. It passes the current game id and gameInfo into
     * each fragment and adds or removes the benefits tab to match bigArea. It then rebuilds the
     * tab strip. gameInfo must already be set.
     */
    private void refreshTabs(int bigArea) {
        detailFragment.setGameId(gameId);
        welfareFragment.updateData(gameInfo.getApp_id(), gameId, gameInfo.isHas_gift(), gameInfo.getGift_content(),
                gameInfo.isCan_recycle(), gameInfo.getRecycle_discount(), gameInfo.isHas_first_charge(), gameInfo.getFirst_charge_discount());
        activeFragment.setGameId(gameId);

        // The benefits fragment is created lazily the first time a game with big area 3 loads.
        // Afterwards it is reused and given the new game id.
        if (bigArea == 3 && benefitsFragment == null) {
            benefitsFragment = BenefitsFragment.newInstance(gameId);
            benefitsFragment.setTitle(tabTitles[0]);
        } else if (bigArea == 3 && benefitsFragment != null) {
            benefitsFragment.setGameId(gameId);
        }

        // Benefits always goes first. With bigArea 3 the order is [benefits, detail, welfare,
        // active]; otherwise it is [detail, welfare, active]. contains prevents a second insert
        // when two big-area-3 loads come in a row.
        if (bigArea == 3 && !fragments.contains(benefitsFragment)) {
            fragments.add(0, benefitsFragment);
        } else if (bigArea != 3 && fragments.contains(benefitsFragment)) {
            fragments.remove(benefitsFragment);
        }

        adapter.notifyDataSetChanged();
        // Old selection listeners are cleared so the listener added below is not stacked again on
        // each reload. setupWithViewPager then rebuilds the tabs from the adapter, so custom views
        // and titles must be applied afresh.
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.setupWithViewPager(viewPager);

        // Indexes fragments by tab position and casts each one to BaseTitleFragment. This relies
        // on there being no more tabs than fragments, and on every fragment in the list extending
        // BaseTitleFragment.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            BaseTitleFragment f = (BaseTitleFragment) fragments.get(i);
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_layout);

            // The title is chosen by fragment identity rather than position, because benefits may
            // or may not shift the others. Anything that is not benefits, detail or welfare gets
            // tabTitles[3].
            String title = f == benefitsFragment ? tabTitles[0] :
                    f == detailFragment ? tabTitles[1] :
                            f == welfareFragment ? tabTitles[2] : tabTitles[3];
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setText(title);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view's title is marked selected so its layout can style the current
                // tab.
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tv_tab_title).setSelected(true);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tv_tab_title).setSelected(false);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Returns to the first tab after a rebuild. onSuccess may then move to the activity tab
        // when activeSelected is set.
        viewPager.setCurrentItem(0);
    }

    /**
     * Runs only on the first successful load, when detailFragment is still null. It creates the
     * fixed fragments with the current gameInfo values and appends them in tab order. Unlike
     * refreshTabs, it neither clears fragments nor calls setupWithViewPager again, so it relies on
     * the list being empty on entry.
     */
    private void initFragments(int bigArea) {
        if (detailFragment == null) {
            detailFragment = GameDetailFragment.newInstance(gameId);
            detailFragment.setTitle(tabTitles[1]);
        }

        if (welfareFragment == null) {
            // The welfare tab is built from gift, recycle and first-charge fields of gameInfo, so
            // gameInfo must be non-null here.
            welfareFragment = WelfareFragment.newInstance(gameInfo.getApp_id(), gameId, gameInfo.isHas_gift(), gameInfo.getGift_content(),
                    gameInfo.isCan_recycle(), gameInfo.getRecycle_discount(), gameInfo.isHas_first_charge(), gameInfo.getFirst_charge_discount());
            welfareFragment.setTitle(tabTitles[2]);
        }

        if (activeFragment == null) {
            activeFragment = ActiveFragment.newInstance(gameId);
            activeFragment.setTitle(tabTitles[3]);
        }

        if (bigArea == 3 && benefitsFragment == null) {
            benefitsFragment = BenefitsFragment.newInstance(gameId);
            benefitsFragment.setTitle(tabTitles[0]);
        }

        // Benefits is appended before the others, giving it index 0, the same position that
        // refreshTabs gives it.
        if (bigArea == 3) {
            fragments.add(benefitsFragment);
        }

        fragments.add(detailFragment);
        fragments.add(welfareFragment);
        fragments.add(activeFragment);

        // The adapter is notified so the pager and the TabLayout attached in initViews pick up the
        // new pages before the loop below gives each tab its custom view.
        adapter.notifyDataSetChanged();

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            Fragment f = fragments.get(i);
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_layout);

            String title = f == benefitsFragment ? tabTitles[0] :
                    f == detailFragment ? tabTitles[1] :
                            f == welfareFragment ? tabTitles[2] : tabTitles[3];
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setText(title);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tv_tab_title).setSelected(true);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tv_tab_title).setSelected(false);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fills the header from gameInfo and does nothing until the first load sets it. Image loads
     * run only while the inherited active flag is true; text fields are always updated.
     */
    private void bindGameInfo() {
        if (gameInfo == null) {
            return;
        }

        if (active) {
            Glide.with(this)
                    .load(gameInfo.getIcon())
                    .asBitmap()
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation(this)})
                    .placeholder(R.drawable.default_icon)
                    .into(ivIcon);
        }
        tvGameName.setText(gameInfo.getGame_name());

        // With no vendor only the category is shown; string concatenation turns it into text.
        // Otherwise the category and vendor are joined with " | ".
        if (TextUtils.isEmpty(gameInfo.getVendor())) {
            tvGameCategory.setText("" + gameInfo.getCategory());
        } else {
            tvGameCategory.setText(gameInfo.getCategory() + " | " + gameInfo.getVendor());
        }

        tvInstructions.setText(gameInfo.getInstructions());
        // The instructions row is hidden when empty, which also removes its click target.
        tvInstructions.setVisibility(TextUtils.isEmpty(gameInfo.getInstructions()) ? View.GONE : View.VISIBLE);
        tvDownloadCount.setText("热度：" + gameInfo.getDownload_count());

        if (active) {
            // A null or empty banner URL skips the load, leaving whatever ivImageTop already
            // shows.
            if (gameInfo.getXuan_img() != null
                    && !gameInfo.getXuan_img().equals("")) {
                Glide.with(this)
                        .load(gameInfo.getXuan_img())
                        .into(ivImageTop);
            }
        }

        // The coupon state drives both the header text and customIcon's state. onClick reads that
        // state back to decide what a tap on the icon does. States outside 0 to 3 leave the
        // previous text and visibility in place.
        switch (gameInfo.getState()) {
            case 0:
                tvCouponPrice.setText("领取" + gameInfo.getCoupon_price() + "元首充券");
                tvCouponProgress.setText(gameInfo.getCoupon_remained() + "%");
                customIcon.setState(0);
                customIcon.setProgress(gameInfo.getCoupon_remained());

                // In state 0 a remaining value of 0 hides the price, icon and progress but keeps
                // them in layout (INVISIBLE). For example, coupon_remained 0 hides all three,
                // while 35 shows them with the text "35%".
                if (gameInfo.getCoupon_remained() == 0) {
                    tvCouponPrice.setVisibility(View.INVISIBLE);
                    customIcon.setVisibility(View.INVISIBLE);
                    tvCouponProgress.setVisibility(View.INVISIBLE);
                } else {
                    tvCouponPrice.setVisibility(View.VISIBLE);
                    customIcon.setVisibility(View.VISIBLE);
                    tvCouponProgress.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // State 1 shows the reservation amount and hides the progress percentage.
                tvCouponPrice.setText("预约送" + gameInfo.getReservation() + "元代金券");
                customIcon.setState(1);
                customIcon.setProgress(gameInfo.getCoupon_remained());

                tvCouponPrice.setVisibility(View.VISIBLE);
                customIcon.setVisibility(View.VISIBLE);
                tvCouponProgress.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvCouponPrice.setText("领取" + gameInfo.getReservation() + "元首充券");
                customIcon.setState(2);
                customIcon.setProgress(gameInfo.getCoupon_remained());

                tvCouponPrice.setVisibility(View.VISIBLE);
                customIcon.setVisibility(View.VISIBLE);
                tvCouponProgress.setVisibility(View.VISIBLE);
                tvCouponProgress.setText(gameInfo.getCoupon_remained() + "%");
                break;
            case 3:
                tvCouponPrice.setText("领取" + gameInfo.getReservation() + "元首充券");
                customIcon.setState(3);
                customIcon.setProgress(gameInfo.getCoupon_remained());

                tvCouponPrice.setVisibility(View.VISIBLE);
                customIcon.setVisibility(View.VISIBLE);
                tvCouponProgress.setVisibility(View.VISIBLE);
                tvCouponProgress.setText(gameInfo.getCoupon_remained() + "%");
                break;
        }

        mGameDetailBar.setShareShow(true);

        // Defaults to 1 so that a missing or non-numeric service style falls back to the recharge
        // label. For example, a null or "abc" value throws, the trace is printed, and the value
        // stays 1.
        int gamefuwustyle = 1;

        try {
            gamefuwustyle = Integer.parseInt(gameInfo.getGamefuwustyle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label set here is also the click contract: onClick compares tvBtn's text against
        // these same string resources. Styles 1 and the default open recharge, styles 2 and 4 open
        // the coupon list, and styles 0 and 3 match neither, so tapping does nothing.
        switch (gamefuwustyle) {
            case 0:
                tvBtn.setText(R.string.text_game_detail_unable);
                tvBtn.setTextColor(Color.parseColor("#999999"));
                tvBtn.setBackgroundResource(R.drawable.grey_stroke_round_bg);
                break;
            case 1:
                tvBtn.setText(R.string.text_recharge);
                break;
            case 2:
                tvBtn.setText(R.string.text_game_detail_coupon);
                break;
            case 3:
                tvBtn.setText(R.string.text_game_detail_upcoming);
                tvBtn.setTextColor(Color.parseColor("#999999"));
                tvBtn.setBackgroundResource(R.drawable.grey_stroke_round_bg);
                break;
            case 4:
                tvBtn.setText(R.string.text_game_detail_coupon_pre);
                break;
            default:
                tvBtn.setText(R.string.text_recharge);// 默认是充值
                break;
        }

        // Big area 3 swaps the action button for the rebate entry, matching the extra benefits tab
        // that initFragments and refreshTabs add for the same value.
        if (gameInfo.getBig_area() == 3) {
            tvBtn.setVisibility(View.GONE);
            mApplyRebate.setVisibility(View.VISIBLE);
        } else {
            tvBtn.setVisibility(View.VISIBLE);
            mApplyRebate.setVisibility(View.GONE);
        }
    }

    /**
     * While a request is in flight, further calls return at once, so repeated taps on retry,
     * subscribe callbacks and user-info reloads collapse into one request. Both onSuccess and
     * onError clear the flag.
     */
    private void loadGameDetail() {
        if (loadingDetail) {
            return;
        }

        loadingDetail = true;
        NetService.getInstance(this)
                .postGameHome(App.getUserInfo().getUid(), gameId, ChannelUtil.getChannel(this),
                        new ResponseCallBack<GameHomeBean>() {

                            @Override
                            public boolean isActive() {
                                // Hands the callback the inherited active flag.
                                return active;
                            }

                            @Override
                            public void onSuccess(int code, GameHomeBean bean) {
                                loadingDetail = false;
                                stateLayout.hide();

                                gameInfo = bean.getGame_info();

                                // The detail-show analytics event is sent once per activity
                                // instance, even across reloads and onNewIntent.
                                if (!shareInfoReported) {
                                    shareInfoReported = true;
                                    Analytics.trackGameDetailShow(GameDetail2Activity.this,
                                            bean.getGame_info().getGame_name(), gameId);
                                }

                                // A null detailFragment marks the first successful load, which
                                // builds the tabs; later loads only refresh them. This must run
                                // before bindGameInfo and the tab selection below, which rely on
                                // the fragments list.
                                if (detailFragment == null) {
                                    initFragments(bean.getGame_info().getBig_area());
                                } else {
                                    refreshTabs(bean.getGame_info().getBig_area());
                                }

                                if (activeSelected) {
                                    // The activity tab's index depends on big area: it is 3 when
                                    // benefits is present and 2 otherwise.
                                    viewPager.setCurrentItem(fragments.indexOf(activeFragment));
                                }

                                // bindGameInfo sets customIcon's state, so it must run before the
                                // performClick below reads that state.
                                bindGameInfo();
                                updateServices(bean.getServices());

                                // The same GameBean instance is filled again on each load and then
                                // handed to the download button. The rebate click also reads its
                                // app id and name.
                                gameBean.setApp_id(bean.getGame_info().getAppid());
                                gameBean.setGame_id(gameId);
                                gameBean.setGame_name(bean.getGame_info().getGame_name());
                                gameBean.setCategory(bean.getGame_info().getCategory());
                                gameBean.setDownload_url(bean.getGame_info().getDownload_url());
                                gameBean.setIcon(bean.getGame_info().getIcon());
                                gameBean.setGame_desc(bean.getGame_info().getDesc());
                                gameBean.setSize(bean.getGame_info().getSize());
                                gameBean.setGame_pkg(bean.getGame_info().getGame_pkg());
                                // Progress comes from the download manager's entry for this game
                                // id, so the button can show a download that is already under way.
                                gameBean.setProgress(downloadManager.getItem(gameId).getPercentage());
                                gameBean.setLogin_sta(bean.getGame_info().getLogin_sta());

                                Analytics.withPageInfo(gameBean, "游戏详情", "", 0);

                                btnDownload.setGameBean(gameBean);

                                // When the caller asked for the subscribe dialog and the user is
                                // initialized, the icon is clicked in code. This runs the same
                                // branch as a manual tap, for whatever coupon state was just
                                // bound.
                                if (openSubscribeDialog && App.isInitialized()) {
                                    customIcon.performClick();
                                }
                            }

                            @Override
                            public void onError(int code, String message, Throwable e) {
                                // The toast is shown first. Then the guard is cleared so that the
                                // retry button, or any other caller, can start a new request.
                                ToastHelper.showToast(GameDetail2Activity.this, message);
                                loadingDetail = false;

                                // Both branches show the same error view, whose retry button
                                // brings back loading and calls loadGameDetail again.
                                if (1 == code) {
                                    stateLayout.showError(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            stateLayout.showLoading();
                                            loadGameDetail();
                                        }
                                    });
                                } else {
                                    stateLayout.showError(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            stateLayout.showLoading();
                                            loadGameDetail();
                                        }
                                    });
                                }
                            }
                        });
    }

    /**
     * The two-slot service preview is shown only when there are at least two services; null, empty
     * or single-entry lists hide the whole section. For example, a list of five shows only the
     * first two, and a list of one shows nothing.
     */
    private void updateServices(List<GameHomeBean.Services> services) {
        if (services != null && services.size() >= 2) {
            mServiceLayout.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mMoreService.setVisibility(View.VISIBLE);

            mService1Name.setText(services.get(0).getService_name());
            mService1Time.setText(services.get(0).getTime());
            // New and old services get different backgrounds.
            if (services.get(0).is_new()) {
                mService1Layout.setBackgroundResource(R.drawable.bg_service_new);
            } else {
                mService1Layout.setBackgroundResource(R.drawable.bg_service_old);
            }

            mService2Name.setText(services.get(1).getService_name());
            mService2Time.setText(services.get(1).getTime());
            if (services.get(1).is_new()) {
                mService2Layout.setBackgroundResource(R.drawable.bg_service_new);
            } else {
                mService2Layout.setBackgroundResource(R.drawable.bg_service_old);
            }
        } else {
            mServiceLayout.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            mMoreService.setVisibility(View.GONE);
        }
    }


    /**
     * Reached from the coupon icon in state 2, after gameInfo is loaded. The reserving flag drops
     * taps made while a request is pending. Both outcomes clear the flag.
     */
    private void reserveCoupon() {
        if (reserving) {
            return;
        }
        reserving = true;
        NetService.getInstance(GameDetail2Activity.this)
                .getReservation(App.getUserInfo().getUid(), gameInfo.getApp_id(),
                        new ResponseCallBack<ReservationResultBean>() {
                            @Override
                            public void onSuccess(int code, ReservationResultBean bean) {
                                reserving = false;
                                // The receive screen is opened on every reply; it gets the
                                // server's success flag, so a failed reservation is shown there
                                // rather than as an error here.
                                startActivity(
                                        ReceiveCouponActivity.newIntent(GameDetail2Activity.this,
                                                bean.isSuccess(),
                                                gameInfo.getGame_name(),
                                                bean.getReservation() + "元代金券"));
                            }

                            @Override
                            public void onError(int code, String message, Throwable e) {
                                reserving = false;
                                ToastHelper.showToast(GameDetail2Activity.this, message);
                            }

                            @Override
                            public boolean isActive() {
                                return active;
                            }
                        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches the header clicks. Most branches use gameInfo or gameBean, which hold values
        // only after a successful load.
        switch (v.getId()) {
            case R.id.tv_btn:
                // The action is chosen by comparing the button's current text with string
                // resources, so any change to the labels in bindGameInfo must keep them matching.
                if (TextUtils.equals(getString(R.string.text_recharge), tvBtn.getText())) {
                    // 充值
                    startActivity(new Intent(this, Recharge2Activity.class));
                } else {
                    if (TextUtils.equals(getString(R.string.text_game_detail_coupon), tvBtn.getText())
                            || TextUtils.equals(getString(R.string.text_game_detail_coupon_pre), tvBtn.getText())) {
                        // 领取礼券
                        startActivity(CouponListActivity.newIntent(this, gameId));
                    }
                }
                break;
            case R.id.custom_icon:
                // The coupon icon needs an initialized user; otherwise the login prompt is shown
                // and no action runs.
                if (!App.isInitialized()) {
                    new LoginHelper().promptLogin(this);
                } else {
                    // Branches on the state that bindGameInfo gave the icon. State 0 opens the
                    // coupon web page, 1 opens the subscribe dialog, 2 reserves a coupon, and 3
                    // opens the task screen; any other state does nothing.
                    switch (customIcon.getState()) {
                        case 0:
                            startActivity(
                                    WebActivity.createIntent(
                                            this, gameInfo.getCoupon_url(), "代金券"));
                            break;
                        case 1:
                            // The dialog is kept in a field so onDestroy can dismiss it. A
                            // successful subscription reloads the page so the new coupon state is
                            // shown.
                            subscribeDialog = new SubscribeDialog(this, new SubscribeDialog.SubscribeListener() {
                                @Override
                                public void onSubscribed() {
                                    stateLayout.showLoading();
                                    loadGameDetail();
                                }
                            }, gameInfo.getApp_id());
                            subscribeDialog.show();
                            break;
                        case 2:
                            reserveCoupon();
                            break;
                        case 3:
                            startActivity(TaskActivity.getStartIntent(this,
                                    gameInfo.getApp_id(), gameId,
                                    gameInfo.getGame_name(), gameInfo.getGame_pkg()));
                            break;
                        default:
                            break;
                    }
                }

                break;
            case R.id.apply_rebate:
                // The rebate screen uses the app id and name copied into gameBean during the last
                // successful load.
                if (App.isInitialized()) {
                    startActivity(RebateActivity.createIntent(this, gameBean.getApp_id(),
                            gameBean.getGame_name()));
                } else {
                    new LoginHelper().promptLogin(this);
                }
                break;
            case R.id.more_service:
                startActivity(ServiceDetailActivity.getStartIntent(this, gameId));
                break;
        }
    }

    /**
     * Runs on the main thread because a resulting update touches views. The reload goes through
     * the lazy updater, not loadGameDetail directly, so canUpdate and the refreshIfStale call in
     * onResume govern when it happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        userStateListener.tryUpdate();
    }
}
