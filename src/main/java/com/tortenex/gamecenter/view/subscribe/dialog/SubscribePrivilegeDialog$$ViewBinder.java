/*
 * Wires SubscribePrivilegeDialog's six view fields once its layout is set: bind finds each
 * required view by id, casts it into the matching field and routes taps on tv_button and
 * cb_privilege to onViewClicked, and unbind nulls all six fields.
 */
package com.tortenex.gamecenter.view.subscribe.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class SubscribePrivilegeDialog$$ViewBinder<T extends SubscribePrivilegeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the dialog's
    // content view, so every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_privilege, "field 'cbPrivilege' and method 'onViewClicked'");
    target.cbPrivilege = finder.castView(view, R.id.cb_privilege, "field 'cbPrivilege'");
    // The checkbox tap is forwarded as well, but onViewClicked has no case for it, so it has no
    // further effect; the box still toggles its own checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvRebate and llAgreement are bound without listeners.
    view = finder.findRequiredView(source, R.id.rv_rebate, "field 'rvRebate'");
    target.rvRebate = finder.castView(view, R.id.rv_rebate, "field 'rvRebate'");
    view = finder.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement'");
    target.llAgreement = finder.castView(view, R.id.ll_agreement, "field 'llAgreement'");
  }

  @Override
  public void unbind(T target) {
    target.ivTitle = null;
    target.tvContent = null;
    target.tvButton = null;
    target.cbPrivilege = null;
    target.rvRebate = null;
    target.llAgreement = null;
  }
}
