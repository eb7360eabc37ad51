/*
 * Attaches the single icon view of a PrivilegeTagAdapter row. bind finds the required view with id
 * privilege_icon in source, casts it to ImageView and stores it on the holder, and unbind nulls
 * the field again.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class PrivilegeTagAdapter$ItemHolder$$ViewBinder<T extends PrivilegeTagAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mPrivilegeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.privilege_icon, "field 'mPrivilegeIcon'"), R.id.privilege_icon, "field 'mPrivilegeIcon'");
  }

  @Override public void unbind(T target) {
    target.mPrivilegeIcon = null;
  }
}
