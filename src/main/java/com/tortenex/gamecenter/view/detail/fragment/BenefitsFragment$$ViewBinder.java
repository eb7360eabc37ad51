/*
 * Fills BenefitsFragment's mBenefitsList with the required view found by id, and unbind clears
 * that field so the fragment stops holding it.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class BenefitsFragment$$ViewBinder<T extends BenefitsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mBenefitsList = finder.castView((View) finder.findRequiredView(source, R.id.benefits_list, "field 'mBenefitsList'"), R.id.benefits_list, "field 'mBenefitsList'");
  }

  @Override public void unbind(T target) {
    target.mBenefitsList = null;
  }
}
