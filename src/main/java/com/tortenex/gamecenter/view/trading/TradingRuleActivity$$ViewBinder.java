/*
 * Routes clicks on the agreement row to the activity's onViewClicked. A debouncing listener drops
 * a repeat click that arrives too soon. unbind clears nothing, because no view fields are bound.
 */
package com.tortenex.gamecenter.view.trading;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class TradingRuleActivity$$ViewBinder<T extends TradingRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
