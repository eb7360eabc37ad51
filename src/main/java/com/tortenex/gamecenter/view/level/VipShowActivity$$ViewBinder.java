/*
 * Wires a VipShowActivity to its layout: bind finds the share and submit views in source, stores
 * them in the activity's two fields and sends clicks on either one to onViewClicked, while unbind
 * clears both fields. The two steps are symmetric, so any view added to bind also needs clearing
 * in unbind.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class VipShowActivity$$ViewBinder<T extends VipShowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is absent from the inflated layout, and its message names the
   * field and method that need it; castView then gives the field's declared type, ImageButton for
   * share and TextView for submit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_btn, "field 'mShareBtn' and method 'onViewClicked'");
    target.mShareBtn = finder.castView(view, R.id.share_btn, "field 'mShareBtn'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap reaches onViewClicked once; the clicked view is handed on so the target can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mShareBtn = null;
    target.mSubmitBtn = null;
  }
}
