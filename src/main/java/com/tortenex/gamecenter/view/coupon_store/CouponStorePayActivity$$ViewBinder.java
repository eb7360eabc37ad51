/*
 * Copies the views of the pay screen's layout into the fields of a CouponStorePayActivity and
 * clears them again. bind looks up each id in the given source through ButterKnife's Finder, which
 * fails with the quoted field description when an id is absent, then casts the view to the field's
 * declared type; unbind sets the same nine fields back to null.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CouponStorePayActivity$$ViewBinder<T extends CouponStorePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
    view = finder.findRequiredView(source, R.id.good_name, "field 'goodNameTv'");
    target.goodNameTv = finder.castView(view, R.id.good_name, "field 'goodNameTv'");
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
    view = finder.findRequiredView(source, R.id.pay_way_layout, "field 'payWayLayout'");
    target.payWayLayout = finder.castView(view, R.id.pay_way_layout, "field 'payWayLayout'");
    // line1 is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.coin_sum, "field 'coinSum'");
    target.coinSum = finder.castView(view, R.id.coin_sum, "field 'coinSum'");
    view = finder.findRequiredView(source, R.id.coin_need_pay, "field 'coinNeedPay'");
    target.coinNeedPay = finder.castView(view, R.id.coin_need_pay, "field 'coinNeedPay'");
    view = finder.findRequiredView(source, R.id.coin_remand, "field 'coinRemand'");
    target.coinRemand = finder.castView(view, R.id.coin_remand, "field 'coinRemand'");
    view = finder.findRequiredView(source, R.id.coin_pay_layout, "field 'coinPayLayout'");
    target.coinPayLayout = finder.castView(view, R.id.coin_pay_layout, "field 'coinPayLayout'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding its views; the fields must not
   * be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.payBtn = null;
    target.goodNameTv = null;
    target.goodPrice = null;
    target.payWayLayout = null;
    target.line1 = null;
    target.coinSum = null;
    target.coinNeedPay = null;
    target.coinRemand = null;
    target.coinPayLayout = null;
  }
}
