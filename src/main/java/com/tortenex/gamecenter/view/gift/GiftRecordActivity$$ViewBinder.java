/*
 * Fills GiftRecordActivity's mTabLayout and mViewPager from the tab_layout and view_pager views,
 * failing if either is missing; unbind clears both fields.
 */
package com.tortenex.gamecenter.view.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GiftRecordActivity$$ViewBinder<T extends GiftRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
