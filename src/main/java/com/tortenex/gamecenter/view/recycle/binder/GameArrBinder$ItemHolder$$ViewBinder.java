/*
 * Fills the icon, name and content-container fields of GameArrBinder.ItemHolder by resource id
 * during ButterKnife.bind and sets them back to null on unbind. A missing id fails the bind with
 * the quoted field name.
 */
package com.tortenex.gamecenter.view.recycle.binder;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GameArrBinder$ItemHolder$$ViewBinder<T extends GameArrBinder.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.layoutContent = null;
  }
}
