/*
 * Wires OffNoticeDialog's web view and recommendation list fields to the views in its layout, and
 * sends close-button clicks to onViewClicked. A required view that is missing makes binding fail,
 * naming the field or method in the message.
 */
package com.tortenex.gamecenter.view.detail.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class OffNoticeDialog$$ViewBinder<T extends OffNoticeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'");
    target.rvRecommend = finder.castView(view, R.id.rv_recommend, "field 'rvRecommend'");
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    // Debouncing drops repeat clicks that arrive in quick succession, so a fast double tap closes
    // the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener stays on the close view.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.rvRecommend = null;
  }
}
