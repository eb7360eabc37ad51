/*
 * Binds the confirm dialog's message text and its cancel and OK buttons into a
 * ChangeClothesActivity.ViewHolder. The source is the inflated dialog view. unbind nulls the three
 * fields.
 */
package com.tortenex.gamecenter.view.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ChangeClothesActivity$ViewHolder$$ViewBinder<T extends ChangeClothesActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All three ids must exist in the dialog layout, or the lookup fails naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvCancel = null;
    target.tvOk = null;
  }
}
