/*
 * Assigns Classify2TagActivity's back button, title and list fields from the layout by id, and
 * unbind clears them. Each lookup is required, so a layout missing any of these ids makes bind
 * fail.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class Classify2TagActivity$$ViewBinder<T extends Classify2TagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_image_view, "field 'backImageView'");
    target.backImageView = finder.castView(view, R.id.back_image_view, "field 'backImageView'");
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.lv_samecategory, "field 'lvSamecategory'");
    target.lvSamecategory = finder.castView(view, R.id.lv_samecategory, "field 'lvSamecategory'");
  }

  @Override public void unbind(T target) {
    target.backImageView = null;
    target.titleTextView = null;
    target.lvSamecategory = null;
  }
}
