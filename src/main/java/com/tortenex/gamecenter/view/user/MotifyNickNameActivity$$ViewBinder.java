/*
 * Binds the nickname field and button of MotifyNickNameActivity by id, routes button clicks to its
 * onClick, and nulls both fields on unbind.
 */
package com.tortenex.gamecenter.view.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class MotifyNickNameActivity$$ViewBinder<T extends MotifyNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nickname_edit_text, "field 'nicknameEditText'");
    target.nicknameEditText = finder.castView(view, R.id.nickname_edit_text, "field 'nicknameEditText'");
    view = finder.findRequiredView(source, R.id.motify_btn, "field 'motifyBtn' and method 'onClick'");
    target.motifyBtn = finder.castView(view, R.id.motify_btn, "field 'motifyBtn'");
    // The debouncing listener drops a click that follows too soon after the previous one, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nicknameEditText = null;
    target.motifyBtn = null;
  }
}
