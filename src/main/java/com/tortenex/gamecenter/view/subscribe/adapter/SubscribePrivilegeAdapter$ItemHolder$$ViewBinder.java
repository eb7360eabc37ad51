/*
 * Finds the four views of one privilege item inside the source by resource id and assigns each,
 * cast to its field's type, to the holder: two images, the name text and the clickable
 * LinearLayout. A missing id fails with the quoted field name. unbind nulls all four fields so the
 * holder no longer references the item's views.
 */
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SubscribePrivilegeAdapter$ItemHolder$$ViewBinder<T extends SubscribePrivilegeAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_privilege_icon, "field 'ivPrivilegeIcon'");
    target.ivPrivilegeIcon = finder.castView(view, R.id.iv_privilege_icon, "field 'ivPrivilegeIcon'");
    view = finder.findRequiredView(source, R.id.iv_new_sub, "field 'ivNewSub'");
    target.ivNewSub = finder.castView(view, R.id.iv_new_sub, "field 'ivNewSub'");
    view = finder.findRequiredView(source, R.id.tv_privilege_name, "field 'tvPrivilegeName'");
    target.tvPrivilegeName = finder.castView(view, R.id.tv_privilege_name, "field 'tvPrivilegeName'");
    // layout_privilege must be a LinearLayout; the adapter hangs the position tag and click
    // listener on it.
    view = finder.findRequiredView(source, R.id.layout_privilege, "field 'layoutPrivilege'");
    target.layoutPrivilege = finder.castView(view, R.id.layout_privilege, "field 'layoutPrivilege'");
  }

  @Override
  public void unbind(T target) {
    target.ivPrivilegeIcon = null;
    target.ivNewSub = null;
    target.tvPrivilegeName = null;
    target.layoutPrivilege = null;
  }
}
