/*
 * Binds PrivilegeExplainActivity's tab strip and view pager fields when ButterKnife.bind(this)
 * runs in initData. If either id is missing or has the wrong type, it fails with the field's name.
 * unbind clears both fields.
 */
package com.tortenex.gamecenter.view.level;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortenex.gamecenter.R;

public class PrivilegeExplainActivity$$ViewBinder<T extends PrivilegeExplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.privilege_vp, "field 'mPrivilegeVp'");
    target.mPrivilegeVp = finder.castView(view, R.id.privilege_vp, "field 'mPrivilegeVp'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mPrivilegeVp = null;
  }
}
