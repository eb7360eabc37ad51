/*
 * Binds and clears the activity's RecyclerView field for ButterKnife: bind looks up the
 * classify_list view, failing if it is absent, and casts it into the field.
 */
package com.tortenex.gamecenter.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ClassifyActivity$$ViewBinder<T extends ClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.classify_list, "field 'classifyList'");
    target.classifyList = finder.castView(view, R.id.classify_list, "field 'classifyList'");
  }

  @Override public void unbind(T target) {
    // Clearing the field drops the activity's reference to the view after unbinding.
    target.classifyList = null;
  }
}
