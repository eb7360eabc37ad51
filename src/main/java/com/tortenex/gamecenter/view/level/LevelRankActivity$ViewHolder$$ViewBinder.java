/*
 * Binds the nine view fields of the activity's rank dialog holder from its inflated dialog layout,
 * and nulls them on unbind. Each id is looked up with findRequiredView, so a missing id fails
 * binding with the quoted description, then castView converts the view to the field's declared
 * type. No listeners are attached here; the activity attaches the close button's click listener
 * itself after the holder is built.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LevelRankActivity$ViewHolder$$ViewBinder<T extends LevelRankActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Here source is the dialog view that the holder's constructor passes to ButterKnife.bind(this,
   * view), not the activity window.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.riv_icon, "field 'rivIcon'");
    target.rivIcon = finder.castView(view, R.id.riv_icon, "field 'rivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.tv_qiguoid, "field 'tvQiguoid'");
    target.tvQiguoid = finder.castView(view, R.id.tv_qiguoid, "field 'tvQiguoid'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    view = finder.findRequiredView(source, R.id.rv_level_rank_dialog, "field 'rvLevelRankDialog'");
    target.rvLevelRankDialog = finder.castView(view, R.id.rv_level_rank_dialog, "field 'rvLevelRankDialog'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
  }

  /**
   * Releases the holder's view references; the holder object itself and its dialog adapter stay
   * reachable.
   */
  @Override public void unbind(T target) {
    target.rivIcon = null;
    target.tvName = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.tvSort = null;
    target.tvQiguoid = null;
    target.tvBottom = null;
    target.rvLevelRankDialog = null;
    target.ivClose = null;
  }
}
