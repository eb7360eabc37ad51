/*
 * Hosts the app's four main tab fragments behind a bottom bar and drives startup work: device-id
 * upload with retries, phone-state permission, launch-intent deep links, auto login, ads, the
 * version check and the list of games needing updates. Download progress reaches it through
 * EventBus `DownloadItem` events. Items with game id "UPDATE" feed the self-update flow, which is
 * shared by `checkVersion`, the update dialog's button handler, `startDownload` and the event
 * handler via `updateUrl` and `updateInstallRequested`. Other games' events trigger install or
 * toast popups and a coupon lookup. The dialogs are built in `initContentView` and must exist
 * before the network callbacks started in `initData` show them. `onDestroy` dismisses them and
 * unregisters from EventBus.
 */
package com.tortenex.gamecenter.view.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.guide.GuideBuilder;
import com.tortenex.gamecenter.guide.GuideDialog;
import com.tortenex.gamecenter.guide.GuideHelper;
import com.tortenex.gamecenter.guide.GuideListener;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.AdBean;
import com.tortenex.gamecenter.bean.GrabBean;
import com.tortenex.gamecenter.bean.MarketAdBean;
import com.tortenex.gamecenter.bean.NeedUpdateGamesBean;
import com.tortenex.gamecenter.bean.VersionBean;
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.bean.event.MsgStatusChangeEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.UpdateDialog;
import com.tortenex.gamecenter.custom_view.bottombar.CustomBottomBar;
import com.tortenex.gamecenter.custom_view.bottombar.CustomTab;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.listener.AccountListener;
import com.tortenex.gamecenter.listener.GuideCallback;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.service.PostMiscService;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.AppVersionUtil;
import com.tortenex.gamecenter.util.NetworkUtil;
import com.tortenex.gamecenter.util.PopupHelper;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.level.LevelActivity;
import com.tortenex.gamecenter.view.level.dialog.RewardDialog;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.fragment.FindGameFragment;
import com.tortenex.gamecenter.view.main.fragment.HomeFragment;
import com.tortenex.gamecenter.view.main.fragment.Mine2Fragment;
import com.tortenex.gamecenter.view.main.fragment.TopicFragment;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.kddownloadsdk.beans.DownloadItem;
import com.tortenex.userinfolibrary.net.KCall;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Main2Activity extends CommonActivity implements GuideListener, AccountListener, GuideCallback {

    private CustomBottomBar bottomBar;
    private CustomTab homeTab;
    private CustomTab findGameTab;
    private CustomTab topicTab;
    private CustomTab mineTab;
    private ImageView ivGuide;
    /**
     * Slots 0 to 3 hold the home, find-game, topic and mine fragments, indexed by the same tab
     * index the bottom bar reports, so the array order must match the tab order.
     */
    private SupportFragment[] fragments = new SupportFragment[4];
    //弹窗
    private Activity activity;
    private Dialog marketAdDialog;//市场广告
    private MarketAdBean marketAdBean;
    private AdBean adBean;
    private Dialog adDialog;
    private Dialog levelDialog;
    private RewardDialog rewardDialog;
    private KCall userCall;
    //更新
    private UpdateDialog updateDialog;
    /**
     * Created during construction with this activity as context; later code also calls
     * `DownloadManager.getInstance` directly and treats both as the same manager.
     */
    private DownloadManager downloadManager = DownloadManager.getInstance(this);
    private String updateUrl;
    private boolean updateInstallRequested = false;
    private ProgressDialog updateProgressDialog;
    private ImageView marketAdImageView;
    private ImageView adImageView;
    /**
     * Single slot for the game awaiting a coupon lookup: while it is non-null, further state-61449
     * events are ignored, and `grabGame`'s callbacks or `downloadHandler` clear it.
     */
    private DownloadItem pendingDownload;
    private GuideDialog guideOverlay;
    private long lastBackTime = 0;
    /**
     * Not read or written anywhere in this class.
     */
    private boolean autoLoginHandled = false;
    private int currentTabIndex = 0;
    private boolean grabRequested = false;
    /**
     * Guards against a second `getGrabInfo` request while one is outstanding; both callbacks reset
     * it.
     */
    private boolean grabInProgress = false;
    /**
     * Receives the message sent when a coupon exists and shows the coupon popup on whatever
     * activity is on top. It checks `active` because the message may arrive after the screen stops
     * being active, and it clears `pendingDownload` so the next 61449 event can start a new
     * lookup.
     */
    private Handler downloadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (pendingDownload != null && active) {
                PopupHelper.showCouponToast(App.getTopActivity(), pendingDownload.getGamename(),
                        pendingDownload.getGameid(),
                        pendingDownload.getPicurl());
                pendingDownload = null;
            }
            return true;
        }
    });
    /**
     * Makes `onViewsReady` act only on its first call.
     */
    private boolean firstGuideLayout = true;
    /**
     * Flips to true once the mine tab has been laid out with a non-zero width; it is only set when
     * the home guide preference is on.
     */
    private boolean tabLayoutReady = false;
    /**
     * Mirrors `currentTabIndex` for saving and restoring across recreation under the "tab_index"
     * key.
     */
    private int tabIndex = 0;
    /**
     * Counts upload attempts including the first, so the cap in `fetchConfigWithRetry` allows six
     * calls in total.
     */
    private int retryCount = 0;
    private Handler retryHandler = new Handler();

    /**
     * Builds the launch intent. `type` 1 opens a game detail with `data` as its argument, and 2
     * opens a web page with `data`; both are handled in `initDialogs`. `type` 3 selects the tab
     * whose index is `data` when the activity already exists, handled in `onNewIntent`.
     */
    public static Intent newIntent(Context packageContext, int code, String data) {
        Intent intent = new Intent(packageContext, Main2Activity.class);
        intent.putExtra("type", code);
        intent.putExtra("data", data);
        return intent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final DownloadItem event) {
        // The self-update package is tracked under the fixed game id "UPDATE", so its events are
        // separated from ordinary game downloads.
        if ("UPDATE".equals(event.getGameid())) {
            if (event.getDownloadState() == 61441) {
                // `updateInstallRequested` is set only after the user presses the update dialog's
                // button. A background download started by `checkVersion` therefore ends by
                // showing the dialog instead of installing straight away.
                if (updateInstallRequested) {
                    updateProgressDialog.dismiss();
                    DownloadManager.getInstance(this).installApk(event.getFilePath() + event.getFileName());
                } else {
                    showUpdateDialog();
                }
            } else if (event.getDownloadState() == 61443) {
                updateProgressDialog.setProgress(event.getPercentage());
            }
        } else {
            if (61441 == event.getDownloadState()) {
                // Popups and installs need an activity on top; with none, the event is dropped.
                if (App.getTopActivity() == null) {
                    return;
                }
                if (AppPreferences.getInstance(this).isAutoInstall()) {
                    downloadManager.installApk(event.getFilePath() + event.getFileName());
                } else {
                    PopupHelper.showDownloadToast(App.getTopActivity(), event.getGamename(), event.getFilePath() + event.getFileName());
                }
            } else if (61449 == event.getDownloadState()) {
                // Only one coupon lookup runs at a time; a 61449 event arriving while another game
                // is pending is discarded, not queued.
                if (pendingDownload == null) {
                    pendingDownload = event;
                    grabGame();
                }
            }
        }
    }

    /**
     * Asks the server whether the pending game has a coupon, sending an empty uid when no user is
     * logged in. A coupon result posts to `downloadHandler` to show the popup. A non-coupon result
     * or an error clears `pendingDownload`.
     */
    private void grabGame() {
        if (pendingDownload == null || grabInProgress) {
            return;
        }
        grabInProgress = true;
        String uid = "";
        if (App.isInitialized()) {
            uid = App.getUserInfo().getUid();
        }
        NetService.getInstance(this).getGrabInfo(pendingDownload.getGameid(), uid,
                new ResponseCallBack<GrabBean>() {
                    @Override
                    public boolean isActive() {
                        return active;
                    }

                    @Override
                    public void onSuccess(int i, GrabBean grabBean) {
                        grabInProgress = false;
                        if (!grabBean.isCoupon()) {
                            pendingDownload = null;
                        } else {
                            downloadHandler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Throwable throwable) {
                        grabInProgress = false;
                        pendingDownload = null;
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int code = intent.getIntExtra("type", 0);
        String data = intent.getStringExtra("data");
        // `isDigitsOnly` keeps `parseInt` away from signs and letters, so the index cannot be
        // negative. For example, "3" selects the mine tab, while "7" fails the bound check and is
        // ignored.
        if (code == 3 && !TextUtils.isEmpty(data) && TextUtils.isDigitsOnly(data)) {
            int index = Integer.parseInt(data);
            if (index < fragments.length) {
                bottomBar.setSelectedTab(index);
            }
        }
    }

    /**
     * 失败后每30秒重试一次，最多重试5次
     */
    private void fetchConfigWithRetry() {
        // The counter is incremented before the call, so after the first failure it is 1. Retries
        // are scheduled while it is below 6, giving calls numbered 1 through 6, that is, five
        // retries spaced 30 seconds apart.
        retryCount++;
        NetService.getInstance(this).uploadDeviceId(new ResponseCallBack() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, Object o) {
            }

            @Override
            public void onError(int i, String s, Throwable throwable) {
                // 30秒后重试，最多5次
                if (retryCount < 6) {
                    // Retries go through `retryHandler`, so each one runs on the thread that
                    // created the handler when the activity was constructed.
                    retryHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchConfigWithRetry();
                        }
                    }, 30000);
                }
            }
        });
    }

    // 保存tab选择状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the last selected tab so a recreated activity can reopen it instead of always
        // starting on home.
        outState.putInt("tab_index", tabIndex);
    }

    // 恢复tab选择状态
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Read before `super` so that `tabIndex` already holds the saved value; the bar is only
        // updated if the views have been bound by then.
        tabIndex = savedInstanceState.getInt("tab_index", 0);
        if (bottomBar != null) {
            bottomBar.setSelectedTab(tabIndex);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void initDialogs() {
        activity = this;

        // 请求接口（带重试机制）
        fetchConfigWithRetry();

        // Request code 102 identifies this request to the permission library. Only a grant starts
        // `PostMiscService`; a denial is silently ignored.
        AndPermission.with(this).requestCode(102).permission(Manifest.permission.READ_PHONE_STATE).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                startService(new Intent(activity, PostMiscService.class));
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
            }
        }).start();
        //注册EventBus
        EventBus.getDefault().register(this);

        int code = getIntent().getIntExtra("type", 0);
        final String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            switch (code) {
                case 1:
                    // The detail screen is opened one second later rather than at once, so it is
                    // started only after this activity has had time to finish its own startup.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(GameDetailActivity.createIntent(Main2Activity.this, data));
                        }
                    }, 1000);

                    break;
                case 2:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(WebActivity.createIntent(Main2Activity.this, data));
                        }
                    }, 1000);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_main2);

        // Built once and reused for every update download. It is not cancelable, so the user
        // cannot dismiss it while the update is in progress. Its maximum of 1000 is the scale that
        // `event.getPercentage()` values are shown against.
        updateProgressDialog = new ProgressDialog(this);
        updateProgressDialog.setTitle(R.string.update_downloading);
        updateProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        updateProgressDialog.setProgressDrawable(getResources().getDrawable(R.drawable.download_progress_bg));
        updateProgressDialog.setMax(1000);
        updateProgressDialog.setProgressNumberFormat(null);
        updateProgressDialog.setCancelable(false);

        bottomBar = (CustomBottomBar) findViewById(R.id.bottom_layout);
        homeTab = (CustomTab) findViewById(R.id.home_page);
        findGameTab = (CustomTab) findViewById(R.id.find_game_page);
        topicTab = (CustomTab) findViewById(R.id.topic_page);
        mineTab = (CustomTab) findViewById(R.id.mine_page);
        ivGuide = (ImageView) findViewById(R.id.iv_guide);

        bottomBar.setOnTabChangeListner(new CustomBottomBar.TabChangeListener() {
            @Override
            public void onTabChange(int index) {
                // Uses the previous `currentTabIndex` as the tab to hide before updating it.
                // Swapping the order would hide and show the same fragment.
                switchFragment(fragments[index], fragments[currentTabIndex]);
                currentTabIndex = index;
                tabIndex = index;
            }
        });

        // On first creation all four fragments are created and loaded into the container with slot
        // 0 visible. After recreation the restored instances are looked up by class instead, so no
        // duplicates are added.
        if (savedInstanceState == null) {
            fragments[0] = HomeFragment.newInstance();
            fragments[1] = FindGameFragment.newInstance();
            fragments[2] = TopicFragment.newInstance();
            fragments[3] = Mine2Fragment.newInstance();
            loadMultipleRootFragment(R.id.content_layout, 0,
                    fragments);
        } else {
            fragments[0] = findFragment(HomeFragment.class);
            fragments[1] = findFragment(FindGameFragment.class);
            fragments[2] = findFragment(TopicFragment.class);
            fragments[3] = findFragment(Mine2Fragment.class);
        }

        ((Mine2Fragment) fragments[3]).setUserInfoListener(this);
        if (AppPreferences.getInstance(this).isHomeGuideVisible()) {
            ((Mine2Fragment) fragments[3]).setGuideCallback(this);
        }
        // 初始化
        initUpdateDialog();
        // Each dialog must be built here before `initData`'s network callbacks call `show` on it.
        initAdDialog();
        initMarketAdDialog();
        initLevelDialog();

        rewardDialog = new RewardDialog(this, true);
        bottomBar.setSelectedTab(0);

        if (AppPreferences.getInstance(this).isHomeGuideVisible()) {
            mineTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!tabLayoutReady && mineTab.getWidth() > 0) {
                        tabLayoutReady = true;
                    }
                }
            });
        }
    }

    /**
     * Hides the old fragment and shows the new one without removing either, so each tab keeps its
     * state between switches.
     */
    private void switchFragment(Fragment to, Fragment from) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(from);
        transaction.show(to);
        transaction.commit();
    }

    private void checkLogin() {
        // Auto login runs only when the preference allows it and no user session is initialized
        // yet.
        if (AppPreferences.getInstance(this).isAutoLogin()) {
            if (!App.isInitialized()) {
                LoginHelper.autoLogin(this);
            }
        }
    }

    @Override
    protected void initData() {
        checkLogin();
        fetchNeedUpdateGames();
        boolean marketAdImgShow = AppPreferences.getInstance(this).isMarketAdImgShow();
        // The market ad flag is cleared by both callbacks of `loadMarketAd`, so it wins for a
        // single launch. Later launches take the branch that loads the normal ad and checks the
        // version.
        if (marketAdImgShow) {
            loadMarketAd();
        } else {
            loadAd();
            checkVersion();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSDFull(String msg) {
        // Other string events on the bus are ignored; only "ENOSPC" shows the storage-full toast.
        if (TextUtils.equals(msg, "ENOSPC")) {
            ToastHelper.showToast(this, "手机存储空间可能已满，请检查");
        }
    }

    @Subscribe
    public void enableAutoLogin(LoginEvent event) {
        AppPreferences.getInstance(this).setAutoLogin(true);
        // Builds the reward line only from non-empty, non-"0" parts. For example, value "5" and
        // fans "2" give "+5成长+2K粉", while value "5" and fans "0" give "+5成长".
        if (event != null && event.isDialogShow()) {
            StringBuffer content = new StringBuffer();
            if (!TextUtils.isEmpty(event.getValue()) && !TextUtils.equals("0",  event.getValue())) {
                content.append(String.format("+%1$s成长", event.getValue()));
            }
            if (!TextUtils.isEmpty(event.getFans()) && !TextUtils.equals("0",  event.getFans())) {
                content.append(String.format("+%1$sK粉", event.getFans()));
            }
            rewardDialog.showReward("每天登录达成", content.toString(), "查看今日任务");
        }
    }

    @Subscribe
    public void msgStatusChange(MsgStatusChangeEvent event) {
        // Caps the unread badge at 99. For example, "150" shows 99, "7" shows 7, and null, "" or
        // "0" clear the badge to 0.
        if(App.getUserInfo().getNotice_no_read() != null && !App.getUserInfo().getNotice_no_read().equals("") && Integer.valueOf(App.getUserInfo().getNotice_no_read()) > 0){
            int noRead = 99;
            if(Integer.valueOf(App.getUserInfo().getNotice_no_read()) <= 99){
                noRead = Integer.valueOf(App.getUserInfo().getNotice_no_read());
            }
            mineTab.setSubNumber(noRead);
        }else{
            mineTab.setSubNumber(0);
        }
    }

    @Subscribe
    public void updateBottomBar(UserInfoChangedEvent event) {
        // Same badge rule as `msgStatusChange`, applied whenever user info changes.
        if(App.getUserInfo().getNotice_no_read() != null && !App.getUserInfo().getNotice_no_read().equals("") && Integer.valueOf(App.getUserInfo().getNotice_no_read()) > 0){
            int noRead = 99;
            if(Integer.valueOf(App.getUserInfo().getNotice_no_read()) <= 99){
                noRead = Integer.valueOf(App.getUserInfo().getNotice_no_read());
            }
            mineTab.setSubNumber(noRead);
        }else{
            mineTab.setSubNumber(0);
        }
        // Keeps the push alias in step with the login state: logged-in users get their uid set as
        // the alias, otherwise that uid's alias is removed.
        if (App.isInitialized()) {
            MiPushClient.setAlias(this, App.getUserInfo().getUid(), null);
        } else {
            MiPushClient.unsetAlias(this, App.getUserInfo().getUid(), null);
        }
    }

    private void loadMarketAd() {
        NetService.getInstance(this).getMarketAd(new ResponseCallBack<MarketAdBean>() {
            @Override
            public void onSuccess(int i, MarketAdBean marketAdBean) {
                // Cleared on success as well as failure, so the market ad is requested at most
                // once per time the flag is set.
                AppPreferences.getInstance(Main2Activity.this).setMarketAdImgShow(false);

                Main2Activity.this.marketAdBean = marketAdBean;

                // Image loading is skipped once the screen is no longer active; Glide needs a
                // usable activity as its context.
                if (active) {
                    Glide.with(Main2Activity.this).load(Main2Activity.this.marketAdBean.getImg()).asBitmap().transform(new BitmapTransformation[]{new RoundedCornerTransformation(Main2Activity.this, 8)}).into(marketAdImageView);
                }

                marketAdDialog.show();
                Analytics.trackMarketDialogShow(Main2Activity.this, Main2Activity.this.marketAdBean.getImg(), Main2Activity.this.marketAdBean.getSrc());
            }

            @Override
            public void onError(int i, String s, Throwable throwable) {
                AppPreferences.getInstance(Main2Activity.this).setMarketAdImgShow(false);
            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }

    private void loadAd() {
        NetService.getInstance(this).getAd(new ResponseCallBack<AdBean>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int i, AdBean bean) {
                adBean = bean;
                // When the server marks the ad as hidden, nothing is loaded and the stored ad URL
                // is left unchanged.
                if (!adBean.isIsshow()) {
                    return;
                }

                if (active) {
                    Glide.with(Main2Activity.this).load(adBean.getImg()).asBitmap().transform(new BitmapTransformation[]{new RoundedCornerTransformation(Main2Activity.this, 8)}).into(adImageView);
                }

                // Shows the popup only for an ad image that differs from the last one shown, is
                // non-empty, and only when the home guide has not been shown. Storing the URL
                // afterwards means the same ad appears once.
                if (!AppPreferences.getInstance(Main2Activity.this).getAdUrl().equals(bean.getImg())
                        && !TextUtils.isEmpty(bean.getImg()) && !AppPreferences.getInstance(Main2Activity.this).isHomeGuideShown()) {
                    adDialog.show();
                    AppPreferences.getInstance(Main2Activity.this).setAdUrl(bean.getImg());
                }
            }

            @Override
            public void onError(int i, String s, Throwable throwable) {
            }
        });
    }

    private void fetchNeedUpdateGames() {
        // The request is issued from a new background thread. The result replaces the app-wide
        // list of games that need updates.
        new Thread(new Runnable() {
            @Override
            public void run() {
                NetService.getInstance(Main2Activity.this).getNeedUpdateGames(new ResponseCallBack<NeedUpdateGamesBean>() {
                    @Override
                    public void onSuccess(int i, NeedUpdateGamesBean needUpdateGamesBean) {
                        App.updateNeedUpdateGames(needUpdateGamesBean.getUpdate_games());
                    }

                    @Override
                    public void onError(int i, String s, Throwable throwable) {
                    }

                    @Override
                    public boolean isActive() {
                        return active;
                    }
                });
            }
        }).start();
    }

    private void checkVersion() {
        NetService.getInstance(this).getVersion(new ResponseCallBack<VersionBean>() {

            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int i, VersionBean versionBean) {
                updateDialog.setDescription(versionBean.getDes());
                // Both codes are compared as integers. For example, server code "120" against
                // installed 118 triggers the update path, while "118" does nothing.
                if (Integer.parseInt(versionBean.getCode()) > AppVersionUtil.getVersionCode(Main2Activity.this)) {
                    updateUrl = versionBean.getUrl();

                    // 网络类型为1时直接在后台下载更新包
                    if (1 == NetworkUtil.getNetworkType(Main2Activity.this)) {
                        DownloadItem item = downloadManager.getItem("UPDATE");
                        item.setGameid("UPDATE");
                        item.setDownloadUrl(updateUrl);
                        item.setFilePath(downloadManager.updateDir);
                        item.setFileName("update.apk");
                        item.setPkgname(getPackageName());
                        DownloadManager.getInstance(Main2Activity.this).setUpdateItem(item);
                    } else {
                        showUpdateDialog();
                    }
                }
            }

            @Override
            public void onError(int i, String s, Throwable throwable) {
                // Only a failed version request shows this warning; a successful response with no
                // newer version is silent.
                ToastHelper.showToast(Main2Activity.this, R.string.update_net_warning);
            }
        });
    }

    private void initLevelDialog() {
        // Cancelable, unlike the ad dialogs, so the back key can close it.
        levelDialog = new Dialog(this, R.style.GiftDialogStyle);
        levelDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        levelDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_level_pop_dialog, null, false);
        view.findViewById(R.id.iv_level).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Logged-in users go to the level screen and the dialog closes. Otherwise a login
                // prompt is shown and the dialog stays open.
                if (App.isInitialized()) {
                    Main2Activity.this.startActivity(LevelActivity.createIntent(Main2Activity.this));
                    levelDialog.dismiss();
                } else {
                    LoginHelper loginHelper = new LoginHelper();
                    loginHelper.promptLogin(Main2Activity.this);
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelDialog.dismiss();
            }
        });
        levelDialog.setContentView(view);
    }


    private void initMarketAdDialog() {
        marketAdDialog = new Dialog(this, R.style.GiftDialogStyle);
        marketAdDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        // Not cancelable, so the image and close button are the only ways out.
        marketAdDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_market_ad_dialog, null, false);
        marketAdImageView = (ImageView) view.findViewById(R.id.iv_market_ad);
        marketAdImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = marketAdBean.getSrc();
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    startActivity(WebActivity.createIntent(Main2Activity.this, url));
                } else {
                    startActivity(GameDetailActivity.createIntent(Main2Activity.this, url));
                }
                marketAdDialog.dismiss();
                Analytics.trackMarketDialogClick(Main2Activity.this, marketAdBean.getImg(), url);
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                marketAdDialog.dismiss();
            }
        });
        marketAdDialog.setContentView(view);
    }

    private void initAdDialog() {
        adDialog = new Dialog(this, R.style.GiftDialogStyle);
        adDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        adDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_ad_dialog, null, false);
        adImageView = (ImageView) view.findViewById(R.id.iv_ad);
        adImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reads `adBean` as it is at click time, which `loadAd`'s success callback sets
                // before the dialog can be shown.
                String url = adBean.getSrc();
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    startActivity(WebActivity.createIntent(Main2Activity.this, url));
                } else {
                    startActivity(GameDetailActivity.createIntent(Main2Activity.this, url));
                }

                adDialog.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adDialog.dismiss();
            }
        });
        adDialog.setContentView(view);
    }

    private void initUpdateDialog() {
        updateDialog = new UpdateDialog(this);
        updateDialog.setCancelable(false);
        updateDialog.setOnButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // The negative button is the one that starts the update. It marks the install
                    // as user-requested first, so a later completion event installs the package
                    // instead of reopening this dialog.
                    case DialogInterface.BUTTON_NEGATIVE:
                        updateInstallRequested = true;

                        DownloadItem item = downloadManager.getItem("UPDATE");

                        //判断下载文件是否完整
                        if (61441 == item.getDownloadState()) {
                            File f = new File(item.getFilePath() + item.getFileName());
                            if (f != null) {
                                if (item.getProgressCount() == f.length()) {
                                    DownloadManager.getInstance(Main2Activity.this).installApk(item.getFilePath() + item.getFileName());
                                    return;
                                }
                            }
                        }
                        //正在下载则显示进度
                        if (61443 == item.getDownloadState()) {
                            updateProgressDialog.show();
                            return;
                        }

                        // Otherwise the shared "UPDATE" item is pointed at the latest `updateUrl`
                        // and the update directory as "update.apk". `startDownload` later
                        // recognizes it by that URL.
                        item.setGameid("UPDATE");
                        item.setDownloadUrl(updateUrl);
                        item.setFilePath(downloadManager.updateDir);
                        item.setFileName("update.apk");
                        item.setPkgname(getPackageName());

                        requestDownloadAllowed(item);
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onAccountResult(int state, int position, int resid) {
    }

    @Override
    public void onViewsReady(List<View> views) {
        if (firstGuideLayout) {
            firstGuideLayout = false;
            // The first call consumes `firstGuideLayout` regardless of how many views it brings.
            if (views.size() >= 2) {
                View view1 = views.get(0);
                View view2 = views.get(1);
            }
        }
    }

    public void showGuideView2(View targetView) {
        GuideBuilder builder = new GuideBuilder();
        // Dims everything except `targetView` with alpha 150, rounds the highlight corners by 16
        // and blocks touches outside it. Together with `setCancelable(false)`, this leaves only
        // the guide's own handling to close it.
        builder.setTargetView(targetView)
                .setAlpha(150)
                .setTargetCorner(16)
                .setTargetPadding(0)
                .setOutsideTouchable(false)
                .setOverlayTarget(false);

        builder.setCallback(new GuideBuilder.GuideCallback() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // On dismissal the mine-guide preference is set to false.
                AppPreferences.getInstance(Main2Activity.this).setMineGuideShown(false);
            }
        });

        GuideHelper helper = new GuideHelper();
        helper.setListener(this);
        builder.addStyle(helper);
        guideOverlay = builder.build();
        guideOverlay.setCancelable(false);
        guideOverlay.show(this);
    }

    private void showUpdateDialog() {
        updateDialog.show();
    }

    @Override
    protected void startDownload(DownloadItem item) {
        // The self-update is told apart from game downloads only by its URL equalling `updateUrl`.
        // It goes through `setUpdateItem` with the progress dialog shown, while everything else is
        // queued with `addItem`.
        if (item.getDownloadUrl().equals(updateUrl)) {
            updateProgressDialog.show();
            DownloadManager.getInstance(this).setUpdateItem(item);
        } else {
            downloadManager.addItem(item);
        }
    }

    // 按两次退出应用
    @Override
    public void onBackPressed() {
        long newTime = System.currentTimeMillis();
        // A second press within 2000 ms logs out and finishes. For example, presses at 10000 and
        // 11500 ms exit, while a second press at 12500 ms only shows the toast again and restarts
        // the window.
        if (newTime - lastBackTime > 2000) {
            lastBackTime = newTime;
            ToastHelper.showToast(this, R.string.toast_double_quit);
        } else {
            // Logs the user out before finishing, so leaving through the back key does not keep
            // the session.
            LoginHelper.logout();
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground, so audio does not
        // continue behind other screens.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops a pending coupon message so `downloadHandler` cannot show a popup after
        // destruction.
        downloadHandler.removeCallbacksAndMessages(null);

        if (userCall != null) {
            if (!userCall.isCanceled())
                userCall.cancel();
            userCall = null;
        }

        // Each dialog still showing is dismissed here; a dialog left open when its activity is
        // destroyed leaks its window.
        if (updateProgressDialog.isShowing())
            updateProgressDialog.dismiss();

        if (adDialog.isShowing()) {
            adDialog.dismiss();
        }

        if (marketAdDialog.isShowing()) {
            marketAdDialog.dismiss();
        }

        if (levelDialog.isShowing()) {
            levelDialog.dismiss();
        }

        if (rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }

        // Matches the registration in `initDialogs`; without it the bus would keep delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
