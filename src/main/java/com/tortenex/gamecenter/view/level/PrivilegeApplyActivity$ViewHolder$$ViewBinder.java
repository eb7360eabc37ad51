/*
 * Wires the four text views of the repay dialog's ViewHolder to the layout that
 * PrivilegeApplyActivity.initDialog inflates. The holder's constructor calls
 * ButterKnife.bind(this, view), so source is that inflated view. If any of the four ids is
 * missing, bind fails when the dialog is created; unbind releases the same four fields.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class PrivilegeApplyActivity$ViewHolder$$ViewBinder<T extends PrivilegeApplyActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_repay, "field 'tvRepay'");
    target.tvRepay = finder.castView(view, R.id.tv_repay, "field 'tvRepay'");
    view = finder.findRequiredView(source, R.id.tv_qiguo_coin, "field 'tvQiguoCoin'");
    target.tvQiguoCoin = finder.castView(view, R.id.tv_qiguo_coin, "field 'tvQiguoCoin'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  @Override public void unbind(T target) {
    target.tvRepay = null;
    target.tvQiguoCoin = null;
    target.tvCancel = null;
    target.tvOk = null;
  }
}
