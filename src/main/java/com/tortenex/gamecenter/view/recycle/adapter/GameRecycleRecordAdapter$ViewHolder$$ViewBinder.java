/*
 * Binds and releases the five TextView fields of a GameRecycleRecordAdapter row holder. bind finds
 * each view by id in the source, casts it to the field's type and assigns it. unbind sets all five
 * fields to null so the holder no longer refers to the row's views.
 */
package com.tortenex.gamecenter.view.recycle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GameRecycleRecordAdapter$ViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.adapter.GameRecycleRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws, naming the quoted field, when the row layout lacks the id. A missing
   * view is therefore reported when the holder is created, not when it is first used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvGamename = finder.castView((View) finder.findRequiredView(source, R.id.tv_gamename, "field 'tvGamename'"), R.id.tv_gamename, "field 'tvGamename'");
    target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvReason = finder.castView((View) finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
    target.tvState = finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvGamename = null;
    target.tvPrice = null;
    target.tvReason = null;
    target.tvState = null;
  }
}
