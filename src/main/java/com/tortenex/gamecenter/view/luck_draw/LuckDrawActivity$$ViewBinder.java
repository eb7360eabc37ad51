/*
 * Binds a LuckDrawActivity to its record text view and its bridge web view by id, failing if
 * either id is missing from the layout. unbind sets both fields back to null.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LuckDrawActivity$$ViewBinder<T extends LuckDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
    target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    view = finder.findRequiredView(source, R.id.wv_luck_draw, "field 'wvLuckDraw'");
    target.wvLuckDraw = finder.castView(view, R.id.wv_luck_draw, "field 'wvLuckDraw'");
  }

  @Override public void unbind(T target) {
    target.tvRecord = null;
    target.wvLuckDraw = null;
  }
}
