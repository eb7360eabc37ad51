/*
 * Binds six views of Home2Fragment by resource id: a strategy icon, a search text view, a download
 * icon, a list view, a refresh layout and connectTo. Each is required and cast to its field's
 * type. No click listeners are attached here, and unbind only nulls the six fields.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class Home2Fragment$$ViewBinder<T extends Home2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_strategy, "field 'ivStrategy'");
    target.ivStrategy = finder.castView(view, R.id.iv_strategy, "field 'ivStrategy'");
    view = finder.findRequiredView(source, R.id.search_text_view, "field 'mSearchTextView'");
    target.mSearchTextView = finder.castView(view, R.id.search_text_view, "field 'mSearchTextView'");
    view = finder.findRequiredView(source, R.id.download_image_view, "field 'mDownloadImageView'");
    target.mDownloadImageView = finder.castView(view, R.id.download_image_view, "field 'mDownloadImageView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    // castView casts to the declared type of mListView, so if the layout uses a different view
    // class there, bind fails at once.
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.connect_to, "field 'connectTo'");
    target.connectTo = finder.castView(view, R.id.connect_to, "field 'connectTo'");
  }

  /**
   * After this the fragment keeps no reference to the views it was bound to; bind must run again
   * before the fields are used.
   */
  @Override public void unbind(T target) {
    target.ivStrategy = null;
    target.mSearchTextView = null;
    target.mDownloadImageView = null;
    target.mListView = null;
    target.refreshLayout = null;
    target.connectTo = null;
  }
}
