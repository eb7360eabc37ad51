/*
 * Fills a CategoriesAdapter holder's text field, cast to TextView, and its underline view by id;
 * unbind nulls both. redLine takes the found view without castView because its field is a plain
 * View.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CategoriesAdapter$ItemHolder$$ViewBinder<T extends CategoriesAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.red_line, "field 'redLine'");
    target.redLine = view;
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.redLine = null;
  }
}
