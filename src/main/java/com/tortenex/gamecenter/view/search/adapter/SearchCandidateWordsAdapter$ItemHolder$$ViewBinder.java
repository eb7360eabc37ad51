/*
 * Fills an ItemHolder's fields from its row view: the tip-name text and the clickable content
 * container. Each view is found by id and cast, and the required lookup fails if either is
 * missing. unbind nulls both fields so the holder no longer refers to the row.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SearchCandidateWordsAdapter$ItemHolder$$ViewBinder<T extends SearchCandidateWordsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip_name, "field 'tvTipName'");
    target.tvTipName = finder.<TextView>castView(view, R.id.tv_tip_name, "field 'tvTipName'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.<LinearLayout>castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTipName = null;
    target.layoutContent = null;
  }
}
