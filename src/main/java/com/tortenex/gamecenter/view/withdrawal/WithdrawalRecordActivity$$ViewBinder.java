/*
 * Looks up the withdrawal-record list view in the source and assigns it to the activity's field,
 * failing with the field name if it is missing. unbind clears that field again.
 */
package com.tortenex.gamecenter.view.withdrawal;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class WithdrawalRecordActivity$$ViewBinder<T extends WithdrawalRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_withdrawal_record, "field 'rvWithdrawalRecord'");
    target.rvWithdrawalRecord = finder.castView(view, R.id.rv_withdrawal_record, "field 'rvWithdrawalRecord'");
  }

  @Override public void unbind(T target) {
    target.rvWithdrawalRecord = null;
  }
}
