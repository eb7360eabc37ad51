/*
 * Wires SubscribeDialog's views once its layout is set: bind looks up each required view by id,
 * stores it in the dialog's field and routes taps on ll_bind and tv_subscribe to onViewClicked,
 * and unbind clears the two fields.
 */
package com.tortenex.gamecenter.view.subscribe.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class SubscribeDialog$$ViewBinder<T extends SubscribeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.ll_bind, "field 'llBind' and method 'onViewClicked'");
    target.llBind = finder.castView(view, R.id.ll_bind, "field 'llBind'");
    // DebouncingOnClickListener filters rapid repeat taps before passing the view on to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_subscribe has no field, so only its tap is forwarded.
    view = finder.findRequiredView(source, R.id.tv_subscribe, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.llBind = null;
  }
}
