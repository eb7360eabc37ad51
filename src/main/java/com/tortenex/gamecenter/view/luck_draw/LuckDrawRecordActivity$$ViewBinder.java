/*
 * Fills a LuckDrawRecordActivity's rvRecord field with the RecyclerView whose id is rv_record,
 * failing if the layout lacks it. unbind sets that field back to null.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LuckDrawRecordActivity$$ViewBinder<T extends LuckDrawRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_record, "field 'rvRecord'");
    target.rvRecord = finder.castView(view, R.id.rv_record, "field 'rvRecord'");
  }

  @Override public void unbind(T target) {
    target.rvRecord = null;
  }
}
