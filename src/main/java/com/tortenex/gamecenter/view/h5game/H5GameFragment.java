/*
 * Shows the H5 game area as a pull-to-refresh list of games. The list's header holds an
 * auto-scrolling banner over a blurred copy of the current banner image, plus horizontal rows of
 * the user's own games and of games everyone plays. loadData fetches one page from NetService: a
 * refresh replaces the header data and the list, while a load-more appends to the same gameList
 * that the list adapter reads. The next page number from the server is kept in pageIndex, and -1
 * there ends paging. EventBus events about the user or their games trigger a fresh page-0 load,
 * and one Handler drives both the delayed first load and the banner timer.
 */
package com.tortenex.gamecenter.view.h5game;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.ItemDecoration.DividerItemDecoration;
import com.tortenex.gamecenter.anim.ScaleTransformer;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.H5GameBean;
import com.tortenex.gamecenter.bean.NewH5GameBean;
import com.tortenex.gamecenter.bean.event.MineH5ChangeEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.card.CenterViewPagerAdapter;
import com.tortenex.gamecenter.util.DensityUtil;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.h5game.adapter.AllH5GameAdapter;
import com.tortenex.gamecenter.view.h5game.adapter.H5GameAdapter;
import com.tortenex.gamecenter.view.h5game.adapter.MineH5GameAdapter;

import jp.wasabeef.blurry.Blurry;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class H5GameFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {
    @Bind(R.id.rv_h5game)
    XRecyclerView mRvH5game;
    @Bind(R.id.search_text_view)
    TextView searchTextView;

    private H5GameAdapter h5GameAdapter;
    /**
     * Page to request next. It is set from the server's nextPage after each success, where -1
     * means the last page has been loaded.
     */
    private int pageIndex = 0;
    /**
     * These tags tell the shared callbacks whether to replace the list and header (refreshType) or
     * append (loadMoreType), and which XRecyclerView indicator to close.
     */
    private final int refreshType = 0;
    private final int loadMoreType = 1;
    private LoadPageController loadingManager;
    /**
     * True while a request is in flight; loadData ignores calls until onSuccess or onError clears
     * it, so at most one request runs at a time.
     */
    private boolean loading = false;
    private List<NewH5GameBean.LunBoTuBean> bannerList = new ArrayList<>();
    private ImageView blurImageView;
    private View blurLayout;
    /**
     * One Glide target serves every banner image request; each bitmap it receives is blurred and
     * set as the header background.
     */
    private SimpleTarget blurTarget;
    /**
     * Assigned only by a successful refresh, and bindHeaderData reads it without a null check, so
     * that method must run after the assignment.
     */
    private NewH5GameBean.MyH5Bean mineH5Data;
    private View mineH5gameLayout;
    private RecyclerView mineH5gameList;
    private RecyclerView allH5gameList;
    private MineH5GameAdapter mineH5GameAdapter;
    private AllH5GameAdapter allH5GameAdapter;
    /**
     * The same instance is handed to h5GameAdapter, so clearing it or adding to it and then
     * calling notifyDataSetChanged updates the list in place; reassigning it would detach it from
     * the adapter.
     */
    private List<H5GameBean> gameList = new ArrayList<>();
    private List<H5GameBean> allPlayList = new ArrayList<>();
    private ViewPager centerViewPager;
    private CenterViewPagerAdapter centerPagerAdapter;
    private boolean scrollForward = true;
    // Scrolls the banner back and forth between its first and last page
    private Handler bannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Bounds come from getChildCount(), the number of page views the pager currently
            // holds. With 3 children, moving forward from item 2 flips scrollForward to false and
            // goes to 1; moving back from item 0 flips it to true and goes to 1.
            int item = centerViewPager.getCurrentItem();
            if (scrollForward) {
                if (item < centerViewPager.getChildCount() - 1) {
                    item++;
                } else {
                    scrollForward = false;
                    item--;
                }
            } else {
                if (item < 1) {
                    scrollForward = true;
                    item++;
                } else {
                    item--;
                }
            }
            centerViewPager.setCurrentItem(item, true);
            // Re-queues itself every 3 seconds; the chain only stops when onDestroyView removes
            // all messages.
            bannerHandler.sendEmptyMessageDelayed(0, 3000);
            return true;
        }
    });

    public H5GameFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so events can arrive after the
        // view is destroyed; both subscribers guard on mRvH5game for that reason.
        EventBus.getDefault().register(this);
        setTitle("H5专区");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_h5game, container, false);
        // Binding must come before initViews, which uses the bound views and creates the
        // loadingManager used on the next line.
        ButterKnife.bind(this, view);
        initViews();
        loadingManager.showLoading();
        // The first load is posted on bannerHandler, so onDestroyView's removeCallbacksAndMessages
        // also cancels it if the view goes away within 500 ms.
        bannerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(pageIndex, refreshType);
            }
        }, 500);
        return view;
    }

    private void initViews() {
        blurImageView = new ImageView(mActivity);
        loadingManager = new LoadPageController(mRvH5game);
        mRvH5game.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvH5game.setLoadingListener(this);
        h5GameAdapter = new H5GameAdapter(gameList);
        mRvH5game.setAdapter(h5GameAdapter);

        searchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, SearchH5gameActivity.class));
            }
        });
        initHeader();
    }

    private void initHeader() {
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.layout_h5game_list_head, null, false);
        blurLayout = headerView.findViewById(R.id.layout_blur);
        // Header height before any data: 270 dp, leaving room for the own-games row, when
        // App.isInitialized() is true, otherwise 140 dp. bindHeaderData later resets it from the
        // server's isShow flag.
        if (App.isInitialized()) {
            blurLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(mActivity, 270.0f)));
        } else {
            blurLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(mActivity, 140.0f)));
        }
        blurTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                // The host activity must be a BaseDownloadActivity; the blur is skipped when it is
                // not active or the bitmap is null.
                if (((BaseDownloadActivity) mActivity).active && bitmap != null) {
                    Blurry.with(mActivity).async(new Blurry.ImageComposer.ImageComposerListener() {
                        @Override
                        public void onImageReady(BitmapDrawable drawable) {
                            // setBackground exists from API level 16, so older devices use
                            // setBackgroundDrawable.
                            if (Build.VERSION.SDK_INT > 15) {
                                blurLayout.setBackground(drawable);
                            } else {
                                blurLayout.setBackgroundDrawable(drawable);
                            }
                        }
                    }).from(bitmap).into(blurImageView);
                }
            }
        };
        centerViewPager = (ViewPager) headerView.findViewById(R.id.centerViewPager);
        mineH5gameLayout = headerView.findViewById(R.id.layout_mine_h5game);
        mineH5gameList = (RecyclerView) headerView.findViewById(R.id.rv_mine_h5game);
        allH5gameList = (RecyclerView) headerView.findViewById(R.id.rv_allplayh5);
        mRvH5game.addHeaderView(headerView);

        mineH5GameAdapter = new MineH5GameAdapter(mActivity);
        allH5GameAdapter = new AllH5GameAdapter(mActivity);
        LinearLayoutManager mineManager = new LinearLayoutManager(mActivity);
        mineManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mineH5gameList.setLayoutManager(mineManager);
        LinearLayoutManager allPlayManager = new LinearLayoutManager(mActivity);
        allPlayManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        allH5gameList.setLayoutManager(allPlayManager);
        mineH5gameList.setAdapter(mineH5GameAdapter);
        mineH5gameList.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayout.HORIZONTAL, 16, R.color.transparent, false, false));
        allH5gameList.setAdapter(allH5GameAdapter);
        allH5gameList.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayout.HORIZONTAL, 16, R.color.transparent, false, false));

        centerPagerAdapter = new CenterViewPagerAdapter(mActivity);
        centerViewPager.setAdapter(centerPagerAdapter);
        centerViewPager.setPageMargin(10);
        centerViewPager.setOffscreenPageLimit(3);
        centerViewPager.setPageTransformer(false,new ScaleTransformer());
        centerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Loads the selected banner's image into blurTarget so the background follows the
                // page; position indexes bannerList, the same list bindHeaderData hands to the
                // pager adapter.
                if (((BaseDownloadActivity) mActivity).active) {
                    com.bumptech.glide.Glide.with(mActivity)
                            .load(bannerList.get(position).getImg())
                            .asBitmap()
                            .into(blurTarget);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts the banner timer 5 seconds after the header is built; later steps come every 3
        // seconds from the handler itself.
        bannerHandler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner loop and any pending first load; ButterKnife.unbind then nulls the
        // bound fields that the event handlers check.
        bannerHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    private void bindHeaderData() {
        centerPagerAdapter.setItems(bannerList);
        // Seeds the blurred background with the first banner, since onPageSelected does not fire
        // for the page shown at start.
        if (((BaseDownloadActivity) mActivity).active && bannerList != null && bannerList.size() > 0) {
            com.bumptech.glide.Glide.with(mActivity)
                    .load(bannerList.get(0).getImg())
                    .asBitmap()
                    .into(blurTarget);
        }
        // isShow decides whether the own-games row appears, and the blur area is sized to 270 dp
        // to hold it or 140 dp without it.
        if (mineH5Data.isIsShow()) {
            mineH5gameLayout.setVisibility(View.VISIBLE);
            blurLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(mActivity, 270.0f)));
        } else {
            mineH5gameLayout.setVisibility(View.GONE);
            blurLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(mActivity, 140.0f)));
        }
        mineH5GameAdapter.setItems(mineH5Data.getArr());
        allH5GameAdapter.setItems(allPlayList);
    }

    private void loadData(final int page, final int loadType) {
        // A call made while a request is in flight is dropped rather than queued.
        if (!loading) {
            loading = true;
            NetService.getInstance(mActivity).getNewH5Games(page, App.getUserInfo().getUid(), new ResponseCallBack<NewH5GameBean>() {
                @Override
                public boolean isActive() {
                    return alive;
                }

                @Override
                public void onSuccess(int nextPage, NewH5GameBean messageWrapper) {
                    loadingManager.hide();
                    loading = false;
                    // Only a refresh carries new header data; a load-more response is used for its
                    // game list alone.
                    if (loadType == refreshType) {
                        bannerList = messageWrapper.getLunBoTu();
                        mineH5Data = messageWrapper.getMyH5();
                        allPlayList = messageWrapper.getAllPlayH5();
                        bindHeaderData();
                    }
                    List<H5GameBean> loadList = messageWrapper.getAllH5();
                    // Example: a refresh of page 0 that returns nextPage 1 clears gameList, adds
                    // the games and leaves load-more on. A later load-more asks for page 1 and
                    // appends, and an answer of -1 switches load-more off.
                    pageIndex = nextPage;
                    if (pageIndex == -1) {
                        mRvH5game.setLoadingMoreEnabled(false);
                    } else {
                        mRvH5game.setLoadingMoreEnabled(true);
                    }
                    if (loadType == refreshType) {
                        gameList.clear();
                    }
                    gameList.addAll(loadList);
                    h5GameAdapter.notifyDataSetChanged();

                    if (loadType == refreshType) {
                        mRvH5game.refreshComplete();
                    } else {
                        mRvH5game.loadMoreComplete();
                    }
                }

                @Override
                public void onError(int code, String msg, Throwable t) {
                    // Clearing the flag first lets a retry from the pull gesture or the error view
                    // start a new request.
                    loading = false;
                    ToastHelper.showToast(mActivity, msg);
                    if (loadType == refreshType) {
                        mRvH5game.refreshComplete();
                    } else {
                        mRvH5game.loadMoreComplete();
                    }
                    // Code 1 replaces the list with an error view whose click shows the loader and
                    // reruns a page-0 refresh; any other code only hides the overlay, leaving
                    // loaded items visible.
                    if (1 == code) {
                        loadingManager.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingManager.showLoading();
                                onRefresh();
                            }
                        });
                    } else {
                        loadingManager.hide();
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which a previous -1 page may have turned off, and restarts from
        // page 0.
        mRvH5game.setLoadingMoreEnabled(true);
        loadData(0, refreshType);
    }

    @Override
    public void onLoadMore() {
        // -1 means the server reported no further pages, so the user gets a toast instead of a
        // request.
        if (pageIndex != -1) {
            loadData(pageIndex, loadMoreType);
        } else {
            mRvH5game.setLoadingMoreEnabled(false);
            ToastHelper.showToast(mActivity, "没有更多了");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangedEvent(UserInfoChangedEvent event) {
        if (mRvH5game == null) {
            return;
        }
        // When App.isInitialized() is true, reloads page 0 so the header reflects the current
        // user; otherwise it hides the own-games row and collapses the blur area to 140 dp without
        // a request.
        if (App.isInitialized()) {
            onRefresh();
        } else {
            mineH5gameLayout.setVisibility(View.GONE);
            blurLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(mActivity, 140.0f)));
        }
    }

    @Subscribe
    public void onMineH5ChangeEvent(MineH5ChangeEvent event) {
        // Skips events that arrive after the view is gone; otherwise reloads from page 0 so the
        // own-games row shows the change.
        if (mRvH5game == null) {
            return;
        }
        onRefresh();
    }
}
