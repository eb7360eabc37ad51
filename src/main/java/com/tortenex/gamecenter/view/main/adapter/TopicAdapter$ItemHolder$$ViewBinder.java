/*
 * Wires the topic image field of a TopicAdapter row holder. bind finds the required view with id
 * topic_img in source, casts it to ImageView and assigns it, and unbind sets it back to null.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TopicAdapter$ItemHolder$$ViewBinder<T extends TopicAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTopicImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.topic_img, "field 'mTopicImg'"), R.id.topic_img, "field 'mTopicImg'");
  }

  @Override public void unbind(T target) {
    target.mTopicImg = null;
  }
}
