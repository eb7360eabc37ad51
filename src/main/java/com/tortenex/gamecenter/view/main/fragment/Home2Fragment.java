/*
 * Builds and runs the home screen: a pull-to-refresh grid list whose header holds a rotating
 * banner, shortcut buttons, a notice marquee and an event badge, followed by sections of games.
 * fetchHomeData requests the home payload and copies each section into its own list. It builds the
 * header on the first success and then runs refreshDownloadStateTask on a background pool. That
 * task stamps download state on the hot games and posts them over EventBus, and the main-thread
 * subscriber calls refreshPage, which rebuilds pageItems from the section lists and updates the
 * notices. Download events start or stop the download icon's animation, and clicks are routed
 * either by view identity or by tags stored on item views.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.Home2Bean;
import com.tortenex.gamecenter.bean.item.Home2PageItem;
import com.tortenex.gamecenter.custom_view.LoadingHeaderView;
import com.tortenex.gamecenter.custom_view.MarqueeView;
import com.tortenex.gamecenter.custom_view.download.NewCustomDownloadIcon;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.listener.AccountListener;
import com.tortenex.gamecenter.listener.GuideCallback;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.DensityUtil;
import com.tortenex.gamecenter.util.DisplayUtil;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.view.base.BaseLazyUpdateFragment;
import com.tortenex.gamecenter.view.bt.BtGameListActivity;
import com.tortenex.gamecenter.view.coupon_store.CouponStoreActivity;
import com.tortenex.gamecenter.view.detail.CategoryActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.detail.UniqueActivity;
import com.tortenex.gamecenter.view.discount.DiscountGameListActivity;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountListActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.download.DownloadMangerActivity;
import com.tortenex.gamecenter.view.events.EventsActivity;
import com.tortenex.gamecenter.view.events.SignActivity;
import com.tortenex.gamecenter.view.h5game.H5GameActivity;
import com.tortenex.gamecenter.view.invite.NewInviteActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.adapter.Home2PageAdapter;
import com.tortenex.gamecenter.view.main.dialog.CustomerServiceDialog;
import com.tortenex.gamecenter.view.new_game.OpenServiceActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.recycle.RecycelListActivity;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.kddownloadsdk.beans.DownloadItem;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.melnykov.fab.FloatingActionButton;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页新版
 */
public class Home2Fragment extends BaseLazyUpdateFragment implements View.OnClickListener, RecyclerRefreshLayout.OnRefreshListener {

    /**
     * Grid list showing the header and every page section; its adapter reads pageItems, and it is
     * also handed to the floating button and used as the parent when inflating the header.
     */
    @Bind(R.id.list_view)
    RecyclerView mListView;
    /**
     * Pull-to-refresh container; onRefresh triggers a new fetch, and both fetch outcomes turn its
     * spinner off again.
     */
    @Bind(R.id.refresh_layout)
    RecyclerRefreshLayout refreshLayout;
    /**
     * Download manager shortcut whose animation is started by download events and stopped through
     * downloadHandler.
     */
    @Bind(R.id.download_image_view)
    NewCustomDownloadIcon mDownloadImageView;

    /**
     * True while a home request is in flight; fetchHomeData ignores calls while it is set, so
     * repeated refreshes or retries cannot stack requests.
     */
    private boolean loading = false;
    /**
     * Shows the loading, error and empty states over refreshLayout; created once in onCreateView
     * before the first fetch.
     */
    private LoadPageController statusManager;
    /**
     * Handed to the banner in initHeaderViews and always cleared and refilled in place, so the
     * banner keeps reading the same list instance after each fetch.
     */
    private final List<Home2Bean.LbtBean> bannerList = new ArrayList<>();
    /**
     * Null until the first successful fetch; fetchHomeData uses this null check to decide whether
     * to build the header or only notify the banner.
     */
    private ConvenientBanner<Home2Bean.LbtBean> convenientBanner;

    private ImageView animView;
    private FrameLayout mainLayout;

    private final LoginHelper loginHelper = new LoginHelper();
    @Bind(R.id.iv_strategy)
    ImageView ivStrategy;

    /**
     * Replaced on each successful fetch; the marquee click handler looks up the tapped notice by
     * position in whichever list is current when the tap happens.
     */
    public List<Home2Bean.NoticeBean> notices;
    private final List<Home2Bean.NewGameBean> newGames = new ArrayList<>();
    /**
     * hotGames is read and written by refreshDownloadStateTask on an executor thread and by
     * buildPageItems on the main thread.
     */
    private final List<GameBean> hotGames = new Vector<>();
    private final List<GameBean> rankingDownloadGames = new Vector<>();
    private final List<GameBean> rankingRechargeGames = new Vector<>();
    private final List<GameBean> firstChargeGames = new Vector<>();
    private final List<GameBean> discountGames = new Vector<>();
    private final List<GameBean> btGames = new Vector<>();
    private final List<GameBean> welfareGames = new Vector<>();
    private final List<GameBean> h5Games = new Vector<>();

    /**
     * Backing list of pageAdapter, shared by reference; buildPageItems clears and refills it, and
     * the span lookup indexes into it by adapter position.
     */
    private final List<Home2PageItem> pageItems = new Vector<>();

    /**
     * Set only when the host activity implements AccountListener; the "more" buttons do nothing
     * when it stays null.
     */
    private AccountListener accountListener;

    private Home2PageAdapter pageAdapter;
    /**
     * Header images for the discount, BT and H5 sections, stored per fetch and placed as the first
     * item of each section.
     */
    private String discountImg;
    private String btImg;
    private String h5Img;
    private View headerView;

    @Bind(R.id.connect_to)
    FloatingActionButton connectTo;

    /**
     * Customer-service panel created in onCreateView and toggled by the floating button.
     */
    private CustomerServiceDialog headerController;
    private TextView rechargeTextView;
    private TextView gameGiftTextView;
    private TextView inviteFriendsTextView;
    private TextView categoryTextView;
    private View firstChargeLayout;
    private TextView openServiceTextView;
    private TextView discountGamesTextView;
    private TextView btGamesTextView;
    private TextView h5GamesTextView;
    private TextView welfareGamesTextView;
    private TextView recycleGamesTextView;
    /**
     * Receives the first-charge view once it has been laid out; exposed then keeps it from being
     * reported again.
     */
    private GuideCallback exposureTracker;
    private boolean exposed = false;

    private TextView appStrategyTextView;

    private ImageView eventSubIcon;
    private ObjectAnimator rotateAnimator;
    private TextView firstChargeTextView;
    private LottieAnimationView firstChargeAnimView;
    private MarqueeView noticeMarquee;
    private View noticeLayout;


    /**
     * Sets the title string that the base fragment exposes for this page.
     */
    public Home2Fragment() {
        setTitle("首页");
    }

    /**
     * Rebuilds the page when an Integer event with value 2816 arrives on the main thread; other
     * values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer code) {
        switch (code) {
            case 2816:
                refreshPage();
                break;
        }
    }

    /**
     * Receives the hot-games list that refreshDownloadStateTask posts after each fetch or resume,
     * and rebuilds the whole page from the current section lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<GameBean> games) {
        refreshPage();
    }

    /**
     * Keeps the host as an AccountListener when it implements that interface, so section "more"
     * buttons can hand navigation back to it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AccountListener) {
            accountListener = (AccountListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the views, wires the adapter and listeners, then shows the loading state and starts
     * the first fetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be a BaseDownloadActivity; the cast fails otherwise.
        headerController = new CustomerServiceDialog((BaseDownloadActivity) mActivity);
        headerController.createDialog();
        // Fetched before loadData because refreshDownloadStateTask and download events both read
        // downloadManager.
        downloadManager = DownloadManager.getInstance(mActivity);
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        ButterKnife.bind(this, view);

        mainLayout = (FrameLayout) view.findViewById(R.id.main_layout);
        animView = (ImageView) view.findViewById(R.id.anim_view);

        ivStrategy.setOnClickListener(this);
        mSearchTextView.setOnClickListener(this);
        mDownloadImageView.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The refresh header is 48dp tall at full width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mActivity, 48.0F));

        refreshLayout.setRefreshView(new LoadingHeaderView(mActivity), params);
        // The adapter is given pageItems itself, so later rebuilds only need a
        // notifyDataSetChanged call.
        pageAdapter = new Home2PageAdapter(pageItems);
        pageAdapter.setLayoutViews(mainLayout, mDownloadImageView, animView);
        // Twenty spans per row; each item's getSpanSize decides its width, so an item with span 20
        // fills a row and items with span 5 sit four to a row.
        mListView.setLayoutManager(new GridLayoutManager(mActivity, 20));
        mListView.setAdapter(pageAdapter);
        // Item child clicks are dispatched by view id, with the needed data read from a tag stored
        // under that same id.
        mListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.card_view:
                        // The card tag holds the game id string used to open the detail screen.
                        String appId = (String) view.getTag(R.id.card_view);
                        startActivity(GameDetailActivity.createIntent(mActivity, appId));
                        break;
                    case R.id.game_layout:
                        String gameId = (String) view.getTag(R.id.game_layout);
                        startActivity(GameDetailActivity.createIntent(mActivity, gameId));
                        break;
                    case R.id.more_new_game_btn:
                        // Fixed arguments are passed to the host listener, which decides where to
                        // navigate.
                        if (accountListener != null) accountListener.onAccountResult(0, 3, 0);
                        break;
                    case R.id.h5game_content:
                        GameBean gameBean = (GameBean) view.getTag(R.id.h5game_content);
                        Analytics.trackHomeH5GameClick(mActivity, gameBean.getGame_name(), gameBean.getGame_id());
                        startActivity(GameDetailActivity.createIntent(mActivity, gameBean.getGame_id()));
                        break;
                    case R.id.tv_list_main_footer:
                        startActivity(new Intent(mActivity, UniqueActivity.class));
                        break;
                    // The tag is an int section type: 1 opens the discount list, 2 the BT list, 3
                    // the H5 list; any other value does nothing.
                    case R.id.iv_img:
                        int type = (int) view.getTag(R.id.iv_img);
                        switch (type) {
                            case 1:
                                startActivity(DiscountGameListActivity.newIntent(mActivity));
                                break;
                            case 2:
                                startActivity(BtGameListActivity.newIntent(mActivity));
                                break;
                            case 3:
                                startActivity(new Intent(mActivity, H5GameActivity.class));
                                break;
                        }
                        break;
                    // Ad images carry a source string; only web URLs and "h5=" sources are
                    // handled, and any other non-empty value is ignored.
                    case R.id.iv_ad_img:
                        String src = (String) view.getTag(R.id.iv_ad_img);
                        if (!TextUtils.isEmpty(src)) {
                            if (src.startsWith("http://") || src.startsWith("https://")) {
                                startActivity(WebActivity.createIntent(mActivity, src));
                            } else if (src.startsWith("h5=")) {
                                // The whole source, prefix included, is passed as the detail id.
                                startActivity(GameDetailActivity.createIntent(mActivity, src));
                            }
                        }
                        break;
                    case R.id.more_featured_game_text_view:
                        // Tag 4 opens categories, 5 the coupon store, 6 the discount account list;
                        // other values are ignored.
                        int type1 = (int) view.getTag(R.id.more_featured_game_text_view);
                        switch (type1) {
                            case 4:
                                startActivity(new Intent(mActivity, CategoryActivity.class));
                                break;
                            case 5:
                                startActivity(new Intent(mActivity, CouponStoreActivity.class));
                                break;
                            case 6:
                                startActivity(DiscountAccountListActivity.newIntent(mActivity));
                                break;
                        }
                        break;
                    case R.id.ranking_more_btn:
                        if (accountListener != null) accountListener.onAccountResult(0, 1, 0);
                        break;
                    case R.id.layout_content:
                        String appBeanId = (String) view.getTag(R.id.layout_content);
                        // Uses the three-argument detail intent, passing true, unlike the other
                        // game clicks.
                        mActivity.startActivity(GameDetailActivity.createIntent(mActivity, appBeanId, true));

                        break;
                }

            }
        });
        // Lets the floating button react to the list's scrolling.
        connectTo.attachToRecyclerView(mListView);
        connectTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerController.toggle();
            }
        });
        // Span size comes from the item at the same position in pageItems.
        pageAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager manager, int position) {
                int spanSize = pageItems.get(position).getSpanSize();
                return spanSize;
            }
        });
        statusManager = new LoadPageController(refreshLayout);
        // The loading view is shown before the request starts; the callbacks hide it or replace it
        // with an error or empty view.
        statusManager.showLoading();
        loadData();
        return view;
    }

    /**
     * Entry point for the first load; it only delegates to fetchHomeData.
     */
    protected void loadData() {
        fetchHomeData();
    }

    /**
     * Swings the event badge around its bottom-left corner from 0 to -45 to 45 and back to 0 over
     * 800 ms; a repeat count of 3 plays it four times, 3200 ms in all.
     */
    private void startEventAnimation() {
        // 以左下角为支点左右摇摆
        eventSubIcon.setPivotX(0);
        // The pivot uses the badge's current height, so it is only right once the badge has been
        // laid out.
        eventSubIcon.setPivotY(eventSubIcon.getHeight());
        rotateAnimator = ObjectAnimator.ofFloat(eventSubIcon, "rotation", 0.0f, -45f, 45, 0);
        rotateAnimator.setTarget(eventSubIcon);
        rotateAnimator.setRepeatCount(3);
        rotateAnimator.setDuration(800L);
        rotateAnimator.start();
    }

    /**
     * Requests the home payload for the current user id and channel unless a request is already
     * running; results are ignored once the fragment is no longer alive.
     */
    private void fetchHomeData() {
        if (!loading) {
            loading = true;
            NetService.getInstance(mActivity).getHome2(App.getUserInfo().getUid(), ChannelUtil.getChannel(mActivity), new ResponseCallBack<Home2Bean>() {
                @Override
                public boolean isActive() {
                    // The network layer checks this before delivering, so callbacks stop once
                    // alive turns false.
                    return alive;
                }

                @Override
                public void onSuccess(int code, Home2Bean result) {
                    // Loading is cleared before the null check so a retry from the error view can
                    // start a new request.
                    statusManager.hide();
                    loading = false;
                    if (result == null) {
                        // A null body is treated like a failure and offers a retry that shows
                        // loading again and refetches.
                        statusManager.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                statusManager.showLoading();
                                fetchHomeData();
                            }
                        });
                    } else {
                        // Stored for updateNotices, which shows and animates the event badge when
                        // the count is above zero.
                        newEventCount = result.getNew_events();
                        searchHint = result.getSearch_hint();
                        // Keeps the previous hint text when the new hint is empty.
                        if (!TextUtils.isEmpty(searchHint)) {
                            mSearchTextView.setText(result.getSearch_hint());
                        }
                        // Each section list is cleared and refilled only from non-null data, so a
                        // missing section becomes empty instead of keeping stale games.
                        bannerList.clear();
                        if (result.getLbt() != null)
                            bannerList.addAll(result.getLbt());
                        notices = result.getNotice();
                        newGames.clear();
                        if (result.getNew_games() != null)
                            newGames.addAll(result.getNew_games());
                        hotGames.clear();
                        if (result.getHot_games() != null)
                            hotGames.addAll(result.getHot_games());
                        rankingDownloadGames.clear();
                        if (result.getRanking_download_games() != null)
                            rankingDownloadGames.addAll(result.getRanking_download_games());
                        rankingRechargeGames.clear();
                        if (result.getRanking_recharge_games() != null)
                            rankingRechargeGames.addAll(result.getRanking_recharge_games());
                        firstChargeGames.clear();
                        if (result.getFirst_charge_games() != null)
                            firstChargeGames.addAll(result.getFirst_charge_games());
                        discountGames.clear();
                        if (result.getDiscount_games() != null)
                            discountGames.addAll(result.getDiscount_games());
                        btGames.clear();
                        if (result.getBt_games() != null)
                            btGames.addAll(result.getBt_games());
                        welfareGames.clear();
                        if (result.getWelfare_games() != null)
                            welfareGames.addAll(result.getWelfare_games());
                        h5Games.clear();
                        if (result.getH5_games() != null)
                            h5Games.addAll(result.getH5_games());
                        discountImg = result.getDiscount_img();
                        btImg = result.getBt_img();
                        h5Img = result.getH5_img();
                        // On the first success the header does not exist yet, so it is built here
                        // and takes bannerList directly; later successes only tell the banner its
                        // data changed.
                        if (convenientBanner != null) {
                            convenientBanner.notifyDataSetChanged();
                        } else {
                            initHeaderViews();
                        }
                        // The page itself is rebuilt once this task posts hotGames and the
                        // main-thread subscriber calls refreshPage.
                        executor.execute(refreshDownloadStateTask);
                        if (refreshLayout != null) refreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onError(int code, String result, Throwable throwable) {
                    loading = false;
                    if (1 == code) {
                        statusManager.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                statusManager.showLoading();
                                fetchHomeData();
                            }
                        });
                    } else {
                        statusManager.showEmptyWithWish(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                statusManager.showLoading();
                                fetchHomeData();
                            }
                        });
                    }
                    if (refreshLayout != null) refreshLayout.setRefreshing(false);

                }
            });
        }
    }

    /**
     * Order matters: items are rebuilt first, then notices and the event badge, and only then is
     * the adapter told to redraw.
     */
    private void refreshPage() {
        buildPageItems();
        updateNotices();
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds pageItems from the section lists in a fixed order; empty sections are skipped
     * entirely, including their title or image item.
     */
    private void buildPageItems() {
        pageItems.clear();
        // 新游
        if (newGames.size() > 0)
            pageItems.add(new Home2PageItem(newGames));
        // 时下热门
        if (hotGames.size() != 0) {
            // One title item, then one item per game; only the last game has no divider, so three
            // games get dividers at indexes 0 and 1 but not 2.
            pageItems.add(new Home2PageItem("热门游戏", 4, true));
            for (int i = 0; i < hotGames.size(); i++) {
                boolean showDivider = i != hotGames.size() - 1;
                pageItems.add(new Home2PageItem(hotGames.get(i), 11, showDivider));
            }
        }
        // 排行榜：两个榜单截成相同长度
        if (rankingDownloadGames.size() != rankingRechargeGames.size()) {
            // Trims the longer ranking to the shorter one's length. With 7 download and 5 recharge
            // games reach is 5; the loop removes index 5, steps back to 4 and advances to 5 again,
            // removing until size is 5.
            int reach;
            reach = Math.min(rankingDownloadGames.size(), rankingRechargeGames.size());
            if (reach > 0) {
                if (rankingDownloadGames.size() > reach) {
                    for (int i = reach; i < rankingDownloadGames.size(); i++) {
                        rankingDownloadGames.remove(i);
                        i -= 1;
                    }
                }
                if (rankingRechargeGames.size() > reach) {
                    for (int i = reach; i < rankingRechargeGames.size(); i++) {
                        rankingRechargeGames.remove(i);
                        i -= 1;
                    }
                }
            } else {
                rankingDownloadGames.clear();
                rankingRechargeGames.clear();
            }
        }
        // Both rankings share one combined item, added only when they are non-empty and of equal
        // length.
        if (rankingDownloadGames.size() > 0 && rankingDownloadGames.size() == rankingRechargeGames.size()) {
            pageItems.add(new Home2PageItem(rankingDownloadGames, rankingRechargeGames, 17));
        }
        // 首充号
        if (firstChargeGames.size() > 0) {
            pageItems.add(new Home2PageItem("乐玩首充号", 6, true));
            pageItems.add(new Home2PageItem(firstChargeGames, 18));
        }
        // 折扣游戏
        if (discountGames.size() > 0) {
            // Image-headed sections start with the image URL item; its type (1, 2 or 3) is the
            // same value the iv_img click handler switches on.
            pageItems.add(new Home2PageItem(discountImg, 1));
            for (int i = 0; i < discountGames.size(); i++) {
                boolean showDivider = i != discountGames.size() - 1;
                pageItems.add(new Home2PageItem(discountGames.get(i), 12, showDivider));
            }
        }
        // 变态游戏
        if (btGames.size() > 0) {
            pageItems.add(new Home2PageItem(btImg, 2));
            for (int i = 0; i < btGames.size(); i++) {
                boolean showDivider = i != btGames.size() - 1;
                pageItems.add(new Home2PageItem(btGames.get(i), 13, showDivider));
            }
        }
        // 福利游戏
        if (welfareGames.size() > 0) {
            pageItems.add(new Home2PageItem("福利游戏", 5, true));
            pageItems.add(new Home2PageItem(welfareGames, 14));
        }

        // H5游戏
        if (h5Games.size() > 0) {
            pageItems.add(new Home2PageItem(h5Img, 3));
            for (int i = 0; i < h5Games.size(); i++) {
                boolean showDivider = i != h5Games.size() - 1;
                pageItems.add(new Home2PageItem(h5Games.get(i), 15, showDivider));
            }
        }
    }

    /**
     * Builds the list header once, on the first successful fetch. It finds and wires the shortcut
     * views, sets up the banner over bannerList, adds the header to the adapter and finds the
     * notice views that updateNotices needs.
     */
    private void initHeaderViews() {
        headerView = mActivity.getLayoutInflater().inflate(R.layout.layout_header_list_main2, mListView, false);
        convenientBanner = (ConvenientBanner<Home2Bean.LbtBean>) headerView.findViewById(R.id.convenient_banner);
        // The banner height is 42 percent of the screen width; a 1080 px wide screen gives 453 px
        // after truncation.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getScreenWidth(mActivity) * 0.42f));
        convenientBanner.setLayoutParams(params);
        rechargeTextView = (TextView) headerView.findViewById(R.id.recharge_text_view);
        gameGiftTextView = (TextView) headerView.findViewById(R.id.game_gift_text_view);
        eventSubIcon = (ImageView) headerView.findViewById(R.id.iv_event_sub);
        inviteFriendsTextView = (TextView) headerView.findViewById(R.id.invite_friends_text_view);
        categoryTextView = (TextView) headerView.findViewById(R.id.category);
        appStrategyTextView = (TextView) headerView.findViewById(R.id.app_strategy);
        firstChargeAnimView = (LottieAnimationView) headerView.findViewById(R.id.la_first_charge);
        if (!firstChargeAnimView.isAnimating()) {
            firstChargeAnimView.playAnimation();
        }
        firstChargeTextView = (TextView) headerView.findViewById(R.id.tv_first_charge);
        firstChargeLayout = headerView.findViewById(R.id.rl_first_charge);
        openServiceTextView = (TextView) headerView.findViewById(R.id.open_service_text_view);
        discountGamesTextView = (TextView) headerView.findViewById(R.id.discount_games);
        btGamesTextView = (TextView) headerView.findViewById(R.id.bt_games);
        h5GamesTextView = (TextView) headerView.findViewById(R.id.h5_games);
        welfareGamesTextView = (TextView) headerView.findViewById(R.id.welfare_games);
        recycleGamesTextView = (TextView) headerView.findViewById(R.id.recycle_games);
        rechargeTextView.setOnClickListener(this);
        gameGiftTextView.setOnClickListener(this);
        inviteFriendsTextView.setOnClickListener(this);
        categoryTextView.setOnClickListener(this);
        appStrategyTextView.setOnClickListener(this);
        firstChargeLayout.setOnClickListener(this);
        openServiceTextView.setOnClickListener(this);
        discountGamesTextView.setOnClickListener(this);
        btGamesTextView.setOnClickListener(this);
        h5GamesTextView.setOnClickListener(this);
        welfareGamesTextView.setOnClickListener(this);
        recycleGamesTextView.setOnClickListener(this);
        // set banner
        convenientBanner.setPageIndicator(new int[]{R.drawable.home_dot, R.drawable.home_dot_pre});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return newViewHolder();
            }

            public BannerViewHolder newViewHolder() {
                return new BannerViewHolder();
            }
        }, bannerList);
        pageAdapter.addHeaderView(headerView);
        // Waits until the first-charge layout, the welfare button and the list all have a width,
        // then reports the first-charge view to the tracker after one second.
        welfareGamesTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes that run before the views are measured, or after the view has been
                // reported, return at once.
                if (exposed || firstChargeLayout.getWidth() <= 0 || welfareGamesTextView.getWidth() <= 0 || mListView.getWidth() <= 0)
                    return;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (exposureTracker != null) {
                            List<View> views;
                            views = new ArrayList<View>();
                            views.add(firstChargeLayout);
                            // exposed is set only inside the delayed run and only when a tracker
                            // exists.
                            exposed = true;
                            exposureTracker.onViewsReady(views);
                        }
                    }
                }, 1000);
            }
        });
        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Banner clicks are logged first, then routed by the source prefix.
                Home2Bean.LbtBean bean = bannerList.get(position);
                String title = bean.getTitle();
                String src = bean.getSrc();
                Analytics.trackSlideClick(mActivity, title, src);
                if (src.startsWith("http://") || src.startsWith("https://")) {
                    // 充值返利和好友助力特殊处理
                    if ("充值返利".equals(title) || "好友助力".equals(title)) {
                        startActivity(WebActivity.createIntent(mActivity, bean.getSrc(), title));
                    } else
                        startActivity(WebActivity.createIntent(mActivity, bean.getSrc(), title, bean.isIs_share_enable(), bean.getShare_icon(),
                                bean.getShare_title(), bean.getShare_message()));
                } else {
                    if (src.startsWith("huodong:")) {
                        // "huodong:" sources need a signed-in user: the login prompt is shown when
                        // the app is not initialized, otherwise the sign screen opens.
                        if (!App.isInitialized()) {
                            loginHelper.promptLogin(getActivity());
                        } else
                            startActivity(new Intent(getContext(), SignActivity.class));
                    } else if (src.startsWith("h5=")) {
                        // Both this branch and the final branch pass the full source as the detail
                        // id.
                        startActivity(GameDetailActivity.createIntent(getContext(), src));
                    } else {
                        // 跳转游戏详情
                        startActivity(GameDetailActivity.createIntent(getContext(), src));
                    }
                }
            }
        });
        // Pages advance every 5000 ms.
        convenientBanner.startTurning(5 * 1000L);
        noticeLayout = headerView.findViewById(R.id.rl_notice);
        noticeMarquee = (MarqueeView) noticeLayout.findViewById(R.id.mv_notice);
        onHeaderReady();
    }


    /**
     * Shows the notices in the marquee or hides the bar when there are none, then shows and swings
     * the event badge or hides it. It returns early until the header exists.
     */
    private void updateNotices() {
        if (null == noticeLayout) {
            return;
        }
        if (notices != null && notices.size() > 0) {

            noticeLayout.setVisibility(View.VISIBLE);
            List<CharSequence> noticeList = new ArrayList<>();
            for (Home2Bean.NoticeBean noticeBean : notices) {
                // Only each notice's description is shown; the click handler reads the URL from
                // notices by the same position.
                noticeList.add(noticeBean.getNotice_desc());
            }
            noticeMarquee.startWithList(noticeList);
            noticeMarquee.setOnItemClickListener(new MarqueeView.MarqueeItemClickListener() {
                @Override
                public void onItemClick(int position, TextView view) {
                    Home2Bean.NoticeBean notice = notices.get(position);
                    // Notices without a URL are not clickable.
                    if (null == notice || TextUtils.isEmpty(notice.getNotice_url())) {
                        return;
                    }
                    Analytics.trackHomeNoticeClick(mActivity, notice.getNotice_desc(), notice.getNotice_url());
                    startActivity(WebActivity.createIntent(mActivity, notice.getNotice_url(), "公告"));

                }
            });
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
        if (newEventCount > 0) {
            eventSubIcon.setVisibility(View.VISIBLE);
            startEventAnimation();
        } else {
            // 隐藏活动数量
            eventSubIcon.setVisibility(View.GONE);
        }
    }

    private void onHeaderReady() {
    }

    /**
     * Pull-to-refresh entry point; the loading flag in fetchHomeData makes a second pull during a
     * request do nothing.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        fetchHomeData();
    }

    /**
     * Routes clicks by comparing the view with the stored references. Header shortcuts log the
     * button name before opening their screen.
     */
    @Override
    public void onClick(View view) {
        if (view == ivStrategy) {
            // The guide page URL is the API base URL string resource with "guide.html" appended;
            // the help shortcut opens the same page.
            startActivity(WebActivity.createIntent(mActivity, getString(R.string.api_base_url) + "guide.html", "乐玩攻略"));
        } else if (view == mSearchTextView) {
            // The current search hint is passed on to the search screen.
            startActivity(NewSearchActivity.newIntent(mActivity, searchHint));
        } else if (view == mDownloadImageView) {
            startActivity(new Intent(mActivity, DownloadMangerActivity.class));
        } else if (view == rechargeTextView) {
            Analytics.trackHomeButtonClick(mActivity, "折扣充值");
            startActivity(new Intent(mActivity, Recharge2Activity.class));

        } else if (view == gameGiftTextView) {
            Analytics.trackHomeButtonClick(mActivity, "平台活动");
            startActivity(EventsActivity.newIntent(mActivity));
        } else if (view == inviteFriendsTextView) {
            Analytics.trackHomeButtonClick(mActivity, "邀请好友");
            // Inviting friends needs a signed-in user; otherwise the login prompt is shown.
            if (App.isInitialized())
                startActivity(NewInviteActivity.createIntent(mActivity));
            else
                loginHelper.promptLogin(getActivity());
        } else if (view == categoryTextView) {
            Analytics.trackHomeButtonClick(mActivity, "游戏分类");
            startActivity(new Intent(mActivity, CategoryActivity.class));
        } else if (view == appStrategyTextView) {
            Analytics.trackHomeButtonClick(mActivity, "使用帮助");
            startActivity(WebActivity.createIntent(mActivity, getString(R.string.api_base_url) + "guide.html", "乐玩攻略"));
        } else if (view == firstChargeLayout) {
            Analytics.trackHomeButtonClick(mActivity, "首充号");
            startActivity(DiscountAccountListActivity.newIntent(mActivity));
        } else if (view == openServiceTextView) {
            Analytics.trackHomeButtonClick(mActivity, "开服表");
            startActivity(OpenServiceActivity.createIntent(mActivity));
        } else if (view == discountGamesTextView) {
            Analytics.trackHomeButtonClick(mActivity, "折扣游戏");
            startActivity(DiscountGameListActivity.newIntent(mActivity));
        } else if (view == btGamesTextView) {
            Analytics.trackHomeButtonClick(mActivity, "变态游戏");
            startActivity(BtGameListActivity.newIntent(mActivity));
        } else if (view == h5GamesTextView) {
            Analytics.trackHomeButtonClick(mActivity, "H5游戏");
            startActivity(new Intent(mActivity, H5GameActivity.class));
        } else if (view == welfareGamesTextView) {
            Analytics.trackHomeButtonClick(mActivity, "福利游戏");
            startActivity(new Intent(mActivity, CouponStoreActivity.class));
        } else if (view == recycleGamesTextView) {
            Analytics.trackHomeButtonClick(mActivity, "账号回收");
            startActivity(RecycelListActivity.newIntent(mActivity));
        }
    }

    /**
     * Two worker threads run the download-state refresh and the active-download scans away from
     * the main thread.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Created at construction with that thread's looper; what 0 stops the download icon, so worker
     * threads can end its animation through this handler.
     */
    private Handler downloadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                mDownloadImageView.stop();
            }
            return true;
        }
    });
    /**
     * Last hint from the server, also passed to the search screen.
     */
    private String searchHint;
    /**
     * Event count from the last fetch; above zero shows the badge.
     */
    private int newEventCount = 0;
    @Bind(R.id.search_text_view)
    TextView mSearchTextView;
    private DownloadManager downloadManager;

    /**
     * Download states are read again each time the fragment resumes, which also posts hotGames and
     * rebuilds the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        executor.execute(refreshDownloadStateTask);
    }


    /**
     * Runs on the executor: copies each hot game's download status and progress from
     * downloadManager, then posts the list so the main-thread subscriber rebuilds the page.
     */
    private Runnable refreshDownloadStateTask = new Runnable() {
        @Override
        public void run() {
            if (hotGames != null) {
                for (GameBean item : hotGames) {
                    item.setState(downloadManager.getDownloadStatus(item.getGame_id(), item.getGame_pkg()));
                    item.setProgress(downloadManager.getItem(item.getGame_id()).getPercentage());
                }
            }
            // Posted even when hotGames is empty, so the page is still rebuilt after a fetch with
            // no hot games.
            EventBus.getDefault().post(hotGames);

        }
    };

    /**
     * Stops the badge swing and the first-charge animation before the base teardown.
     */
    @Override
    public void onDestroy() {
        if (null != rotateAnimator && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
        if (null != firstChargeAnimView) {
            firstChargeAnimView.cancelAnimation();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; these fields must not be used after this point.
        ButterKnife.unbind(this);
    }

    /**
     * Reload requested through the base class: shows loading and refetches, subject to the same
     * in-flight guard.
     */
    @Override
    public void reloadData() {
        statusManager.showLoading();
        fetchHomeData();
    }

    /**
     * State 61443 starts the icon if it is idle; 61446 and 61449 change nothing; any other state
     * scans all items in the background and stops the icon only when none is still in state 61443.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStateChage(DownloadItem downloadItem) {
        // 排除更新包消息
        if (!TextUtils.equals(downloadItem.getFilePath(), downloadManager.updateDir)) {
            switch (downloadItem.getDownloadState()) {
                case 61443:
                    if (!mDownloadImageView.isRunning()) {
                        mDownloadImageView.start();
                    }
                    break;
                case 61446:
                case 61449:
                    break;
                default:
                    // The scan runs on the executor and only stops the icon through
                    // downloadHandler on the handler's thread.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            for (DownloadItem item : downloadManager.getItems()) {
                                if (item.getDownloadState() == 61443) {
                                    return;
                                }
                            }
                            downloadHandler.sendEmptyMessage(0);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Banner page holder: createView inflates one page and keeps its image and title views, and
     * UpdateUI fills them from the banner entry, skipping the update when the host activity's
     * active flag is false, so the Context must be a BaseDownloadActivity.
     */
    static class BannerViewHolder implements Holder<Home2Bean.LbtBean> {
        private ImageView bannerImage;
        private TextView titleText;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            bannerImage = (ImageView) view.findViewById(R.id.banner_img);
            titleText = (TextView) view.findViewById(R.id.title_text_view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, Home2Bean.LbtBean data) {
            if (((BaseDownloadActivity) context).active) {
                Glide.with(context).load(data.getImg()).into(bannerImage);
                titleText.setText(data.getTitle());
            }
        }
    }
}
