/*
 * Connects the five views of one rights row to the fields of LevelRightsAdapter.ItemHolder when
 * that holder calls ButterKnife.bind, and clears them in unbind.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LevelRightsAdapter$ItemHolder$$ViewBinder<T extends LevelRightsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a missing id fails with the quoted field name. castView then casts
   * each view to the field's declared type, so layout_content must be a RelativeLayout and
   * iv_arrow an ImageView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rights_name, "field 'tvRightsName'");
    target.tvRightsName = finder.castView(view, R.id.tv_rights_name, "field 'tvRightsName'");
    view = finder.findRequiredView(source, R.id.tv_rights_content, "field 'tvRightsContent'");
    target.tvRightsContent = finder.castView(view, R.id.tv_rights_content, "field 'tvRightsContent'");
    view = finder.findRequiredView(source, R.id.tv_rights_msg, "field 'tvRightsMsg'");
    target.tvRightsMsg = finder.castView(view, R.id.tv_rights_msg, "field 'tvRightsMsg'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.tvRightsName = null;
    target.tvRightsContent = null;
    target.tvRightsMsg = null;
    target.ivArrow = null;
    target.layoutContent = null;
  }
}
