/*
 * Binds SubmitVipInfoActivity's three input fields, submit button and content layout from a view
 * source onto the activity's fields, and wires the submit button to the activity's click handler;
 * unbind clears those same fields.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class SubmitVipInfoActivity$$ViewBinder<T extends SubmitVipInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_qq, "field 'etQq'");
    target.etQq = finder.castView(view, R.id.et_qq, "field 'etQq'");
    view = finder.findRequiredView(source, R.id.et_wechat, "field 'etWechat'");
    target.etWechat = finder.castView(view, R.id.et_wechat, "field 'etWechat'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // One lookup serves both the field and the click handler, so the description names both;
    // findRequiredView fails with this text if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener ignores a repeat click that arrives right on the heels of the
    // first, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override
  public void unbind(T target) {
    target.etQq = null;
    target.etWechat = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.layoutContent = null;
  }
}
