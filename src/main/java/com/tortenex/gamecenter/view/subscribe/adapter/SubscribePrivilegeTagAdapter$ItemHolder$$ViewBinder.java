/*
 * Finds the single privilege icon in a tag row by resource id and assigns it to mPrivilegeIcon;
 * unbind clears that field again.
 */
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SubscribePrivilegeTagAdapter$ItemHolder$$ViewBinder<T extends SubscribePrivilegeTagAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.privilege_icon, "field 'mPrivilegeIcon'");
    target.mPrivilegeIcon = finder.castView(view, R.id.privilege_icon, "field 'mPrivilegeIcon'");
  }

  @Override
  public void unbind(T target) {
    target.mPrivilegeIcon = null;
  }
}
