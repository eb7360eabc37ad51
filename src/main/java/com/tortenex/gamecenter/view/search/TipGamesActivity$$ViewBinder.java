/*
 * Connects TipGamesActivity's two bound fields to views in its layout. bind finds the games list
 * and the content container by id and casts each one, and ButterKnife's required lookup fails if
 * either id is missing. unbind nulls both fields so the activity stops referencing those views.
 */
package com.tortenex.gamecenter.view.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class TipGamesActivity$$ViewBinder<T extends TipGamesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_tip_games, "field 'xrvTipGames'");
    target.xrvTipGames = finder.<XRecyclerView>castView(view, R.id.xrv_tip_games, "field 'xrvTipGames'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.<LinearLayout>castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override
  public void unbind(T target) {
    target.xrvTipGames = null;
    target.layoutContent = null;
  }
}
