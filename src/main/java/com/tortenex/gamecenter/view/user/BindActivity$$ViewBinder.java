/*
 * Binds BindActivity's submit button, phone and code inputs, and the get-code text to their fields
 * by resource id. bind finds each required view in the source and casts it into the target. unbind
 * nulls all four fields so the activity stops referring to them.
 */
package com.tortenex.gamecenter.view.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class BindActivity$$ViewBinder<T extends BindActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name when the layout lacks that id, so the layout must
   * define all four.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_button, "field 'mLoginButton'");
    target.mLoginButton = finder.castView(view, R.id.login_button, "field 'mLoginButton'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
    target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
    view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms'");
    target.tvGetSms = finder.castView(view, R.id.tv_get_sms, "field 'tvGetSms'");
  }

  @Override public void unbind(T target) {
    target.mLoginButton = null;
    target.etPhone = null;
    target.etSms = null;
    target.tvGetSms = null;
  }
}
