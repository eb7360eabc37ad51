/*
 * Fills the target's mGiftList with the required gift_list view, cast to the field's type, and
 * unbind clears that field again.
 */
package com.tortenex.gamecenter.view.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GiftDetailActivity$$ViewBinder<T extends GiftDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gift_list, "field 'mGiftList'");
    target.mGiftList = finder.castView(view, R.id.gift_list, "field 'mGiftList'");
  }

  @Override
  public void unbind(T target) {
    target.mGiftList = null;
  }
}
