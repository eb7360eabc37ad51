/*
 * Wires the six view fields of UnbindActivity to their layout views and clears them again. bind
 * looks each view up by id in source through the ButterKnife finder and casts it to the field's
 * type. unbind sets the same six fields back to null so the activity no longer holds the views.
 */
package com.tortenex.gamecenter.view.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class UnbindActivity$$ViewBinder<T extends UnbindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the id is absent, so
    // every listed id must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.code_edit, "field 'mCodeEdit'");
    target.mCodeEdit = finder.castView(view, R.id.code_edit, "field 'mCodeEdit'");
    view = finder.findRequiredView(source, R.id.send_code, "field 'mSendCode'");
    target.mSendCode = finder.castView(view, R.id.send_code, "field 'mSendCode'");
    view = finder.findRequiredView(source, R.id.code_layout, "field 'mCodeLayout'");
    target.mCodeLayout = finder.castView(view, R.id.code_layout, "field 'mCodeLayout'");
    view = finder.findRequiredView(source, R.id.motify_btn, "field 'mMotifyBtn'");
    target.mMotifyBtn = finder.castView(view, R.id.motify_btn, "field 'mMotifyBtn'");
    view = finder.findRequiredView(source, R.id.account_text_view, "field 'accountTextView'");
    target.accountTextView = finder.castView(view, R.id.account_text_view, "field 'accountTextView'");
    view = finder.findRequiredView(source, R.id.phone_text_view, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.phone_text_view, "field 'phoneTextView'");
  }

  @Override public void unbind(T target) {
    target.mCodeEdit = null;
    target.mSendCode = null;
    target.mCodeLayout = null;
    target.mMotifyBtn = null;
    target.accountTextView = null;
    target.phoneTextView = null;
  }
}
