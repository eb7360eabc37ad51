/*
 * Fills the six view fields of NonMatchesBeanBinder.ItemHolder from the row view by resource id
 * during ButterKnife.bind, and sets them to null on unbind. It reads the same ids as the
 * qualifying-game row, since both binders inflate layout_recycle_games_item.
 */
package com.tortenex.gamecenter.view.recycle.binder;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class NonMatchesBeanBinder$ItemHolder$$ViewBinder<T extends NonMatchesBeanBinder.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout missing any of these ids fails the bind with the
   * quoted field name rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_gamename, "field 'tvGamename'");
    target.tvGamename = finder.castView(view, R.id.tv_gamename, "field 'tvGamename'");
    view = finder.findRequiredView(source, R.id.tv_percentage, "field 'tvPercentage'");
    target.tvPercentage = finder.castView(view, R.id.tv_percentage, "field 'tvPercentage'");
    view = finder.findRequiredView(source, R.id.tv_valid_cost, "field 'tvValidCost'");
    target.tvValidCost = finder.castView(view, R.id.tv_valid_cost, "field 'tvValidCost'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
  }

  /**
   * Drops all six view references; the holder must be bound again before it can be displayed.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvGamename = null;
    target.tvPercentage = null;
    target.tvValidCost = null;
    target.tvDetail = null;
    target.tvApply = null;
  }
}
