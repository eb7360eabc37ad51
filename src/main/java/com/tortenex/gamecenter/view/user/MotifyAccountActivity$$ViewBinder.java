/*
 * Looks up the four views of MotifyAccountActivity by id in the given source and stores them in
 * its fields, then clears those fields again on unbind.
 */
package com.tortenex.gamecenter.view.user;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MotifyAccountActivity$$ViewBinder<T extends MotifyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field
    // description goes into that error message; castView casts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.new_account, "field 'newAccount'");
    target.newAccount = finder.castView(view, R.id.new_account, "field 'newAccount'");
    view = finder.findRequiredView(source, R.id.new_pw, "field 'newPw'");
    target.newPw = finder.castView(view, R.id.new_pw, "field 'newPw'");
    view = finder.findRequiredView(source, R.id.confirm_pw, "field 'confirmPw'");
    target.confirmPw = finder.castView(view, R.id.confirm_pw, "field 'confirmPw'");
    view = finder.findRequiredView(source, R.id.motify_btn, "field 'motifyBtn'");
    target.motifyBtn = finder.castView(view, R.id.motify_btn, "field 'motifyBtn'");
  }

  @Override public void unbind(T target) {
    target.newAccount = null;
    target.newPw = null;
    target.confirmPw = null;
    target.motifyBtn = null;
  }
}
