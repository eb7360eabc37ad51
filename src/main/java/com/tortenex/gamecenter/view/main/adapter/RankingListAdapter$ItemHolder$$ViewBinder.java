/*
 * Hooks up the one field of a RankingListAdapter row holder. bind finds the required view with id
 * game_item in source, casts it to Home2DownloadLayout and stores it, and unbind clears it to
 * null.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.download.Home2DownloadLayout;

public class RankingListAdapter$ItemHolder$$ViewBinder<T extends RankingListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.gameItem = (Home2DownloadLayout) finder.castView((View) finder.findRequiredView(source, R.id.game_item, "field 'gameItem'"), R.id.game_item, "field 'gameItem'");
  }

  @Override public void unbind(T target) {
    target.gameItem = null;
  }
}
