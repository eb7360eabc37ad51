/*
 * Fills Category2Fragment's xrvCategory with the required view found by id, and unbind clears that
 * field so the fragment stops holding it.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class Category2Fragment$$ViewBinder<T extends Category2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.xrvCategory = finder.castView((View) finder.findRequiredView(source, R.id.xrv_category, "field 'xrvCategory'"), R.id.xrv_category, "field 'xrvCategory'");
  }

  @Override public void unbind(T target) {
    target.xrvCategory = null;
  }
}
