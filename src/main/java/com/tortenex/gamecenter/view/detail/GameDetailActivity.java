/*
 * Shows one game's detail page: a collapsing header with icon, name, vendor, discount, tips,
 * privileges and notice, QQ-group and open-service rows, plus a download or H5 play button and
 * four tabbed fragments below. initData or onNewIntent reads the game id from the Intent and calls
 * loadGameDetail. On success, its callback stores the response in gameInfo and then runs
 * updateGameView and setupTabs, both of which read gameInfo. A parallel request fills benefits,
 * which the rebate privilege dialog needs later. Privilege clicks go through PrivilegeDialog or
 * straight to onPrivilegeConfirmed, and user-info events and onResume reload the detail through
 * the pageCallback lazy updater.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.BenefitsBean;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GamePrivilegeBean;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.NewGameHomeBean;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.helper.QqGroupJoiner;
import com.tortenex.gamecenter.custom_view.AppBarOffsetListener;
import com.tortenex.gamecenter.custom_view.GameDetailBar;
import com.tortenex.gamecenter.custom_view.MarqueeView;
import com.tortenex.gamecenter.custom_view.download.ProgressDownloadButton;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.h5game.H5GameLauncher;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.ClipboardTextUtil;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.base.LazyUpdater;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.view.detail.adapter.PrivilegeAdapter;
import com.tortenex.gamecenter.view.detail.dialog.OffNoticeDialog;
import com.tortenex.gamecenter.view.detail.dialog.PrivilegeDialog;
import com.tortenex.gamecenter.view.detail.fragment.ActiveFragment;
import com.tortenex.gamecenter.view.detail.fragment.GameDetailFragment;
import com.tortenex.gamecenter.view.detail.fragment.GiftFragment;
import com.tortenex.gamecenter.view.detail.fragment.RecommendFragment;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;
import com.tortenex.gamecenter.view.level.VipShowActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.rebate.RebateActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.recycle.RecycleGamesActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.tortenex.gamecenter.view.subscribe.SubscribeWebActivity;
import com.tortenex.gamecenter.view.web.WebBlueActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏详情页
 */
public class GameDetailActivity extends CommonActivity
 implements View.OnClickListener, PrivilegeDialog.OnPrivilegeConfirmListener, TagFlowLayout.OnTagClickListener {
    /**
     * Same as the three-argument overload with isActiveSelected false, so the page opens on the
     * first tab, index 0.
     */
    public static Intent createIntent(Context context, String gameId) {
        return createIntent(context, gameId, false);
    }

    /**
     * The extra keys "gameId" and "isActiveSelected" must match the ones read back in initData and
     * onNewIntent. With isActiveSelected true, setupTabs selects tab index 1, the activity tab,
     * once the tabs exist.
     */
    public static Intent createIntent(Context context, String gameId, boolean isActiveSelected) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("isActiveSelected", isActiveSelected);
        return intent;
    }

    @Override
    protected void initDialogs() {
        // Subscribes this instance for onUserInfoChange; the matching unregister happens in
        // onDestroy, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_game_detail);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The instance is reused for another game, so the new extras replace gameId and
        // isActiveSelected. hasReportedView is cleared so the detail-show event is reported again
        // for the new game. Existing fragments are kept, and setupTabs only hands them the new id.
        super.onNewIntent(intent);
        gameId = intent.getStringExtra("gameId");
        isActiveSelected = intent.getBooleanExtra("isActiveSelected", false);
        hasReportedView = false;
        pageStateHelper.showLoading();
        loadGameDetail();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Dialogs still showing are dismissed before super.onDestroy so their windows do not
        // outlive the activity.
        if (offNoticeDialog != null && offNoticeDialog.isShowing()) {
            offNoticeDialog.dismiss();
        }
        if (privilegeDialog != null && privilegeDialog.isShowing()) {
            privilegeDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page: the download button is redrawn, and the lazy updater
        // may reload, its update() calling loadGameDetail and then marking itself up to date.
        btnDownload.refresh();
        pageCallback.refreshIfStale(true);
    }

    @Override
    protected void initData() {
        downloadManager = DownloadManager.getInstance(this);
        gameId = getIntent().getStringExtra("gameId");
        isActiveSelected = getIntent().getBooleanExtra("isActiveSelected", false);
        // Binding must come before initViews, which uses the bound views. initViews must run
        // before showLoading because it creates pageStateHelper.
        ButterKnife.bind(this);
        initViews();
        pageStateHelper.showLoading();
        loadGameDetail();
        // The pager has no fragments yet at this point; setupTabs selects the tab again from
        // isActiveSelected after the first successful load.
        if (isActiveSelected) {
            viewPager.setCurrentItem(1);
        }
    }

    private void initViews() {
        // The dialog reports confirmations back through this activity's onPrivilegeConfirmed.
        privilegeDialog = new PrivilegeDialog(this, this);
        mGameDetailBar.setGameDetailBarListener(new GameDetailBar.GameDetailBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onShareClick() {
                // Sharing requires login. Before the first response arrives, gameInfo is null and
                // a tap does nothing.
                if (!App.isInitialized()) {
                    startActivity(LoginActivity.createIntent(GameDetailActivity.this));
                } else if (gameInfo != null) {
                    startActivity(ShareActivity.createIntent(GameDetailActivity.this, gameInfo.getShare_title(), gameInfo.getShare_content(), gameInfo.getShare_img(), gameInfo.getShare_url()));
                }
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // Only a fully collapsed bar gets the collapsed look; the expanded state and any
                // intermediate state both show the expanded look.
                if (state == AppBarState.EXPANDED) {
                    mGameDetailBar.showExpanded();
                } else if (state == AppBarState.COLLAPSED) {
                    mGameDetailBar.showCollapsed();
                } else {
                    mGameDetailBar.showExpanded();
                }
            }
        });
        // The adapter wraps the fragments list, which starts empty and is filled by setupTabs; the
        // list order fixes the tab order.
        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps all four tab fragments (the current one plus up to three others)
        // alive instead of recreating them on swipe.
        viewPager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(viewPager);

        // This activity is passed as the click listener, so privilege item clicks land in onClick.
        privilegeAdapter = new PrivilegeAdapter(this, this);
        rvPrivileges.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPrivileges.setAdapter(privilegeAdapter);

        tflTips.setOnTagClickListener(this);

        // Created last; it wraps the coordinator layout to switch between the loading, error and
        // content states.
        pageStateHelper = new LoadPageController(contentLayout);
    }

    /**
     * 初始化标签页
     */
    private void setupTabs() {
        // Called after every successful load. The first call creates each fragment and appends it,
        // giving the list order detail, activity, gift, recommend, which matches tabTitles indices
        // 0 to 3. Later calls only pass the new game id to the existing fragments.
        if (gameDetailFragment == null) {
            gameDetailFragment = GameDetailFragment.newInstance(gameId);
            gameDetailFragment.setTitle(tabTitles[0]);
            fragments.add(gameDetailFragment);
        } else {
            gameDetailFragment.setGameId(gameId);
        }
        if (activeFragment == null) {
            activeFragment = ActiveFragment.newInstance(gameId);
            activeFragment.setTitle(tabTitles[1]);
            fragments.add(activeFragment);
        } else {
            activeFragment.setGameId(gameId);
        }
        if (giftFragment == null) {
            giftFragment = GiftFragment.newInstance(gameId);
            giftFragment.setTitle(tabTitles[2]);
            fragments.add(giftFragment);
        } else {
            giftFragment.setGameId(gameId);
        }
        if (recommendFragment == null) {
            // Reads gameInfo, so setupTabs must run after the response is stored; the plain label
            // is passed only when the fragment is created.
            recommendFragment = RecommendFragment.newInstance(gameId, gameInfo.getPlain_label());
            recommendFragment.setTitle(tabTitles[3]);
            fragments.add(recommendFragment);
        } else {
            recommendFragment.setGameId(gameId);
        }
        // Notifying the adapter makes the TabLayout, linked by setupWithViewPager, rebuild its
        // tabs, so getTabCount below matches the fragments list.
        pagerAdapter.notifyDataSetChanged();

        // Each tab gets the custom layout with its title. The new_point dot shows on the activity
        // tab when has_new_events is set and on the gift tab when has_new_gift is set, and is
        // hidden otherwise.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            Fragment fragment = fragments.get(i);
            String title;
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_layout);
            if (fragment == gameDetailFragment) {
                title = tabTitles[0];
            } else if (fragment == activeFragment) {
                title = tabTitles[1];
                if (gameInfo.isHas_new_events()) {
                    tab.getCustomView().findViewById(R.id.new_point).setVisibility(View.VISIBLE);
                } else {
                    tab.getCustomView().findViewById(R.id.new_point).setVisibility(View.GONE);
                }
            } else if (fragment == giftFragment) {
                title = tabTitles[2];
                if (gameInfo.isHas_new_gift()) {
                    tab.getCustomView().findViewById(R.id.new_point).setVisibility(View.VISIBLE);
                } else {
                    tab.getCustomView().findViewById(R.id.new_point).setVisibility(View.GONE);
                }
            } else {
                title = tabTitles[3];
            }
            TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            tvTitle.setText(title);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The title view's selected state follows the tab, letting the custom layout style
                // the current tab differently.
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
        // For example, launched with isActiveSelected true this selects index 1, the activity tab;
        // otherwise the detail tab at index 0.
        viewPager.setCurrentItem(isActiveSelected ? 1 : 0);
    }

    @OnClick({R.id.btn_h5, R.id.tv_notice_button, R.id.tv_share_button, R.id.tv_open_service_button, R.id.tv_qq_group_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_h5:
                // Launching needs an app id; with an empty app id the tap does nothing.
                if (!TextUtils.isEmpty(gameInfo.getApp_id())) {
                    H5GameLauncher.launchGame(this, gameInfo.getApp_id(), gameId, gameInfo.getGame_name());
                }
                break;
            case R.id.tv_share_button:
                startActivity(ShareActivity.createIntent(this, gameInfo.getShare_title(), gameInfo.getShare_content(), gameInfo.getShare_img(), gameInfo.getShare_url()));
                break;
            case R.id.tv_notice_button:
                // The marquee's current position indexes the notices list, so the button opens the
                // notice currently scrolling.
                NewGameHomeBean.NoticesBean noticesBean = gameInfo.getNotices().get(mvNotice.getPosition());
                startActivity(WebBlueActivity.createIntent(this, noticesBean.getUrl(), noticesBean.getTitle()));
                break;
            case R.id.tv_open_service_button:
                startActivity(ServiceDetailActivity.getStartIntent(this, gameId));
                break;
            case R.id.tv_qq_group_button:
                // Without a group key, the group number is copied to the clipboard with a toast;
                // with a key, the joiner is used. This matches the button labels "复制" and "加群" set
                // in updateGameView.
                if (TextUtils.isEmpty(gameInfo.getQq_group_key())) {
                    ClipboardTextUtil.copyToClipboard(gameInfo.getQq_group(), this);
                    ToastHelper.showToast(this, "已复制至剪贴板");
                } else {
                    QqGroupJoiner.INSTANCE.joinGroup(this, gameInfo.getQq_group_key());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Finishes this page for callers outside the class.
     */
    public void closePage() {
        finish();
    }

    /**
     * 更新界面数据
     */
    private void updateGameView() {
        //游戏下架公告
        if (gameInfo.isIs_show_pop()) {
            // Shown on each load whose response sets is_show_pop, with the notice text and the
            // list of games it carries.
            offNoticeDialog = new OffNoticeDialog(this, gameInfo.getPop_notice(), gameInfo.getPop_games());
            offNoticeDialog.show();
        }

        // Image loads run only while active is true, the same flag the network callbacks report
        // through isActive.
        if (active) {
            if (!TextUtils.isEmpty(gameInfo.getXuan_img())) {
                Glide.with(this).load(gameInfo.getXuan_img()).into(ivImageTop);
            }
            Glide.with(this).load(gameInfo.getIcon()).asBitmap()
                    .transform(new RoundedCornerTransformation(this))
                    .into(ivIcon);
        }
        tvGameName.setText(gameInfo.getGame_name());
        // An empty vendor gets the fixed fallback text; otherwise the vendor is formatted in, e.g.
        // vendor "X" gives "厂商：X".
        if (TextUtils.isEmpty(gameInfo.getVendor())) {
            tvGameVendor.setText("其它厂商");
        } else {
            tvGameVendor.setText(String.format("厂商：%1$s", gameInfo.getVendor()));
        }

        //特色
        if (gameInfo.getTips() != null) {
            // Each tip becomes a TextView inflated with tflTips as parent but not attached, since
            // the flow layout adds it itself. Taps reach onTagClick with the tip's position. When
            // tips is null, the previously set adapter stays.
            tflTips.setAdapter(new TagAdapter<GameTipBean>(gameInfo.getTips()) {
                @Override
                public View getView(FlowLayout parent, int position, GameTipBean gameDetailTagBean) {
                    TextView tv;

                    tv = (TextView) LayoutInflater.from(GameDetailActivity.this)
                            .inflate(R.layout.layout_game_tips_item_bule,
                                    tflTips, false);

                    tv.setText(gameDetailTagBean.getName());
                    return tv;
                }
            });
        }

        //游戏福利
        privilegeAdapter.setPrivileges(gameInfo.getPrivileges());
        // The whole privilege row is hidden when the list is null or empty.
        if (gameInfo.getPrivileges() == null || gameInfo.getPrivileges().size() == 0) {
            llPrivileges.setVisibility(View.GONE);
        } else {
            llPrivileges.setVisibility(View.VISIBLE);
        }

        //游戏公告、开服信息、QQ群
        rlShare.setVisibility(View.GONE);

        // Counts the visible rows among QQ group, notices and open service. For example, a QQ
        // group and open-service text but no notices give 2 and keep the spacer visible, while all
        // three empty give 0 and hide it.
        int count = 0;//可见条数
        if (TextUtils.isEmpty(gameInfo.getQq_group())) {
            rlQqGroup.setVisibility(View.GONE);
        } else {
            count++;
            tvQqGroup.setText(gameInfo.getQq_group());
            if (TextUtils.isEmpty(gameInfo.getQq_group_key())) {
                tvQqGroupButton.setText("复制");
            } else {
                tvQqGroupButton.setText("加群");
            }
            rlQqGroup.setVisibility(View.VISIBLE);
        }

        if (gameInfo.getNotices() == null || gameInfo.getNotices().size() <= 0) {
            rlNotice.setVisibility(View.GONE);
        } else {
            count++;
            rlNotice.setVisibility(View.VISIBLE);
            List<String> titles = new ArrayList<>();
            for (NewGameHomeBean.NoticesBean bean : gameInfo.getNotices()) {
                titles.add(bean.getTitle());
            }
            // Titles are added in list order, so a clicked marquee position indexes back into the
            // same notices list below.
            mvNotice.startWithList(titles);
            mvNotice.setOnItemClickListener(new MarqueeView.MarqueeItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    NewGameHomeBean.NoticesBean bean = gameInfo.getNotices().get(position);
                    if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                        startActivity(WebBlueActivity.createIntent(GameDetailActivity.this, bean.getUrl(), bean.getTitle()));
                    }
                }
            });
        }

        if (TextUtils.isEmpty(gameInfo.getOpen_service())) {
            rlOpenService.setVisibility(View.GONE);
        } else {
            count++;
            tvOpenService.setText(gameInfo.getOpen_service());
            rlOpenService.setVisibility(View.VISIBLE);
        }

        if (count == 0) {
            space.setVisibility(View.GONE);
        } else {
            space.setVisibility(View.VISIBLE);
        }

        //游戏折扣
        if (!TextUtils.isEmpty(gameInfo.getDiscount())) {
            // For example, discount "8.5" shows "8.5折". With no discount, INVISIBLE hides the text
            // but keeps its space in the layout.
            tvGameDiscount.setText(String.format("%1$s折", gameInfo.getDiscount()));
            tvGameDiscount.setVisibility(View.VISIBLE);
        } else {
            tvGameDiscount.setVisibility(View.INVISIBLE);
        }

        // H5 games get the play button instead of the download button; exactly one of the two is
        // visible.
        if (gameInfo.isIs_h5game()) {
            btnDownload.setVisibility(View.GONE);
            btnH5.setVisibility(View.VISIBLE);
        } else {
            btnDownload.setVisibility(View.VISIBLE);
            btnH5.setVisibility(View.GONE);
        }

        //设置下载按钮的游戏数据
        gameBean.setApp_id(gameInfo.getApp_id());
        // gameBean is a single reused instance, and each load overwrites these fields for the
        // current game id.
        gameBean.setGame_id(gameId);
        gameBean.setGame_name(gameInfo.getGame_name());
        gameBean.setCategory(gameInfo.getCategory());
        gameBean.setDownload_url(gameInfo.getDownload_url());
        gameBean.setIcon(gameInfo.getIcon());
        gameBean.setGame_desc(gameInfo.getDesc());
        gameBean.setGame_pkg(gameInfo.getGame_pkg());
        gameBean.setSize(gameInfo.getSize());
        // Progress is read from the download manager's entry for this game id, so the button
        // starts at the stored percentage.
        gameBean.setProgress(downloadManager.getItem(gameId).getPercentage());
        // Page info is attached to the bean before it is handed to the button.
        Analytics.withPageInfo(gameBean, "游戏详情", "", 0);
        btnDownload.setGameBean(gameBean);
    }

    /**
     * isDetailLoading drops a call made while a request is in flight, e.g. a user-info event
     * arriving during the initial load. loadBenefits starts only alongside a new detail request.
     */
    private void loadGameDetail() {
        if (!isDetailLoading) {
            isDetailLoading = true;
            // The request sends the current user's uid, the game id and the app channel.
            NetService.getInstance(this).getGameHome(App.getUserInfo().getUid(), gameId, ChannelUtil.getChannel(this),
                    new ResponseCallBack<NewGameHomeBean>() {
                        @Override
                        public boolean isActive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int code, final NewGameHomeBean newGameHomeBean) {
                            isDetailLoading = false;
                            pageStateHelper.hide();
                            gameInfo = newGameHomeBean;
                            // The show event is reported once per game id; onNewIntent clears the
                            // flag for a new game.
                            if (!hasReportedView) {
                                hasReportedView = true;
                                Analytics.trackGameDetailShow(GameDetailActivity.this, gameInfo.getGame_name(), gameId);
                            }
                            // gameInfo is assigned before both calls, and both read it to fill the
                            // header and the tabs.
                            updateGameView();
                            setupTabs();
                        }

                        @Override
                        public void onError(int code, String message, Throwable e) {
                            // The flag is cleared first, so the retry on the error page, which
                            // shows loading and calls loadGameDetail again, is not blocked.
                            ToastHelper.showToast(GameDetailActivity.this, message);
                            isDetailLoading = false;
                            pageStateHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pageStateHelper.showLoading();
                                    loadGameDetail();
                                }
                            });
                        }
                    });
            loadBenefits();
        }
    }

    /**
     * Has its own in-flight flag. Success replaces benefits; an error keeps the previous value,
     * which is null if no request has succeeded, and the rebate dialog then receives null.
     */
    private void loadBenefits() {
        if (!isBenefitsLoading) {
            isBenefitsLoading = true;
            NetService.getInstance(this).getBenefits(gameId, new ResponseCallBack<List<BenefitsBean>>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int code, List<BenefitsBean> benefitsBeen) {
                    isBenefitsLoading = false;
                    benefits = benefitsBeen;
                }

                @Override
                public void onError(int code, String message, Throwable e) {
                    isBenefitsLoading = false;
                }
            });
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The position indexes gameInfo's tips, the same list the tag adapter was built from. The
        // int type is turned into a string with + "".
        GameTipBean bean = gameInfo.getTips().get(position);
        startActivity(TipGamesActivity.newIntent(this, bean.getTip_id(), bean.getType() + "", bean.getName()));
        // Returning true marks the tap as handled.
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_privilege:
                if (App.isInitialized()) {
                    // Only privilege items are handled here. Their tag holds the item position as
                    // an Integer, which the cast unboxes to index gameInfo's privileges.
                    int pos = (int) view.getTag();
                    GamePrivilegeBean bean = gameInfo.getPrivileges().get(pos);
                    // A per-type preference decides whether the explanation dialog appears or
                    // navigation happens directly. Type 5, the rebate, also passes the loaded
                    // benefits list.
                    if (AppPreferences.getInstance(this).isGamePrivilegeDialogNeedShow(bean.getType())) {
                        if (bean.getType() == 5) {
                            //返利需要传智返利信息
                            privilegeDialog.showPrivilege(bean, benefits);
                        } else {
                            privilegeDialog.showPrivilege(bean, null);
                        }
                    } else {
                        onPrivilegeConfirmed(bean.getType());
                    }
                } else {
                    new LoginHelper().promptLogin(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrivilegeConfirmed(int privilegeType) {
        // Maps each privilege type to a screen: 0 recharge, 1 VIP, 2 game tasks, 3 discount
        // account, 4 gifts, 5 rebate, 6 recycle games, 7 coupons, 8 subscribe web page, 9 level
        // tasks.
        switch (privilegeType) {
            case 0:
                startActivity(new Intent(this, Recharge2Activity.class));
                break;
            case 1:
                // The VIP screen needs level_id above 9, e.g. 10 opens it, while 9 or below only
                // shows the toast.
                if (App.getLevelInfo().getLevel_id() > 9) {
                    startActivity(VipShowActivity.newIntent(this));
                } else {
                    ToastHelper.showToast(this, "用户等级达【黄金】及以上，可解锁1对1的VIP优质服务。");
                }
                break;
            case 2:
                // This TaskActivity comes from this package and takes app id, game id, name and
                // package; type 9 uses the one in the level package.
                startActivity(TaskActivity.getStartIntent(this, gameInfo.getApp_id(), gameId, gameInfo.getGame_name(), gameInfo.getGame_pkg()));
                break;
            case 3:
                startActivity(DiscountAccountDetailActivity.createIntent(this, gameInfo.getApp_id()));
                break;
            case 4:
                startActivity(GiftDetailActivity.createIntent(this, gameId));
                break;
            case 5:
                startActivity(RebateActivity.createIntent(this, gameInfo.getApp_id(), gameInfo.getGame_name()));
                break;
            case 6:
                startActivity(new Intent(this, RecycleGamesActivity.class));
                break;
            case 7:
                startActivity(CouponListActivity.newIntent(this, gameId));
                break;
            case 8:
                startActivity(SubscribeWebActivity.createIntent(this, gameInfo.getApp_id()));
                break;
            case 9:
                startActivity(com.tortenex.gamecenter.view.level.TaskActivity.createIntent(this));
                break;
            // Types outside 0 to 9 are ignored.
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        // Delivered on the main thread. tryUpdate goes through pageCallback, whose update reloads
        // the detail.
        pageCallback.tryUpdate();
    }

    /**
     * canUpdate mirrors active. update reloads the detail and marks the updater up to date;
     * onResume and onUserInfoChange trigger it.
     */
    private LazyUpdater pageCallback = new LazyUpdater() {
        @Override
        public boolean canUpdate() {
            return active;
        }

        @Override
        public void update() {
            loadGameDetail();
            setUpToDate(true);
        }
    };

    /**
     * Views bound by ButterKnife in initData; they are null before that call.
     */
    @Bind(R.id.toolbar)
    GameDetailBar mGameDetailBar;
    @Bind(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.iv_image_top)
    ImageView ivImageTop;
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_game_vendor)
    TextView tvGameVendor;
    @Bind(R.id.tv_game_discount)
    TextView tvGameDiscount;
    @Bind(R.id.btn_download)
    ProgressDownloadButton btnDownload;
    @Bind(R.id.btn_h5)
    TextView btnH5;
    @Bind(R.id.iv_notice)
    ImageView ivNotice;
    @Bind(R.id.tv_notice_left)
    TextView tvNoticeLeft;
    @Bind(R.id.tv_notice_button)
    TextView tvNoticeButton;
    @Bind(R.id.tfl_tips)
    TagFlowLayout tflTips;
    @Bind(R.id.rv_privileges)
    RecyclerView rvPrivileges;
    @Bind(R.id.ll_privileges)
    LinearLayout llPrivileges;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.tv_share_left)
    TextView tvShareLeft;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_share_button)
    TextView tvShareButton;
    @Bind(R.id.id_stickynavlayout_topview)
    LinearLayout idStickynavlayoutTopview;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @Bind(R.id.iv_qq_group)
    ImageView ivQqGroup;
    @Bind(R.id.tv_qq_group_left)
    TextView tvQqGroupLeft;
    @Bind(R.id.tv_qq_group)
    TextView tvQqGroup;
    @Bind(R.id.tv_qq_group_button)
    TextView tvQqGroupButton;
    @Bind(R.id.rl_qq_group)
    RelativeLayout rlQqGroup;
    @Bind(R.id.mv_notice)
    MarqueeView mvNotice;
    @Bind(R.id.rl_notice)
    RelativeLayout rlNotice;
    @Bind(R.id.iv_open_service)
    ImageView ivOpenService;
    @Bind(R.id.tv_open_service_left)
    TextView tvOpenServiceLeft;
    @Bind(R.id.tv_open_service)
    TextView tvOpenService;
    @Bind(R.id.tv_open_service_button)
    TextView tvOpenServiceButton;
    @Bind(R.id.rl_open_service)
    RelativeLayout rlOpenService;
    @Bind(R.id.content_layout)
    CoordinatorLayout contentLayout;
    @Bind(R.id.space)
    View space;
    /**
     * Set in initData and used in updateGameView to read the stored download progress.
     */
    private DownloadManager downloadManager;
    /**
     * Shared with the download button, which receives this same instance in updateGameView.
     */
    private GameBean gameBean = new GameBean();
    private NewGameHomeBean gameInfo;//游戏详情
    /**
     * The same list object backs pagerAdapter, so setupTabs adds to it and then notifies the
     * adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index order matches the fragment order built in setupTabs: detail, activity, gift,
     * recommend.
     */
    private String[] tabTitles = new String[]{"详情", "活动", "礼包", "其它推荐"};
    private CommonViewPagerAdapter pagerAdapter;
    private PrivilegeAdapter privilegeAdapter;
    private PrivilegeDialog privilegeDialog;
    private OffNoticeDialog offNoticeDialog;//游戏下架公告弹窗
    private GameDetailFragment gameDetailFragment;
    private ActiveFragment activeFragment;
    private GiftFragment giftFragment;
    private RecommendFragment recommendFragment;
    private LoadPageController pageStateHelper;//页面状态加载切换
    private boolean isBenefitsLoading = false;
    /**
     * Stays null until a benefits request succeeds.
     */
    private List<BenefitsBean> benefits;//游戏相关的返利列表，在福利点击时需要
    /**
     * Empty until initData or onNewIntent reads it from the Intent.
     */
    private String gameId = "";
    private boolean isActiveSelected = false;//刚进这页的时候是否需要显示活动界面
    /**
     * Set when a detail request starts and cleared in both callbacks.
     */
    private boolean isDetailLoading = false;//游戏详情正在请求中
    private boolean hasReportedView = false;//是否上报过详情展示
}
