/*
 * Connects the three views of the purchase-success screen to BuySucActivity's fields by id, and
 * clears them again in unbind.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class BuySucActivity$$ViewBinder<T extends BuySucActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to its field's type. The quoted description names the
   * field in the error raised when the layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tips, "field 'mTips'");
    target.mTips = finder.castView(view, R.id.tips, "field 'mTips'");
    view = finder.findRequiredView(source, R.id.back_home, "field 'mBackHome'");
    target.mBackHome = finder.castView(view, R.id.back_home, "field 'mBackHome'");
    view = finder.findRequiredView(source, R.id.open_game, "field 'mOpenGame'");
    target.mOpenGame = finder.castView(view, R.id.open_game, "field 'mOpenGame'");
  }

  @Override public void unbind(T target) {
    target.mTips = null;
    target.mBackHome = null;
    target.mOpenGame = null;
  }
}
