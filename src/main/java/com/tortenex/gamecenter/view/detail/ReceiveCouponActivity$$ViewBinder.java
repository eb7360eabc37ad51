/*
 * Binds ReceiveCouponActivity's two views: bind finds give_tip and goto_coupon_list in source,
 * casts them to the fields' types and stores them, failing if either is absent or mistyped; unbind
 * nulls both fields.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ReceiveCouponActivity$$ViewBinder<T extends ReceiveCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears in the exception message if this lookup fails.
    view = finder.findRequiredView(source, R.id.give_tip, "field 'mGiveTip'");
    target.mGiveTip = finder.castView(view, R.id.give_tip, "field 'mGiveTip'");
    view = finder.findRequiredView(source, R.id.goto_coupon_list, "field 'mGotoCouponList'");
    target.mGotoCouponList = finder.castView(view, R.id.goto_coupon_list, "field 'mGotoCouponList'");
  }

  @Override public void unbind(T target) {
    target.mGiveTip = null;
    target.mGotoCouponList = null;
  }
}
