/*
 * Binds AchievementActivity's content container, summary text and achievement grid with
 * ButterKnife. bind finds each view in source by id and casts it into the matching field. unbind
 * sets all three to null. findRequiredView is used for every view, so the layout must contain all
 * three ids.
 */
package com.tortenex.gamecenter.view.achievement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class AchievementActivity$$ViewBinder<T extends AchievementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_achievement, "field 'tvAchievement'");
    target.tvAchievement = finder.castView(view, R.id.tv_achievement, "field 'tvAchievement'");
    view = finder.findRequiredView(source, R.id.rv_achievement, "field 'rvAchievement'");
    target.rvAchievement = finder.castView(view, R.id.rv_achievement, "field 'rvAchievement'");
  }

  /**
   * Once these are cleared, code that touches the fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.tvAchievement = null;
    target.rvAchievement = null;
  }
}
