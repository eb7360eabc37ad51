/*
 * Binds MinemsgActivity's message list and read-all text into its fields and routes clicks on the
 * read-all text to onViewClicked; unbind clears both fields.
 */
package com.tortenex.gamecenter.view.mine_message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class MinemsgActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.mine_message.MinemsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_message_list, "field 'minemsgListView'");
    target.minemsgListView = finder.castView(view, R.id.mine_message_list, "field 'minemsgListView'");
    view = finder.findRequiredView(source, R.id.tv_read_all, "field 'tvReadAll' and method 'onViewClicked'");
    target.tvReadAll = finder.castView(view, R.id.tv_read_all, "field 'tvReadAll'");
    // The debouncing listener drops rapid repeated taps, so they do not each call onViewClicked.
    // Unbind leaves this listener in place.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.minemsgListView = null;
    target.tvReadAll = null;
  }
}
