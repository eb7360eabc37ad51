/*
 * Binds CouponStoreActivity's recycler and statement image fields to their required views by id,
 * failing with the field name if either is missing, and nulls both fields in unbind so the
 * activity stops referencing the views.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortenex.gamecenter.R;

public class CouponStoreActivity$$ViewBinder<T extends CouponStoreActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'mRvCoupon'");
    target.mRvCoupon = finder.castView(view, R.id.rv_coupon, "field 'mRvCoupon'");
    view = finder.findRequiredView(source, R.id.iv_statement, "field 'ivStatement'");
    target.ivStatement = finder.castView(view, R.id.iv_statement, "field 'ivStatement'");
  }

  @Override
  public void unbind(T target) {
    target.mRvCoupon = null;
    target.ivStatement = null;
  }
}
