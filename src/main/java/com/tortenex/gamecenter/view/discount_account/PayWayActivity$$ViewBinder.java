/*
 * Binds PayWayActivity's product name, price, pay-method radio group and pay button to their
 * layout views by id; each lookup is required, so a missing view fails with a message naming the
 * field. unbind nulls all four fields so the activity releases them.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class PayWayActivity$$ViewBinder<T extends PayWayActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.good_name, "field 'goodNameTv'");
    target.goodNameTv = finder.castView(view, R.id.good_name, "field 'goodNameTv'");
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
    view = finder.findRequiredView(source, R.id.pay_way_layout, "field 'payWayLayout'");
    target.payWayLayout = finder.castView(view, R.id.pay_way_layout, "field 'payWayLayout'");
    // No click listener is attached here; the pay button's debounced listener is set in
    // PayWayActivity.initData.
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
  }

  @Override public void unbind(T target) {
    target.goodNameTv = null;
    target.goodPrice = null;
    target.payWayLayout = null;
    target.payBtn = null;
  }
}
