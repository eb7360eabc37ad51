/*
 * Fills the five TextView fields of RecycleRecordAdapter.ViewHolder from a row view when
 * ButterKnife.bind runs, and clears them again on unbind. Each field is found by its resource id
 * as a required view and then cast to the field's declared type.
 */
package com.tortenex.gamecenter.view.recycle.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RecycleRecordAdapter$ViewHolder$$ViewBinder<T extends RecycleRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is missing from the row,
   * so the row layout must hold all five ids. The string only names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_gamename, "field 'tvGamename'");
    target.tvGamename = finder.castView(view, R.id.tv_gamename, "field 'tvGamename'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
  }

  /**
   * Nulling each field drops the holder's references to the row views, so the holder must not be
   * used for display afterwards.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvGamename = null;
    target.tvPrice = null;
    target.tvReason = null;
    target.tvState = null;
  }
}
