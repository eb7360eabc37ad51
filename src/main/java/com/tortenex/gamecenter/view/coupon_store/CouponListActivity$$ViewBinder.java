/*
 * Binds CouponListActivity's couponList field to the required view R.id.coupon_list, failing if
 * the layout lacks it, and clears that field on unbind.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortenex.gamecenter.R;

public class CouponListActivity$$ViewBinder<T extends CouponListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_list, "field 'couponList'");
    target.couponList = finder.castView(view, R.id.coupon_list, "field 'couponList'");
  }

  @Override
  public void unbind(T target) {
    target.couponList = null;
  }
}
