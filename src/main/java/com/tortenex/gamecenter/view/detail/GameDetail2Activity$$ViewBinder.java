/*
 * Connects the views of a game detail screen to fields of GameDetail2Activity. bind looks up each
 * required view by resource id in the source, casts it where needed, and stores it on the target.
 * unbind then clears every one of those same fields. ButterKnife calls bind after the layout
 * exists and unbind when the views should be let go. The target's fields must be at least
 * package-visible, because they are assigned directly from this class.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * The bound T extends GameDetail2Activity, so the same binder also accepts subclasses of the
 * activity and fills the fields they inherit.
 */
public class GameDetail2Activity$$ViewBinder<T extends GameDetail2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how the source is searched, for example as an activity or as a view. Each
   * quoted string names the target field, so an error message points at the field that could not
   * be filled. Lookups run top to bottom, and the view variable is reused for each one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id has no view in the source. In that case none of the later
    // lookups run, and every field below this point stays unset.
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'");
    // castView converts the found view to the field's declared type. If the view is a different
    // widget class, it throws with the same field description instead of failing later.
    target.mAppBarLayout = finder.castView(view, R.id.appbar, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.iv_image_top, "field 'ivImageTop'");
    target.ivImageTop = finder.castView(view, R.id.iv_image_top, "field 'ivImageTop'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_game_category, "field 'tvGameCategory'");
    target.tvGameCategory = finder.castView(view, R.id.tv_game_category, "field 'tvGameCategory'");
    view = finder.findRequiredView(source, R.id.tv_download_count, "field 'tvDownloadCount'");
    target.tvDownloadCount = finder.castView(view, R.id.tv_download_count, "field 'tvDownloadCount'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.custom_icon, "field 'customIcon'");
    target.customIcon = finder.castView(view, R.id.custom_icon, "field 'customIcon'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    view = finder.findRequiredView(source, R.id.tv_instructions, "field 'tvInstructions'");
    target.tvInstructions = finder.castView(view, R.id.tv_instructions, "field 'tvInstructions'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    target.idStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload'");
    target.btnDownload = finder.castView(view, R.id.btn_download, "field 'btnDownload'");
    // No castView step is needed here. Assigning the result directly only compiles because
    // contentLayout is declared as View or one of its supertypes.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = view;
    view = finder.findRequiredView(source, R.id.tv_coupon_progress, "field 'tvCouponProgress'");
    target.tvCouponProgress = finder.castView(view, R.id.tv_coupon_progress, "field 'tvCouponProgress'");
    view = finder.findRequiredView(source, R.id.collapsingToolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = finder.castView(view, R.id.collapsingToolbar, "field 'mCollapsingToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mGameDetailBar'");
    target.mGameDetailBar = finder.castView(view, R.id.toolbar, "field 'mGameDetailBar'");
    // The rebate entry and the blocks that follow (service times, names and their containers) all
    // come from the same layout. They must exist there even when the screen hides them.
    view = finder.findRequiredView(source, R.id.apply_rebate, "field 'mApplyRebate'");
    target.mApplyRebate = finder.castView(view, R.id.apply_rebate, "field 'mApplyRebate'");
    // Each of the two service rows has its own time and name fields, bound as a pair. Their
    // container views are bound separately near the end.
    view = finder.findRequiredView(source, R.id.service1_time, "field 'mService1Time'");
    target.mService1Time = finder.castView(view, R.id.service1_time, "field 'mService1Time'");
    view = finder.findRequiredView(source, R.id.service1_name, "field 'mService1Name'");
    target.mService1Name = finder.castView(view, R.id.service1_name, "field 'mService1Name'");
    view = finder.findRequiredView(source, R.id.service2_time, "field 'mService2Time'");
    target.mService2Time = finder.castView(view, R.id.service2_time, "field 'mService2Time'");
    view = finder.findRequiredView(source, R.id.service2_name, "field 'mService2Name'");
    target.mService2Name = finder.castView(view, R.id.service2_name, "field 'mService2Name'");
    view = finder.findRequiredView(source, R.id.service_layout, "field 'mServiceLayout'");
    target.mServiceLayout = finder.castView(view, R.id.service_layout, "field 'mServiceLayout'");
    view = finder.findRequiredView(source, R.id.more_service, "field 'mMoreService'");
    target.mMoreService = finder.castView(view, R.id.more_service, "field 'mMoreService'");
    // mLine, mService1Layout and mService2Layout are stored as plain views, like contentLayout.
    // The code only needs the base View type for them, for example to change visibility.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.service1_layout, "field 'mService1Layout'");
    target.mService1Layout = view;
    view = finder.findRequiredView(source, R.id.service2_layout, "field 'mService2Layout'");
    target.mService2Layout = view;
  }

  /**
   * This sets to null each of the 28 fields that bind assigns, so the target no longer holds the
   * view hierarchy after release. Any field added to bind needs a matching line here, or its view
   * will stay reachable from the activity.
   */
  @Override public void unbind(T target) {
    target.mAppBarLayout = null;
    target.ivImageTop = null;
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvGameCategory = null;
    target.tvDownloadCount = null;
    target.tvCouponPrice = null;
    target.customIcon = null;
    target.tvBtn = null;
    target.tvInstructions = null;
    target.idStickynavlayoutTopview = null;
    target.mTabLayout = null;
    target.viewPager = null;
    target.btnDownload = null;
    target.contentLayout = null;
    target.tvCouponProgress = null;
    target.mCollapsingToolbar = null;
    target.mGameDetailBar = null;
    target.mApplyRebate = null;
    target.mService1Time = null;
    target.mService1Name = null;
    target.mService2Time = null;
    target.mService2Name = null;
    target.mServiceLayout = null;
    target.mMoreService = null;
    target.mLine = null;
    target.mService1Layout = null;
    // This is the last field that bind sets, so after this line the target keeps none of the bound
    // views.
    target.mService2Layout = null;
  }
}
