/*
 * Finds the required xrv_gift_type view in the source and casts it into the fragment's xrvGiftType
 * field on bind, then sets that field back to null on unbind.
 */
package com.tortenex.gamecenter.view.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GiftTypeFragment$$ViewBinder<T extends GiftTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_gift_type, "field 'xrvGiftType'");
    target.xrvGiftType = finder.castView(view, R.id.xrv_gift_type, "field 'xrvGiftType'");
  }

  @Override public void unbind(T target) {
    target.xrvGiftType = null;
  }
}
