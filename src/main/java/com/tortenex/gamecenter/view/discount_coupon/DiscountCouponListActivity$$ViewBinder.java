/*
 * Fills the activity's coupon list field with the XRecyclerView found under rv_discount_coupon
 * when binding, and clears the field on unbind. The lookup is required, so a layout without that
 * id fails at bind time.
 */
package com.tortenex.gamecenter.view.discount_coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class DiscountCouponListActivity$$ViewBinder<T extends DiscountCouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRvDiscountCoupon = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_discount_coupon, "field 'mRvDiscountCoupon'"), R.id.rv_discount_coupon, "field 'mRvDiscountCoupon'");
  }

  @Override public void unbind(T target) {
    target.mRvDiscountCoupon = null;
  }
}
