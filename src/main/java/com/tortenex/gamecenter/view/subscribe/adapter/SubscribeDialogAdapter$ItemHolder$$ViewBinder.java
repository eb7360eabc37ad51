/*
 * Looks up the four views of one coupon row inside the source by resource id and stores each, cast
 * to the field's declared type, into the matching ItemHolder field. unbind nulls the same four
 * fields, so the holder stops referencing the row's views.
 */
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SubscribeDialogAdapter$ItemHolder$$ViewBinder<T extends SubscribeDialogAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView raises an error naming the quoted field when the id is
    // absent, so every id here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'");
    target.mTvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'mTvCouponPrice'");
    view = finder.findRequiredView(source, R.id.coupon_info, "field 'mCouponInfo'");
    target.mCouponInfo = finder.castView(view, R.id.coupon_info, "field 'mCouponInfo'");
    view = finder.findRequiredView(source, R.id.coupon_num, "field 'mCouponNum'");
    target.mCouponNum = finder.castView(view, R.id.coupon_num, "field 'mCouponNum'");
  }

  @Override
  public void unbind(T target) {
    target.rlContent = null;
    target.mTvCouponPrice = null;
    target.mCouponInfo = null;
    target.mCouponNum = null;
  }
}
