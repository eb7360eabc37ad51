/*
 * Finds the share list and content layout by id in the source, failing if either is absent, and
 * casts them into the activity's matching fields. Unbind nulls both fields so the activity stops
 * referencing those views.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LuckDrawShareActivity$$ViewBinder<T extends LuckDrawShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_share, "field 'rvShare'");
    target.rvShare = finder.castView(view, R.id.rv_share, "field 'rvShare'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.rvShare = null;
    target.layoutContent = null;
  }
}
