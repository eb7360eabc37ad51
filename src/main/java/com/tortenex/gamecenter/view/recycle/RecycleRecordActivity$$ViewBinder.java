/*
 * Wires the record screen's views after its layout is inflated. bind looks up the customer-service
 * icon and the record list by resource id, fails if either is absent, and stores them into the
 * target's package-visible fields. unbind clears both fields so the views are no longer held.
 */
package com.tortenex.gamecenter.view.recycle;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.XListView;

public class RecycleRecordActivity$$ViewBinder<T extends RecycleRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer'");
    target.ivCustomer = finder.<ImageView>castView(view, R.id.iv_customer, "field 'ivCustomer'");
    view = finder.findRequiredView(source, R.id.lv_recycle_record, "field 'lvRecycleRecord'");
    target.lvRecycleRecord = finder.<XListView>castView(view, R.id.lv_recycle_record, "field 'lvRecycleRecord'");
  }

  @Override public void unbind(T target) {
    target.ivCustomer = null;
    target.lvRecycleRecord = null;
  }
}
