/*
 * Connects the single icon view of a LevelRankDialogAdapter row to ItemHolder.ivIcon on bind,
 * failing if the id is missing, and clears that field again on unbind.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LevelRankDialogAdapter$ItemHolder$$ViewBinder<T extends LevelRankDialogAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
  }
}
