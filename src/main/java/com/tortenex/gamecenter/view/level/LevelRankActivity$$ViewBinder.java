/*
 * Binds the level rank activity's six annotated view fields from the layout source through
 * ButterKnife's Finder, and nulls them again on unbind. Each lookup uses findRequiredView, so a
 * missing id makes binding fail with the quoted field description. The layout_mine view also gets
 * a click listener that forwards to the activity's onViewClicked.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class LevelRankActivity$$ViewBinder<T extends LevelRankActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon_image_view, "field 'userIconImageView'");
    target.userIconImageView = finder.castView(view, R.id.user_icon_image_view, "field 'userIconImageView'");
    view = finder.findRequiredView(source, R.id.tv_my_rank, "field 'tvMyRank'");
    target.tvMyRank = finder.castView(view, R.id.tv_my_rank, "field 'tvMyRank'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    // The description names both the field and the method because this one view backs the
    // layoutMine field and the click handler.
    view = finder.findRequiredView(source, R.id.layout_mine, "field 'layoutMine' and method 'onViewClicked'");
    target.layoutMine = finder.castView(view, R.id.layout_mine, "field 'layoutMine'");
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap toggles the rank display only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.xrv_level_rank, "field 'xrvLevelRank'");
    target.xrvLevelRank = finder.castView(view, R.id.xrv_level_rank, "field 'xrvLevelRank'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays attached to the
   * view itself.
   */
  @Override public void unbind(T target) {
    target.userIconImageView = null;
    target.tvMyRank = null;
    target.ivArrow = null;
    target.layoutMine = null;
    target.xrvLevelRank = null;
    target.layoutContent = null;
  }
}
