/*
 * Wires the more-games screen's list field to its view: bind looks up the required list view by id
 * and casts it into the activity's field, and unbind clears that field again.
 */
package com.tortenex.gamecenter.view.no_discount;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class MoreNoDiscountActivity$$ViewBinder<T extends MoreNoDiscountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_no_discount_game, "field 'mRvNoDiscountGame'");
    target.mRvNoDiscountGame = (XRecyclerView) finder.castView(view, R.id.rv_no_discount_game, "field \'mRvNoDiscountGame\'");
  }

  @Override
  public void unbind(T target) {
    target.mRvNoDiscountGame = null;
  }
}
