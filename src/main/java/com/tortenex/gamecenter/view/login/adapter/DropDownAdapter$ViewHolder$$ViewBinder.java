/*
 * Connects a DropDownAdapter.ViewHolder to its row views: bind finds the account text and the
 * delete button by id and stores them in the holder, and unbind sets both fields back to null.
 */
package com.tortenex.gamecenter.view.login.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DropDownAdapter$ViewHolder$$ViewBinder<T extends DropDownAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row layout lacks either id, binding fails with an error that names the quoted field.
    view = finder.findRequiredView(source, R.id.user_account, "field 'userAccount'");
    target.userAccount = finder.castView(view, R.id.user_account, "field 'userAccount'");
    view = finder.findRequiredView(source, R.id.delete_user, "field 'deleteUser'");
    target.deleteUser = finder.castView(view, R.id.delete_user, "field 'deleteUser'");
  }

  @Override public void unbind(T target) {
    target.userAccount = null;
    target.deleteUser = null;
  }
}
