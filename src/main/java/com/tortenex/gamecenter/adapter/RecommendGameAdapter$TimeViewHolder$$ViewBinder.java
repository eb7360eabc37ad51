/*
 * Binds a TimeViewHolder's two fields to the views with ids time and game_info_list inside the
 * source view, and clears both on unbind.
 */
package com.tortenex.gamecenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RecommendGameAdapter$TimeViewHolder$$ViewBinder<T extends RecommendGameAdapter.TimeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, so the
    // inflated row must contain both views.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.game_info_list, "field 'gameInfoList'");
    target.gameInfoList = finder.castView(view, R.id.game_info_list, "field 'gameInfoList'");
  }

  @Override
  public void unbind(T target) {
    target.time = null;
    target.gameInfoList = null;
  }
}
