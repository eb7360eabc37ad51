/*
 * Binds BtGameListActivity's list and statement image fields. bind finds each required view by ID
 * in the source and casts it, using the quoted field name in the error when a view is missing;
 * unbind clears both fields to null.
 */
package com.tortenex.gamecenter.view.bt;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class BtGameListActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.bt.BtGameListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRvBtGame = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_bt_game, "field 'mRvBtGame'"), R.id.rv_bt_game, "field 'mRvBtGame'");
    target.ivStatement = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_statement, "field 'ivStatement'"), R.id.iv_statement, "field 'ivStatement'");
  }

  @Override
  public void unbind(T target) {
    target.mRvBtGame = null;
    target.ivStatement = null;
  }
}
