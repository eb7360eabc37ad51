/*
 * Runs the H5 games screen: a pull-to-refresh, paged game list under a header that holds a banner
 * carousel with a blurred backdrop, a mine row and an all-play row. initDialogs registers for
 * EventBus. initContentView binds views, builds the list and header, shows a loading page, then
 * requests page 0 after 500 ms. loadData fills every header section on refresh and the list on
 * both refresh and load-more. One Handler, scrollHandler, carries both that first request and the
 * carousel auto-scroll, and onDestroy clears it along with the EventBus registration.
 */
package com.tortenex.gamecenter.view.h5game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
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
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.h5game.adapter.AllH5GameAdapter;
import com.tortenex.gamecenter.view.h5game.adapter.H5GameAdapter;
import com.tortenex.gamecenter.view.h5game.adapter.MineH5GameAdapter;

import jp.wasabeef.blurry.Blurry;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5GameActivity extends CommonActivity
    implements View.OnClickListener, XRecyclerView.LoadingListener {
  @Bind(R.id.rv_h5game) XRecyclerView mRvH5game;
  @Bind(R.id.back_image_view) ImageView mBackImageView;
  @Bind(R.id.search_btn) ImageButton mSearchBtn;

  /**
   * This activity itself; several callbacks cast it to BaseDownloadActivity to read active, which
   * requires CommonActivity to be one.
   */
  private Activity activity;
  /**
   * Off-screen ImageView used only as Blurry's output; the blurred drawable reaches the header
   * through the listener instead.
   */
  private ImageView blurImage;
  private H5GameAdapter h5Adapter;
  private View blurView;
  private CenterViewPagerAdapter centerAdapter;
  private ViewPager centerPager;
  private LoadPageController statusManager;
  /**
   * Next page to request, taken from the response code in onSuccess; -1 means there are no further
   * pages.
   */
  private int pageIndex = 0;
  private final int refreshMode = 0;
  private final int loadMoreMode = 1;
  /**
   * Makes loadData drop a call while another request is in flight; both onSuccess and onError
   * clear it.
   */
  private boolean loading = false;
  private NewH5GameBean.MyH5Bean myH5;
  private MineH5GameAdapter mineAdapter;
  private AllH5GameAdapter allAdapter;
  private List<NewH5GameBean.LunBoTuBean> bannerList = new ArrayList<>();
  private List<H5GameBean> h5List = new ArrayList<>();
  private List<H5GameBean> allPlayList = new ArrayList<>();
  private View mineLayout;
  private RecyclerView mineRecycler;
  private RecyclerView allRecycler;
  /**
   * One Glide target shared by the first banner load in updateHeader and by every carousel page
   * change.
   */
  private SimpleTarget blurTarget;

  @Override protected void initDialogs() {
    EventBus.getDefault().register(this);
    activity = this;
  }

  @Override protected void initContentView() {
    setContentView(R.layout.activity_h5game);
    ButterKnife.bind(this);

    blurImage = new ImageView(this);
    statusManager = new LoadPageController(mRvH5game);

    mRvH5game.setLayoutManager(new LinearLayoutManager(this));
    mRvH5game.setLoadingListener(this);
    // The adapter is given h5List itself, so loadData edits that list in place and then notifies
    // instead of replacing it.
    h5Adapter = new H5GameAdapter(h5List);
    mRvH5game.setAdapter(h5Adapter);
    mSearchBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(H5GameActivity.this, SearchH5gameActivity.class));
      }
    });
    // 添加头
    initHeader();
    // 预加载数据
    statusManager.showLoading();
    // The first request waits 500 ms on scrollHandler behind the loading page shown just before,
    // and onDestroy's removeCallbacksAndMessages drops it if the screen closes first.
    scrollHandler.postDelayed(new Runnable() {
      @Override public void run() {
        loadData(pageIndex, refreshMode);
      }
    }, 500);

    // The second call replaces the search listener set above, so search_btn ends up handled by
    // onClick.
    mBackImageView.setOnClickListener(this);
    mSearchBtn.setOnClickListener(this);
  }

  private void initHeader() {
    View header =
        LayoutInflater.from(activity).inflate(R.layout.layout_h5game_list_head, null, false);
    blurView = header.findViewById(R.id.layout_blur);
    // Initial backdrop height before any data arrives: 270 dp when App reports initialized,
    // otherwise 140 dp. updateHeader later picks the height from whether the mine row is shown.
    if (App.isInitialized()) {
      blurView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          DensityUtil.dip2px(activity, 270.0F)));
    } else {
      // 设置高度
      blurView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          DensityUtil.dip2px(activity, 140.0F)));
    }

    blurTarget = new SimpleTarget<Bitmap>() {
      @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Blurs only while the activity is active and Glide delivered a bitmap; Blurry runs
        // asynchronously and hands the drawable to onImageReady.
        if (((BaseDownloadActivity) activity).active && resource != null) {
          Blurry.with(activity)
              .async(new Blurry.ImageComposer.ImageComposerListener() {
                @Override public void onImageReady(BitmapDrawable drawable) {
                  // setBackground exists from API 16, so older devices fall back to
                  // setBackgroundDrawable.
                  if (Build.VERSION.SDK_INT > 15) {
                    blurView.setBackground(drawable);
                  } else {
                    blurView.setBackgroundDrawable(drawable);
                  }
                }
              })
              .from(resource).into(blurImage);
        }
      }
    };

    centerPager = (ViewPager) header.findViewById(R.id.centerViewPager);
    mineLayout = header.findViewById(R.id.layout_mine_h5game);
    mineRecycler = (RecyclerView) header.findViewById(R.id.rv_mine_h5game);
    allRecycler = (RecyclerView) header.findViewById(R.id.rv_allplayh5);
    // The header becomes the first item of the XRecyclerView and scrolls with the game list.
    mRvH5game.addHeaderView(header);

    mineAdapter = new MineH5GameAdapter(activity);
    allAdapter = new AllH5GameAdapter(activity);
    LinearLayoutManager mineManager = new LinearLayoutManager(activity);
    mineManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mineRecycler.setLayoutManager(mineManager);
    LinearLayoutManager allManager = new LinearLayoutManager(activity);
    allManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    allRecycler.setLayoutManager(allManager);
    mineRecycler.setAdapter(mineAdapter);
    allRecycler.setAdapter(allAdapter);

    centerAdapter = new CenterViewPagerAdapter(activity);
    centerPager.setAdapter(centerAdapter);
    centerPager.setPageMargin(10);
    // Keeps three pages on each side of the current one alive, with a 10 px margin between pages.
    centerPager.setOffscreenPageLimit(3);
    centerPager.setPageTransformer(false, new ScaleTransformer());
    centerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        if (((BaseDownloadActivity) activity).active) {
          // Points the blurred backdrop at the selected banner by reading bannerList at the
          // selected position.
          Glide.with(activity).load(bannerList.get(position).getImg()).asBitmap().into(blurTarget);
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // Starts the carousel 5 s after setup; handleMessage then schedules itself every 3 s.
    scrollHandler.sendEmptyMessageDelayed(0, 5000);
  }

  /**
   * Direction of the carousel's back-and-forth auto-scroll; scrollHandler flips it at either end.
   */
  private boolean scrollForward = true;
  // 轮播图自动来回翻页
  private Handler scrollHandler = new Handler(new Handler.Callback() {
    @Override public boolean handleMessage(Message msg) {
      // With 3 attached child views, starting at 0, it goes 0, 1, 2; at 2 the direction flips and
      // it goes 1, 0; at 0 it flips again and goes to 1. The upper bound comes from getChildCount,
      // the pager's attached child views, not the adapter's item count.
      int currentItem = centerPager.getCurrentItem();
      if (scrollForward) {
        if (currentItem < centerPager.getChildCount() - 1) {
          currentItem++;
        } else {
          scrollForward = false;
          currentItem--;
        }
      } else {
        if (currentItem < 1) {
          scrollForward = true;
          currentItem++;
        } else {
          currentItem--;
        }
      }
      centerPager.setCurrentItem(currentItem, true);
      // Reschedules itself every 3 s until onDestroy removes pending messages.
      scrollHandler.sendEmptyMessageDelayed(0, 3000);
      return true;
    }
  });

  @Override protected void initData() {
  }

  /**
   * Requests one page for the current user's uid. refreshMode replaces the header data and the
   * list, while loadMoreMode only appends to the list.
   */
  private void loadData(int page, final int mode) {
    if (!loading) {
      loading = true;
      NetService.getInstance(activity).getNewH5Games(page, App.getUserInfo().getUid(), new ResponseCallBack<NewH5GameBean>() {
        @Override public boolean isActive() {
          return active;
        }

        @Override public void onSuccess(int code, NewH5GameBean data) {
          statusManager.hide();
          loading = false;
          if (mode == refreshMode) {
            bannerList = data.getLunBoTu();
            myH5 = data.getMyH5();
            allPlayList = data.getAllPlayH5();
            updateHeader();
          }
          List<H5GameBean> h5Games = data.getAllH5();
          // The response code doubles as the next page index: -1 turns load-more off, and any
          // other value turns it back on. For example, a refresh answered with code 1 sets
          // pageIndex to 1, so the next onLoadMore asks for page 1.
          pageIndex = code;
          if (pageIndex == -1) {
            mRvH5game.setLoadingMoreEnabled(false);
          } else {
            mRvH5game.setLoadingMoreEnabled(true);
          }
          // Refresh clears h5List before appending, so the list holds only the new page; load-more
          // keeps existing rows.
          if (mode == refreshMode) {
            h5List.clear();
          }
          h5List.addAll(h5Games);
          h5Adapter.notifyDataSetChanged();
          // Ends whichever XRecyclerView indicator this mode started, in both success and error.
          if (mode == refreshMode) {
            mRvH5game.refreshComplete();
          } else {
            mRvH5game.loadMoreComplete();
          }
        }

        @Override public void onError(int code, String err, Throwable throwable) {
          loading = false;
          ToastHelper.showToast(activity, err);
          if (mode == refreshMode) {
            mRvH5game.refreshComplete();
          } else {
            mRvH5game.loadMoreComplete();
          }
          // Code 1 shows the error page, whose retry tap shows loading and refreshes; any other
          // code only hides the status page and keeps existing content.
          if (1 == code) {
            statusManager.showError(new View.OnClickListener() {
              @Override public void onClick(View v) {
                statusManager.showLoading();
                onRefresh();
              }
            });
          } else {
            statusManager.hide();
          }
        }
      });
    }
  }

  /**
   * Called only after a successful refresh. It gives the banner list to the carousel and loads the
   * first banner into the blurred backdrop. It sizes the backdrop at 270 dp with the mine row
   * visible or 140 dp with it gone, and fills both horizontal lists.
   */
  private void updateHeader() {
    // 轮播数据绑定
    centerAdapter.setItems(bannerList);
    if (((BaseDownloadActivity) activity).active && bannerList != null && bannerList.size() > 0) {
      Glide.with(activity).load(bannerList.get(0).getImg()).asBitmap().into(blurTarget);
    }
    // 我的数据绑定
    if (myH5.isIsShow()) {
      mineLayout.setVisibility(View.VISIBLE);
      blurView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          DensityUtil.dip2px(activity, 270.0F)));
    } else {
      mineLayout.setVisibility(View.GONE);
      blurView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          DensityUtil.dip2px(activity, 140.0F)));
    }
    mineAdapter.setItems(myH5.getArr());
    // 畅玩数据绑定
    allAdapter.setItems(allPlayList);
  }

  @Override public void onRefresh() {
    // Always restarts at page 0, whatever pageIndex holds.
    loadData(0, refreshMode);
  }

  @Override public void onLoadMore() {
    // At -1 no request is made: load-more is switched off and a toast says there is nothing more.
    if (pageIndex != -1) {
      loadData(pageIndex, loadMoreMode);
    } else {
      mRvH5game.setLoadingMoreEnabled(false);
      ToastHelper.showToast(activity, "没有更多了");
    }
  }

  /**
   * Delivered on the main thread. When App reports initialized, the whole screen reloads;
   * otherwise the mine row is hidden and the backdrop shrinks to 140 dp without any request.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserInfoChangedEvent(UserInfoChangedEvent event) {
    if (App.isInitialized()) {
      onRefresh();
    } else {
      mineLayout.setVisibility(View.GONE);
      blurView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          DensityUtil.dip2px(activity, 140.0F)));
    }
  }

  /**
   * Uses EventBus's default thread mode, so the refresh starts on whichever thread posted the
   * event.
   */
  @Subscribe
  public void onMineH5ChangeEvent(MineH5ChangeEvent event) {
    onRefresh();
  }

  /**
   * Unregisters from EventBus and clears scrollHandler, which stops both a pending first load and
   * the carousel loop. Views are unbound last, after super.onDestroy.
   */
  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    scrollHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
    ButterKnife.unbind(this);
  }

  /**
   * The back button finishes the screen; the search button opens SearchH5gameActivity.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_image_view:
        finish();
        break;
      case R.id.search_btn:
        startActivity(new Intent(activity, SearchH5gameActivity.class));
        break;
    }
  }
}
