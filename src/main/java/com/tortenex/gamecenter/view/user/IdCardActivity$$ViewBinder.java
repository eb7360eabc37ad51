/*
 * Binds the five views IdCardActivity uses (tip text, name and ID inputs, submit button, content
 * layout) into its fields, with unbind setting the same five back to null. No click listener is
 * attached here; the activity sets the button's listener itself once loading ends.
 */
package com.tortenex.gamecenter.view.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class IdCardActivity$$ViewBinder<T extends IdCardActivity>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required, so the layout must contain all five ids or binding fails with the
   * quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.ok_btn, "field 'okBtn'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.tvTop = null;
    target.etName = null;
    target.etIdCard = null;
    target.okBtn = null;
    target.layoutContent = null;
  }
}
