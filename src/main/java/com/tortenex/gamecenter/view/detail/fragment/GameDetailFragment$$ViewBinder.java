/*
 * Binds GameDetailFragment's four views by id and routes clicks on the show-more arrow to
 * onViewClicked; unbind nulls the four fields.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class GameDetailFragment$$ViewBinder<T extends GameDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.gameDescTextView = finder.castView((View) finder.findRequiredView(source, R.id.gameDescTextView, "field 'gameDescTextView'"), R.id.gameDescTextView, "field 'gameDescTextView'");
    View view;
    // This one lookup serves both the ivShowMore field and the click listener set below.
    view = (View) finder.findRequiredView(source, R.id.iv_show_more, "field 'ivShowMore' and method 'onViewClicked'");
    target.ivShowMore = finder.castView(view, R.id.iv_show_more, "field 'ivShowMore'");
    // ButterKnife's DebouncingOnClickListener calls doClick, which forwards to the fragment's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.gameVideoRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.gameVideoRecyclerView, "field 'gameVideoRecyclerView'"), R.id.gameVideoRecyclerView, "field 'gameVideoRecyclerView'");
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.gameDescTextView = null;
    target.ivShowMore = null;
    target.gameVideoRecyclerView = null;
    target.scrollView = null;
  }
}
