/*
 * Connects the four widget fields of an OffNoticeAdapter.ItemHolder to the views with matching ids
 * in the game item layout, and clears them on unbind. bind finds each id in the source and casts
 * the view to the field's type, failing with the quoted field name if the id is missing. unbind
 * nulls every field.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class OffNoticeAdapter$ItemHolder$$ViewBinder<T extends OffNoticeAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvDiscount = null;
    target.layoutContent = null;
  }
}
