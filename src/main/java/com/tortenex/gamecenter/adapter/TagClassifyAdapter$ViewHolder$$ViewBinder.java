/*
 * Binds a TagClassifyAdapter ViewHolder's single field to the TextView with id tag_classify and
 * clears it on unbind; binding fails with a message naming the field when that id is missing.
 */
package com.tortenex.gamecenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TagClassifyAdapter$ViewHolder$$ViewBinder<T extends TagClassifyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_classify, "field 'tagClassify'");
    target.tagClassify = finder.castView(view, R.id.tag_classify, "field 'tagClassify'");
  }

  @Override
  public void unbind(T target) {
    target.tagClassify = null;
  }
}
