/*
 * Wires GameDetailActivity's views to its fields. bind looks up each view by resource id in source
 * through the finder, casts it to the field's declared type and stores it on target, and unbind
 * clears the same fields again. Every lookup is required, so the layout must contain all of these
 * ids or binding fails at the first one that is absent. Five clickable views also get a debounced
 * listener: the notice, open-service, QQ-group and share buttons and the H5 button. Each listener
 * forwards to the activity's single onViewClicked(View), passing the tapped view.
 */
package com.tortenex.gamecenter.view.detail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.GameDetailBar;
import com.tortenex.gamecenter.custom_view.MarqueeView;
import com.tortenex.gamecenter.custom_view.download.ProgressDownloadButton;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type parameter accepts GameDetailActivity or any subclass, so one binder serves both. The
 * bound fields are assigned directly from this class, so they must be visible within the package
 * and cannot be private.
 */
public class GameDetailActivity$$ViewBinder<T extends GameDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup. Each listener must therefore be attached
   * right after its own lookup, before view is reassigned to the next id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair follows the same two steps. findRequiredView throws if the id is missing from
    // source and quotes the description string in the message. castView throws if the found view
    // is not assignable to the field's type, for example if iv_image_top were a TextView in the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_image_top, "field 'ivImageTop'");
    target.ivImageTop = finder.castView(view, R.id.iv_image_top, "field 'ivImageTop'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_game_vendor, "field 'tvGameVendor'");
    target.tvGameVendor = finder.castView(view, R.id.tv_game_vendor, "field 'tvGameVendor'");
    view = finder.findRequiredView(source, R.id.tv_game_discount, "field 'tvGameDiscount'");
    target.tvGameDiscount = finder.castView(view, R.id.tv_game_discount, "field 'tvGameDiscount'");
    view = finder.findRequiredView(source, R.id.rv_privileges, "field 'rvPrivileges'");
    target.rvPrivileges = finder.castView(view, R.id.rv_privileges, "field 'rvPrivileges'");
    view = finder.findRequiredView(source, R.id.ll_privileges, "field 'llPrivileges'");
    target.llPrivileges = finder.castView(view, R.id.ll_privileges, "field 'llPrivileges'");
    view = finder.findRequiredView(source, R.id.mv_notice, "field 'mvNotice'");
    target.mvNotice = finder.castView(view, R.id.mv_notice, "field 'mvNotice'");
    // The description names both the field and the click method, because this one view feeds both;
    // a failed lookup message then points at both uses.
    view = finder.findRequiredView(source, R.id.tv_notice_button, "field 'tvNoticeButton' and method 'onViewClicked'");
    target.tvNoticeButton = finder.castView(view, R.id.tv_notice_button, "field 'tvNoticeButton'");
    // DebouncingOnClickListener drops a click that arrives before its pending reset has run, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_notice, "field 'rlNotice'");
    target.rlNotice = finder.castView(view, R.id.rl_notice, "field 'rlNotice'");
    view = finder.findRequiredView(source, R.id.tv_open_service, "field 'tvOpenService'");
    target.tvOpenService = finder.castView(view, R.id.tv_open_service, "field 'tvOpenService'");
    view = finder.findRequiredView(source, R.id.tv_open_service_button, "field 'tvOpenServiceButton' and method 'onViewClicked'");
    target.tvOpenServiceButton = finder.castView(view, R.id.tv_open_service_button, "field 'tvOpenServiceButton'");
    // This listener forwards to the same onViewClicked as the notice button. The handler can only
    // tell which of the five views fired from the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_open_service, "field 'rlOpenService'");
    target.rlOpenService = finder.castView(view, R.id.rl_open_service, "field 'rlOpenService'");
    view = finder.findRequiredView(source, R.id.tv_qq_group, "field 'tvQqGroup'");
    target.tvQqGroup = finder.castView(view, R.id.tv_qq_group, "field 'tvQqGroup'");
    view = finder.findRequiredView(source, R.id.tv_qq_group_button, "field 'tvQqGroupButton' and method 'onViewClicked'");
    target.tvQqGroupButton = finder.castView(view, R.id.tv_qq_group_button, "field 'tvQqGroupButton'");
    // The QQ-group button is wired the same way, with one shared handler and the tapped view as
    // the only distinguishing input.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qq_group, "field 'rlQqGroup'");
    target.rlQqGroup = finder.castView(view, R.id.rl_qq_group, "field 'rlQqGroup'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.tv_share_button, "field 'tvShareButton' and method 'onViewClicked'");
    target.tvShareButton = finder.castView(view, R.id.tv_share_button, "field 'tvShareButton'");
    // The share button is the fourth row button routed to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    // space is stored as a plain View with no castView step, so any view type under this id
    // satisfies the binding.
    view = finder.findRequiredView(source, R.id.space, "field 'space'");
    target.space = view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    target.idStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    // The toolbar id feeds the field mGameDetailBar. Whatever element the layout uses for toolbar
    // must be assignable to that field's declared type, or castView fails here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mGameDetailBar'");
    target.mGameDetailBar = finder.castView(view, R.id.toolbar, "field 'mGameDetailBar'");
    view = finder.findRequiredView(source, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appbar, "field 'mAppBarLayout'");
    // The pager is bound like every other field. Nothing is attached to it here, so adapters and
    // tab linkage must be set up by the activity after bind returns.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload'");
    target.btnDownload = finder.castView(view, R.id.btn_download, "field 'btnDownload'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    // btnH5 gets the fifth forwarding listener. As with the other four, the handler receives the
    // tapped view itself.
    view = finder.findRequiredView(source, R.id.btn_h5, "field 'btnH5' and method 'onViewClicked'");
    target.btnH5 = finder.castView(view, R.id.btn_h5, "field 'btnH5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups bind the icons and left-hand labels of the notice, open-service,
    // QQ-group and share rows. Each lookup stands alone, so their order does not matter. A missing
    // id still stops binding at that point and leaves every later field unset.
    view = finder.findRequiredView(source, R.id.tfl_tips, "field 'tflTips'");
    target.tflTips = finder.castView(view, R.id.tfl_tips, "field 'tflTips'");
    view = finder.findRequiredView(source, R.id.iv_notice, "field 'ivNotice'");
    target.ivNotice = finder.castView(view, R.id.iv_notice, "field 'ivNotice'");
    view = finder.findRequiredView(source, R.id.tv_notice_left, "field 'tvNoticeLeft'");
    target.tvNoticeLeft = finder.castView(view, R.id.tv_notice_left, "field 'tvNoticeLeft'");
    view = finder.findRequiredView(source, R.id.iv_open_service, "field 'ivOpenService'");
    target.ivOpenService = finder.castView(view, R.id.iv_open_service, "field 'ivOpenService'");
    view = finder.findRequiredView(source, R.id.tv_open_service_left, "field 'tvOpenServiceLeft'");
    target.tvOpenServiceLeft = finder.castView(view, R.id.tv_open_service_left, "field 'tvOpenServiceLeft'");
    view = finder.findRequiredView(source, R.id.iv_qq_group, "field 'ivQqGroup'");
    target.ivQqGroup = finder.castView(view, R.id.iv_qq_group, "field 'ivQqGroup'");
    view = finder.findRequiredView(source, R.id.tv_qq_group_left, "field 'tvQqGroupLeft'");
    target.tvQqGroupLeft = finder.castView(view, R.id.tv_qq_group_left, "field 'tvQqGroupLeft'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.tv_share_left, "field 'tvShareLeft'");
    target.tvShareLeft = finder.castView(view, R.id.tv_share_left, "field 'tvShareLeft'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity stops holding
   * references to its view tree. Nothing else is touched; the click listeners set in bind stay on
   * their views. Reading any of these fields after unbind yields null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivImageTop = null;
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvGameVendor = null;
    target.tvGameDiscount = null;
    target.rvPrivileges = null;
    target.llPrivileges = null;
    target.mvNotice = null;
    target.tvNoticeButton = null;
    target.rlNotice = null;
    target.tvOpenService = null;
    target.tvOpenServiceButton = null;
    target.rlOpenService = null;
    target.tvQqGroup = null;
    target.tvQqGroupButton = null;
    target.rlQqGroup = null;
    target.tvShare = null;
    target.tvShareButton = null;
    target.rlShare = null;
    target.space = null;
    target.idStickynavlayoutTopview = null;
    target.mGameDetailBar = null;
    target.collapsingToolbar = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.viewPager = null;
    target.btnDownload = null;
    target.contentLayout = null;
    target.btnH5 = null;
    target.tflTips = null;
    target.ivNotice = null;
    target.tvNoticeLeft = null;
    target.ivOpenService = null;
    target.tvOpenServiceLeft = null;
    target.ivQqGroup = null;
    target.tvQqGroupLeft = null;
    target.ivShare = null;
    target.tvShareLeft = null;
  }
}
