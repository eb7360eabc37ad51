/*
 * Wires RecycleGamesActivity's customer icon and game list. bind finds each id, casts the view to
 * its field type and assigns it, and throws if a view is missing or of the wrong type; unbind
 * nulls both fields.
 */
package com.tortenex.gamecenter.view.recycle;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RecycleGamesActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.RecycleGamesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivCustomer = finder.castView(finder.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer'"), R.id.iv_customer, "field 'ivCustomer'");
    target.rvRecycleGames = finder.castView(finder.findRequiredView(source, R.id.rv_recycle_games, "field 'rvRecycleGames'"), R.id.rv_recycle_games, "field 'rvRecycleGames'");
  }

  @Override public void unbind(T target) {
    target.ivCustomer = null;
    target.rvRecycleGames = null;
  }
}
