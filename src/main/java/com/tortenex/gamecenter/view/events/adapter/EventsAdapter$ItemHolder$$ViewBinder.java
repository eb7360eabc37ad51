/*
 * Connects an EventsAdapter.ItemHolder to its inflated row. bind looks up each of five views by id
 * in source and fails through findRequiredView if one is absent. It then casts each view to the
 * field's type and stores it on the holder. unbind sets those same five fields back to null, so
 * the holder drops its view references.
 */
package com.tortenex.gamecenter.view.events.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class EventsAdapter$ItemHolder$$ViewBinder<T extends EventsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the target field, so a missing or mistyped view is
   * reported against that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.activity_name, "field 'mActivityName'");
    target.mActivityName = finder.castView(view, R.id.activity_name, "field 'mActivityName'");
    view = finder.findRequiredView(source, R.id.activity_time, "field 'mActivityTime'");
    target.mActivityTime = finder.castView(view, R.id.activity_time, "field 'mActivityTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.layout_event, "field 'mLayoutEvent'");
    target.mLayoutEvent = finder.castView(view, R.id.layout_event, "field 'mLayoutEvent'");
  }

  @Override public void unbind(T target) {
    target.mIvImg = null;
    target.mActivityName = null;
    target.mActivityTime = null;
    target.mTvState = null;
    target.mLayoutEvent = null;
  }
}
