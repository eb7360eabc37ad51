/*
 * Binds the detail screen's layout views to H5gameDetailActivity's fields, and clears them again,
 * using ButterKnife's ViewBinder contract. bind looks up each view in the source by resource id,
 * casts it to the field's declared type and assigns it straight into the target. unbind sets the
 * same seventeen fields back to null. The activity's ButterKnife.bind(this) call, made in its
 * initViews, is what runs bind, so the fields can only be used after that call.
 */
package com.tortenex.gamecenter.view.h5game;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.GameDetailBar;
import com.tortenex.gamecenter.custom_view.detail.CustomCouponIcon;

/**
 * T is bounded by H5gameDetailActivity, so bind and unbind can write the activity's
 * package-private view fields directly from this same package.
 */
public class H5gameDetailActivity$$ViewBinder<T extends H5gameDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each lookup overwrites it just before its own
    // assignment, so the order of the pairs below does not matter.
    View view;
    // The quoted string names the target field and is passed only to describe that field if the
    // lookup or cast fails; the id and the field name must stay in step with the @Bind annotations
    // on the activity.
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'");
    target.mAppBarLayout = view == null ? null : (AppBarLayout) finder.castView(view, R.id.appbar, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.iv_image_top, "field 'ivImageTop'");
    target.ivImageTop = view == null ? null : (ImageView) finder.castView(view, R.id.iv_image_top, "field 'ivImageTop'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = view == null ? null : (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = view == null ? null : (TextView) finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_game_category, "field 'tvGameCategory'");
    target.tvGameCategory = view == null ? null : (TextView) finder.castView(view, R.id.tv_game_category, "field 'tvGameCategory'");
    view = finder.findRequiredView(source, R.id.tv_download_count, "field 'tvDownloadCount'");
    target.tvDownloadCount = view == null ? null : (TextView) finder.castView(view, R.id.tv_download_count, "field 'tvDownloadCount'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = view == null ? null : (TextView) finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.custom_icon, "field 'customIcon'");
    target.customIcon = view == null ? null : (CustomCouponIcon) finder.castView(view, R.id.custom_icon, "field 'customIcon'");
    view = finder.findRequiredView(source, R.id.tv_instructions, "field 'tvInstructions'");
    target.tvInstructions = view == null ? null : (TextView) finder.castView(view, R.id.tv_instructions, "field 'tvInstructions'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    target.idStickynavlayoutTopview = view == null ? null : (LinearLayout) finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = view == null ? null : (TabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    target.viewPager = view == null ? null : (ViewPager) finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload'");
    target.btnDownload = view == null ? null : (Button) finder.castView(view, R.id.btn_download, "field 'btnDownload'");
    // contentLayout is declared as a plain View, so the found view is assigned without any
    // castView step.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = view;
    view = finder.findRequiredView(source, R.id.tv_coupon_progress, "field 'tvCouponProgress'");
    target.tvCouponProgress = view == null ? null : (TextView) finder.castView(view, R.id.tv_coupon_progress, "field 'tvCouponProgress'");
    view = finder.findRequiredView(source, R.id.collapsingToolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = view == null ? null : (CollapsingToolbarLayout) finder.castView(view, R.id.collapsingToolbar, "field 'mCollapsingToolbar'");
    // The R.id.toolbar view is cast to the custom GameDetailBar rather than a platform toolbar, so
    // the layout must declare that custom class at this id or the cast fails.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mGameDetailBar'");
    target.mGameDetailBar = view == null ? null : (GameDetailBar) finder.castView(view, R.id.toolbar, "field 'mGameDetailBar'");
  }

  /**
   * Releases each field that bind assigned, in the same order, so the activity keeps no view
   * references once it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.mAppBarLayout = null;
    target.ivImageTop = null;
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvGameCategory = null;
    target.tvDownloadCount = null;
    target.tvCouponPrice = null;
    target.customIcon = null;
    target.tvInstructions = null;
    target.idStickynavlayoutTopview = null;
    target.mTabLayout = null;
    target.viewPager = null;
    target.btnDownload = null;
    target.contentLayout = null;
    target.tvCouponProgress = null;
    target.mCollapsingToolbar = null;
    target.mGameDetailBar = null;
  }
}
