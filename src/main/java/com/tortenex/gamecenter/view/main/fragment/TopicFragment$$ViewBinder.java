/*
 * Binds TopicFragment's topic_list view into its mTopicList field and clears it on unbind;
 * findRequiredView fails with the quoted field name when the layout lacks that id.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TopicFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.main.fragment.TopicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_list, "field 'mTopicList'");
    target.mTopicList = finder.castView(view, R.id.topic_list, "field 'mTopicList'");
  }

  @Override
  public void unbind(T target) {
    target.mTopicList = null;
  }
}
