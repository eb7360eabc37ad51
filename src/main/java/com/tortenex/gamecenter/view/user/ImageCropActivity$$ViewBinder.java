/*
 * Binds the confirm text view and the ClipImageView of ImageCropActivity into their fields, with
 * unbind clearing both. If either id is missing from the layout, binding fails with the quoted
 * field description.
 */
package com.tortenex.gamecenter.view.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.crop.ClipImageView;

public class ImageCropActivity$$ViewBinder<T extends ImageCropActivity>
    implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm_text_view, "field 'mConfirmImageView'");
    target.mConfirmImageView = finder.castView(view, R.id.confirm_text_view, "field 'mConfirmImageView'");
    view = finder.findRequiredView(source, R.id.clip_image_view, "field 'mClipImageView'");
    target.mClipImageView = finder.castView(view, R.id.clip_image_view, "field 'mClipImageView'");
  }

  @Override public void unbind(T target) {
    target.mConfirmImageView = null;
    target.mClipImageView = null;
  }
}
