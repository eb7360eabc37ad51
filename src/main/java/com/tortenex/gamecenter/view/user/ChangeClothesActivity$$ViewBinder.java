/*
 * Binds ChangeClothesActivity's preview image, clothes grid and content layout to their fields. It
 * also routes clicks on the tv_right view to onViewClicked. unbind clears the three fields.
 */
package com.tortenex.gamecenter.view.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class ChangeClothesActivity$$ViewBinder<T extends ChangeClothesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_clothes_show, "field 'ivClothesShow'");
    target.ivClothesShow = finder.castView(view, R.id.iv_clothes_show, "field 'ivClothesShow'");
    view = finder.findRequiredView(source, R.id.rv_clothes, "field 'rvClothes'");
    target.rvClothes = finder.castView(view, R.id.rv_clothes, "field 'rvClothes'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread runs its next posted
    // task, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the three fields are cleared; the listener set on tv_right stays on that view.
   */
  @Override public void unbind(T target) {
    target.ivClothesShow = null;
    target.rvClothes = null;
    target.layoutContent = null;
  }
}
