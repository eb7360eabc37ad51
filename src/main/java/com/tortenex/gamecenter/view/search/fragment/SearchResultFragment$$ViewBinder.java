/*
 * Fills the three view fields of a SearchResultFragment from a view hierarchy and clears them
 * again. bind looks up each id as a required view, so a missing view raises an error that names
 * the field, and then casts it into that field. unbind nulls the same fields.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_search_result, "field 'xrvSearchResult'");
    target.xrvSearchResult = finder.castView(view, R.id.xrv_search_result, "field 'xrvSearchResult'");
    view = finder.findRequiredView(source, R.id.tfl_hot, "field 'tflHot'");
    target.tflHot = finder.castView(view, R.id.tfl_hot, "field 'tflHot'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled in the order they were bound, so the fragment keeps no view references
    // after unbinding.
    target.xrvSearchResult = null;
    target.tflHot = null;
    target.layoutContent = null;
  }
}
