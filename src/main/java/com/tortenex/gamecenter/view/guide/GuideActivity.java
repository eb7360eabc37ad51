/*
 * Shows a three-page, non-looping image guide, then opens Main2Activity and finishes itself.
 * onCreate fixes the order: initDialogs fills the image list before any view exists,
 * super.onCreate runs, then initView builds the banner from that list. initView attaches two
 * exits, a tap on the last page and a swipe attempt past it. BannerImageHolder supplies one
 * full-size, center-cropped ImageView per page and sets each page's drawable.
 */
package com.tortenex.gamecenter.view.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.util.AppVersionUtil;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseDownloadActivity {

  private ConvenientBanner banner;

  //当前引导界保持静止的次数
  public int swipeCount = 0;
  private List<Integer> guideImages = new ArrayList<>();

  @Override protected final void onCreate(Bundle savedInstanceState) {
    initDialogs();
    super.onCreate(savedInstanceState);
    initView();
    afterInit();
  }

  protected void initDialogs() {
    guideImages.add(R.drawable.guide_img1);
    guideImages.add(R.drawable.guide_img2);
    guideImages.add(R.drawable.guide_img3);
    // Passes the installed version code to App.getSettingFlag; the returned value is not kept
    // here.
    App.getSettingFlag(AppVersionUtil.getVersionCode(this));
  }

  protected void initView() {
    setContentView(R.layout.activity_guide);
    banner = (ConvenientBanner) findViewById(R.id.guide_vp);

    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Counts callbacks that arrive at rest on the last page: position size-1 with zero offset,
        // which with three images is position 2. The first such callback, when the page settles,
        // moves swipeCount from 0 to 1. A second one while still at rest finds 1 and opens the
        // main screen. Any movement, or any other page, resets the count to 0.
        if (position == guideImages.size() -1 && positionOffset == 0.0F
                && positionOffsetPixels == 0) {//当页面滑动比例和位置都为零的时候
          if (swipeCount == 1) {
            startActivity(new Intent(GuideActivity.this, Main2Activity.class));
            finish();
          }
          swipeCount++;
        } else swipeCount = 0;
      }

      @Override public void onPageSelected(int position) {
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });

    //设置是否可以循环
    banner.setCanLoop(false);
    //自定义指示器图片
    banner.setPageIndicator(new int[] { R.drawable.guide_dot_gray, R.drawable.guide_dot_red });
    //设置指示器位置
    banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    //设置数据
    banner.setPages(new CBViewHolderCreator<BannerImageHolder>() {
      @Override
      public BannerImageHolder createHolder() {
        return new BannerImageHolder();
      }
    }, guideImages);

    banner.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(int position) {
        // Only a tap on the last page leaves the guide; taps on earlier pages do nothing.
        if (guideImages.size() - 1 == position) {
          startActivity(new Intent(GuideActivity.this, Main2Activity.class));
          finish();
        }
      }
    });
  }

  protected void afterInit() {
  }

  /**
   * Each holder keeps the one ImageView it created, so UpdateUI must follow createView on the same
   * holder. The Integer item is a drawable resource id taken from guideImages.
   */
  static class BannerImageHolder implements Holder<Integer> {

    private ImageView imageView;

    @Override public View createView(Context context) {
      imageView = new ImageView(context);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(
          ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
      return imageView;
    }

    @Override public void UpdateUI(Context context, int position, Integer images) {
      imageView.setImageResource(images);
    }
  }
}
