/*
 * Connects the six views of one ordinary ranking row to the fields of LevelRankAdapter.ItemHolder,
 * which uses it through ButterKnife.bind in its constructor; unbind clears those fields again.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LevelRankAdapter$ItemHolder$$ViewBinder<T extends LevelRankAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is found by id and cast to the field's type, and a missing id stops binding
   * with the quoted field name. layoutContent is the view the adapter later tags with the row
   * position.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.riv_icon, "field 'rivIcon'");
    target.rivIcon = finder.castView(view, R.id.riv_icon, "field 'rivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.tvOrder = null;
    target.rivIcon = null;
    target.tvName = null;
    target.tvLevel = null;
    target.ivLevel = null;
    target.layoutContent = null;
  }
}
