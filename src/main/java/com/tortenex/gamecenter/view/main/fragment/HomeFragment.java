/*
 * Builds and drives the home screen. onCreateView creates the customer-service dialog, binds
 * views, wires the click, refresh and banner listeners, then starts the first load while
 * LoadPageController shows a loading state. Every load path (first load, pull-to-refresh, reload
 * and the retry buttons) goes through loadData, whose loading flag allows at most one getHome
 * request at a time. Main-thread EventBus subscribers keep the update badge, the unread-notice
 * badge and the download-icon animation in step. Deciding when to stop the animation runs on a
 * single background thread and reports back through handler.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.HomeBean;
import com.tortenex.gamecenter.bean.event.MsgStatusChangeEvent;
import com.tortenex.gamecenter.bean.event.UpdateGamesChangeEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.LoadingHeaderView;
import com.tortenex.gamecenter.custom_view.download.NewCustomDownloadIcon;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.DensityUtil;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseLazyUpdateFragment;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.detail.adapter.ActiveDecoration;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.download.DownloadMangerActivity;
import com.tortenex.gamecenter.view.events.SignActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.main.dialog.CustomerServiceDialog;
import com.tortenex.gamecenter.view.main.listener.BannerClickListener;
import com.tortenex.gamecenter.view.main.adapter.HomeAdapter;
import com.tortenex.gamecenter.view.mine_message.MinemsgActivity;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.kddownloadsdk.beans.DownloadItem;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.melnykov.fab.FloatingActionButton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for the header views, the pull-to-refresh listener and the banner
 * listener handed to HomeAdapter.
 */
public class HomeFragment extends BaseLazyUpdateFragment implements View.OnClickListener, RecyclerRefreshLayout.OnRefreshListener, BannerClickListener {

    @Bind(R.id.download_point)
    TextView mDownloadPoint;
    @Bind(R.id.notice_point)
    TextView mNoticePoint;
    @Bind(R.id.notice_img)
    ImageView mNoticeImg;
    @Bind(R.id.search_text_view)
    TextView mSearchTextView;
    @Bind(R.id.download_image_view)
    NewCustomDownloadIcon mDownloadImageView;
    @Bind(R.id.list_view)
    RecyclerView mListView;
    @Bind(R.id.refresh_layout)
    RecyclerRefreshLayout refreshLayout;
    @Bind(R.id.connect_to)
    FloatingActionButton connectTo;

    /**
     * Set to true when a request starts and back to false in either callback. While it is true,
     * loadData does nothing, so a second refresh just waits for the running request to clear the
     * spinner.
     */
    private boolean loading = false;

    private LoadPageController statusHelper;

    private HomeAdapter homeAdapter;

    /**
     * A single worker runs the download-list scans one at a time, in the order the events arrive,
     * off the main thread.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Built with no explicit looper, so its messages run on the thread that constructs the
     * fragment. Message what 0 stops the download-icon animation; returning true marks the message
     * handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                mDownloadImageView.stop();
            }
            return true;
        }
    });

    /**
     * Passed to HomeAdapter and also used here to prompt login for the notice icon and "huodong:"
     * banners.
     */
    private final LoginHelper loginGuard = new LoginHelper();
    /**
     * Holds whatever the last successful load returned, which may be empty or null. It is
     * forwarded as-is to the search screen.
     */
    private String searchHint;

    /**
     * Created in onCreateView before anything can be clicked; the floating button toggles it.
     */
    private CustomerServiceDialog homePresenter;


    public HomeFragment() {
        setTitle("首页");
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast requires the host activity to be a BaseDownloadActivity; any other host throws
        // here, before the layout is inflated.
        homePresenter = new CustomerServiceDialog((BaseDownloadActivity) mActivity);
        homePresenter.createDialog();
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Must come before the listener calls below, because the bound fields are null until it
        // runs.
        ButterKnife.bind(this, v);
        mSearchTextView.setOnClickListener(this);
        mDownloadImageView.setOnClickListener(this);
        mNoticeImg.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The refresh header is 84dp tall, converted to pixels for the current screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(mActivity, 84.0F));
        refreshLayout.setRefreshView(new LoadingHeaderView(mActivity), params);

        // Attaching the button to the list lets it respond to the list's scrolling.
        connectTo.attachToRecyclerView(mListView);
        connectTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homePresenter.toggle();
            }
        });

        homeAdapter = new HomeAdapter(loginGuard);
        homeAdapter.setBannerClickListener(this);
        mListView.setLayoutManager(new LinearLayoutManager(mActivity));
        mListView.addItemDecoration(new ActiveDecoration());
        mListView.setAdapter(homeAdapter);
        // The controller wraps refreshLayout. showLoading stays visible until a load callback
        // calls hide, showError or showEmptyWithWish.
        statusHelper = new LoadPageController(refreshLayout);
        statusHelper.showLoading();
        loadData();
        return v;
    }

    /**
     * Sends the user id and channel to getHome. Success fills the adapter and the search hint;
     * failure shows a retry view chosen by state. Both paths clear loading and stop the refresh
     * spinner.
     */
    private void loadData() {
        if (!loading) {
            loading = true;
            NetService.getInstance(mActivity).getHome(App.getUserInfo().getUid(), ChannelUtil.getChannel(mActivity),
                    new ResponseCallBack<HomeBean>() {
                        @Override
                        public boolean isActive() {
                            // Reports the base fragment's alive flag to the request callback.
                            return alive;
                        }

                        @Override
                        public void onSuccess(int code, HomeBean result) {
                            statusHelper.hide();
                            loading = false;
                            // The hint is stored even when empty, but the text view only changes
                            // for a non-empty hint, so it keeps its earlier text otherwise.
                            searchHint = result.getSearch_hint();
                            if (!TextUtils.isEmpty(searchHint)) {
                                mSearchTextView.setText(result.getSearch_hint());
                            }
                            homeAdapter.updateData(result);
                            // The view may already have been unbound when the response arrives,
                            // leaving this field null.
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(int state, String status, Throwable throwable) {
                            // Cleared before the retry views are set up, so a retry tap can start
                            // a new request.
                            loading = false;
                            // State 1 shows the error view. Any other state shows the empty view.
                            // Both retry listeners show loading again and call loadData.
                            if (1 == state) {
                                statusHelper.showError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        statusHelper.showLoading();
                                        loadData();
                                    }
                                });
                            } else {
                                statusHelper.showEmptyWithWish(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        statusHelper.showLoading();
                                        loadData();
                                    }
                                });
                            }
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // A notice tap opens messages only once App reports initialized; otherwise it prompts
        // login and stops. A search tap is tracked, then opens search with the current hint. A
        // download tap opens the download manager.
        switch (v.getId()) {
            case R.id.notice_img:
                if (!App.isInitialized()) {
                    loginGuard.promptLogin(mActivity);
                    return;
                }
                startActivity(MinemsgActivity.newIntent(mActivity));
                break;
            case R.id.search_text_view:
                Analytics.trackHomeSearchClick(mActivity);
                startActivity(NewSearchActivity.newIntent(mActivity, searchHint));
                break;
            case R.id.download_image_view:
                startActivity(new Intent(mActivity, DownloadMangerActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGamesChange(UpdateGamesChangeEvent event) {
        // The badge shows while App's list of games needing an update has at least one entry and
        // hides as soon as it is empty.
        if (App.getNeedUpdateGames().isEmpty()) {
            mDownloadPoint.setVisibility(View.GONE);
        } else {
            mDownloadPoint.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgStatusChange(MsgStatusChangeEvent event) {
        // Events can arrive after unbind nulls the field. The badge shows for any unread value
        // other than empty or "0": for example "3" shows it, while "0" or "" hides it. INVISIBLE
        // keeps the badge's space in the layout.
        if (mNoticePoint != null) {
            if (!TextUtils.isEmpty(App.getUserInfo().getNotice_no_read()) &&
                    !TextUtils.equals("0", App.getUserInfo().getNotice_no_read())) {
                mNoticePoint.setVisibility(View.VISIBLE);
            } else {
                mNoticePoint.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChangedEvent(UserInfoChangedEvent event) {
        // Same rule as msgStatusChange, re-run whenever user info changes.
        if (mNoticePoint != null) {
            if (!TextUtils.isEmpty(App.getUserInfo().getNotice_no_read()) &&
                    !TextUtils.equals("0", App.getUserInfo().getNotice_no_read())) {
                mNoticePoint.setVisibility(View.VISIBLE);
            } else {
                mNoticePoint.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStateChage(final DownloadItem item) {
        // Items whose file path equals the manager's updateDir are ignored and never affect the
        // icon.
        if (TextUtils.equals(item.getFilePath(), DownloadManager.getInstance(mActivity).updateDir))
            return;
        switch (item.getDownloadState()) {
            // State 61443 starts the animation if it is not already running. States 61446 and
            // 61449 leave it unchanged. Any other state schedules a scan that may stop it.
            case 61443:
                if (!mDownloadImageView.isRunning()) {
                    mDownloadImageView.start();
                }
                break;
            case 61446:
                break;
            case 61449:
                break;
            default:
                // stop the icon animation only when no other item is still in state 61443
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The scan returns as soon as any item is still in state 61443; only if
                        // none is does it post message 0. Example: two downloads, one leaves 61443
                        // while the other is still in it, so the scan finds the second and the
                        // animation keeps running.
                        for (DownloadItem i : DownloadManager.getInstance(mActivity).getItems()) {
                            if (i.getDownloadState() == 61443) {
                                return;
                            }
                        }
                        handler.sendEmptyMessage(0);
                    }
                });
                break;
        }
    }

    @Override
    public void onBannerClick(HomeBean.LbtBean bannerBean) {
        String title = bannerBean.getTitle();
        String src = bannerBean.getSrc();
        Analytics.trackSlideClick(mActivity, title, src);
        if (src.startsWith("http://") || src.startsWith("https://")) {
            // For these two titles the page opens with only URL and title; every other web banner
            // also passes its share flag, icon, title and message.
            if ("充值返利".equals(title) || "好友助力".equals(title)) {
                startActivity(WebActivity.createIntent(mActivity, bannerBean.getSrc(), title));
            } else {
                startActivity(WebActivity.createIntent(mActivity, bannerBean.getSrc(), title, bannerBean.isIs_share_enable(),
                        bannerBean.getShare_icon(), bannerBean.getShare_title(), bannerBean.getShare_message()));
            }
        } else {
            if (src.startsWith("huodong:")) {
                if (!App.isInitialized()) {
                    loginGuard.promptLogin(getActivity());
                } else {
                    startActivity(new Intent(getContext(), SignActivity.class));
                }
            } else {
                startActivity(GameDetailActivity.createIntent(getContext(), src));
            }
        }
    }

    @Override
    public void onRefresh() {
        // Shows the spinner first. If a request is already running, loadData does nothing and that
        // request's callback clears the spinner.
        refreshLayout.setRefreshing(true);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why the callbacks and subscribers above check
        // refreshLayout and mNoticePoint for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void reloadData() {
        // Unlike the retry buttons, this reload does not switch the page to the loading state
        // first.
        loadData();
    }
}
