/*
 * Wires FightAloneResultActivity's result and share text views from the layout and routes taps on
 * the share view to its onViewClicked; unbind clears both fields so the activity stops holding the
 * views.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class FightAloneResultActivity$$ViewBinder<T extends FightAloneResultActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    // The share view is both stored and given a click listener, so the lookup message names the
    // field and the method; ButterKnife's debouncing listener drops taps that arrive in quick
    // succession.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvResult = null;
    target.tvShare = null;
  }
}
