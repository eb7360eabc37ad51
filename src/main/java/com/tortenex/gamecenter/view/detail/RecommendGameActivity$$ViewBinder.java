/*
 * Binds RecommendGameActivity's list: bind finds recommend_list, casts it and stores it, and
 * unbind nulls it again.
 */
package com.tortenex.gamecenter.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RecommendGameActivity$$ViewBinder<T extends RecommendGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails here if the id is absent from source.
    view = finder.findRequiredView(source, R.id.recommend_list, "field 'recommendList'");
    target.recommendList = finder.castView(view, R.id.recommend_list, "field 'recommendList'");
  }

  @Override public void unbind(T target) {
    target.recommendList = null;
  }
}
