/*
 * Binds the views of one achievement grid cell with ButterKnife: the clickable item layout, the
 * icon image and the divider. unbind nulls all three fields. All three ids must exist in the
 * inflated item layout.
 */
package com.tortenex.gamecenter.view.achievement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class AchievementAdapter$ItemHolder$$ViewBinder<T extends AchievementAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.achievement_item_layout, "field 'achievementItemLayout'");
    target.achievementItemLayout = finder.castView(view, R.id.achievement_item_layout, "field 'achievementItemLayout'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The divider is stored as a plain View, so no cast is needed.
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.achievementItemLayout = null;
    target.ivImg = null;
    target.line = null;
  }
}
