/*
 * Fills a BenefitsAdapter item holder's two text fields from its row view by id and casts each one
 * to TextView. unbind sets both back to null, so the holder drops the views. findRequiredView
 * fails, naming the field, when an id is missing.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class BenefitsAdapter$ItemHolder$$ViewBinder<T extends BenefitsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.benefits_name, "field 'mBenefitsName'");
    target.mBenefitsName = finder.castView(view, R.id.benefits_name, "field 'mBenefitsName'");
    view = finder.findRequiredView(source, R.id.benefits_content, "field 'mBenefitsContent'");
    target.mBenefitsContent = finder.castView(view, R.id.benefits_content, "field 'mBenefitsContent'");
  }

  @Override public void unbind(T target) {
    target.mBenefitsName = null;
    target.mBenefitsContent = null;
  }
}
