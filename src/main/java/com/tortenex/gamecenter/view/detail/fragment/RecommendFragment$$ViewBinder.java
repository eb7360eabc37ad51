/*
 * Binds RecommendFragment's list and show-more views by id through ButterKnife's finder and sends
 * show-more clicks through a debouncing listener to onViewClicked. unbind clears both fields.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class RecommendFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.fragment.RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_recommend, "field 'xrvRecommend'");
    target.xrvRecommend = finder.<XRecyclerView>castView(view, R.id.xrv_recommend, "field 'xrvRecommend'");
    view = finder.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'onViewClicked'");
    target.tvShowMore = finder.<TextView>castView(view, R.id.tv_show_more, "field 'tvShowMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views once RecommendFragment's onDestroyView calls
    // ButterKnife.unbind.
    target.xrvRecommend = null;
    target.tvShowMore = null;
  }
}
