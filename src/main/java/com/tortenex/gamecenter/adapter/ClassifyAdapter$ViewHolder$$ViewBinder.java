/*
 * Fills a category row holder's name text view and nested tag list from the inflated row by
 * resource id, and clears both references on unbind. Each lookup is required, so a layout missing
 * either id stops binding with an error.
 */
package com.tortenex.gamecenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ClassifyAdapter$ViewHolder$$ViewBinder<T extends ClassifyAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.classifyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_classify_name, "field 'classifyName'"), R.id.tv_classify_name, "field 'classifyName'");
    target.tagClassifyList = finder.castView((View) finder.findRequiredView(source, R.id.tag_classify_list, "field 'tagClassifyList'"), R.id.tag_classify_list, "field 'tagClassifyList'");
  }

  @Override public void unbind(T target) {
    target.classifyName = null;
    target.tagClassifyList = null;
  }
}
