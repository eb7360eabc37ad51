/*
 * Attaches the bridge web view with id wv_get_draw to a GetDrawActivity's wvGetDraw field on bind,
 * and clears that field on unbind. Binding fails if the layout lacks that id.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GetDrawActivity$$ViewBinder<T extends GetDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_get_draw, "field 'wvGetDraw'");
    target.wvGetDraw = finder.castView(view, R.id.wv_get_draw, "field 'wvGetDraw'");
  }

  @Override public void unbind(T target) {
    target.wvGetDraw = null;
  }
}
