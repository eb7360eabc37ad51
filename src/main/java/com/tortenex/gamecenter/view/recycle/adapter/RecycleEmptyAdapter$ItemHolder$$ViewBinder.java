/*
 * Binds and releases the four views of a RecycleEmptyAdapter item holder: an icon, two TextViews
 * and the clickable LinearLayout. bind finds each view by id in the source, casts it to the
 * field's type and stores it. unbind sets all four fields to null.
 */
package com.tortenex.gamecenter.view.recycle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RecycleEmptyAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.adapter.RecycleEmptyAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws, naming the quoted field, if the item layout has no view with that id.
   * A layout that lacks one of these views fails when the holder is built.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvGameName = finder.castView((View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'");
    target.tvDiscount = finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
    target.layoutContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvDiscount = null;
    target.layoutContent = null;
  }
}
