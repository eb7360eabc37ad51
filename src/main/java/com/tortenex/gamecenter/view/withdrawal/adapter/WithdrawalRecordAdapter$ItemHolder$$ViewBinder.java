/*
 * Binds the five text views of one withdrawal-record row to the holder's fields by id. Each lookup
 * is required, so a row layout lacking any of these ids fails during binding with a message naming
 * the field. unbind nulls all five fields.
 */
package com.tortenex.gamecenter.view.withdrawal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class WithdrawalRecordAdapter$ItemHolder$$ViewBinder<T extends WithdrawalRecordAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'");
    target.tvWithdrawTime = finder.castView(view, R.id.tv_withdraw_time, "field 'tvWithdrawTime'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_state, "field 'tvWithdrawState'");
    target.tvWithdrawState = finder.castView(view, R.id.tv_withdraw_state, "field 'tvWithdrawState'");
    view = finder.findRequiredView(source, R.id.tv_aliaccount, "field 'tvAliaccount'");
    target.tvAliaccount = finder.castView(view, R.id.tv_aliaccount, "field 'tvAliaccount'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
  }

  /**
   * Clears every field that bind assigned, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tvWithdrawTime = null;
    target.tvWithdrawState = null;
    target.tvAliaccount = null;
    target.tvMoney = null;
    target.tvMsg = null;
  }
}
