/*
 * Connects the four TextView fields of ApplyRecordListAdapter.ViewHolder to the views in an
 * inflated row. bind looks up each view by id through the ButterKnife finder and casts it into its
 * field, and unbind sets the same fields back to null.
 */
package com.tortenex.gamecenter.view.rebate.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ApplyRecordListAdapter$ViewHolder$$ViewBinder<T extends ApplyRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted field name is
    // used to describe that failure.
    view = finder.findRequiredView(source, R.id.apply_time, "field 'applyTime'");
    target.applyTime = finder.castView(view, R.id.apply_time, "field 'applyTime'");
    view = finder.findRequiredView(source, R.id.recharge_time, "field 'rechargeTime'");
    target.rechargeTime = finder.castView(view, R.id.recharge_time, "field 'rechargeTime'");
    view = finder.findRequiredView(source, R.id.recharge_money, "field 'rechargeMoney'");
    target.rechargeMoney = finder.castView(view, R.id.recharge_money, "field 'rechargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
  }

  @Override public void unbind(T target) {
    target.applyTime = null;
    target.rechargeTime = null;
    target.rechargeMoney = null;
    target.tvState = null;
  }
}
