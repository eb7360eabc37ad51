/*
 * Binds all eight views of MotifyPwActivity by id into its fields and nulls each of them on
 * unbind; no click handlers are attached here, because the activity sets up its own listeners.
 */
package com.tortenex.gamecenter.view.user;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MotifyPwActivity$$ViewBinder<T extends MotifyPwActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view is required, including those the activity later hides, so the layout must define
    // all eight ids even though only one input mode shows at a time.
    view = finder.findRequiredView(source, R.id.account_text_view, "field 'accountTextView'");
    target.accountTextView = finder.castView(view, R.id.account_text_view, "field 'accountTextView'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.pw_1, "field 'pw1'");
    target.pw1 = finder.castView(view, R.id.pw_1, "field 'pw1'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.code_edit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.send_code, "field 'sendCode'");
    target.sendCode = finder.castView(view, R.id.send_code, "field 'sendCode'");
    // codeLayout holds the verification-code row; the activity shows it in one mode and hides it
    // in the other, yet it and its children are still looked up here.
    view = finder.findRequiredView(source, R.id.code_layout, "field 'codeLayout'");
    target.codeLayout = finder.castView(view, R.id.code_layout, "field 'codeLayout'");
    view = finder.findRequiredView(source, R.id.pw_2, "field 'pw2'");
    target.pw2 = finder.castView(view, R.id.pw_2, "field 'pw2'");
    view = finder.findRequiredView(source, R.id.motify_btn, "field 'motifyBtn'");
    target.motifyBtn = finder.castView(view, R.id.motify_btn, "field 'motifyBtn'");
  }

  @Override public void unbind(T target) {
    target.accountTextView = null;
    target.account = null;
    target.pw1 = null;
    target.codeEdit = null;
    target.sendCode = null;
    target.codeLayout = null;
    target.pw2 = null;
    target.motifyBtn = null;
  }
}
