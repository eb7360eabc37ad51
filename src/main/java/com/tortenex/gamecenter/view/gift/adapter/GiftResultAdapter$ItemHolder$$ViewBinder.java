/*
 * Sets up a coupon row. On bind it finds seven required views in the source by id (icon, game
 * name, discount, game-name container, description, deadline and get button) and casts each into
 * the matching holder field, throwing if an id is missing from the layout. Unbind sets all seven
 * fields to null.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GiftResultAdapter$ItemHolder$$ViewBinder<T extends GiftResultAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    // The rl_game_name container goes into the field named rvGameName, whose RelativeLayout type
    // in ItemHolder is what castView must match.
    view = finder.findRequiredView(source, R.id.rl_game_name, "field 'rvGameName'");
    target.rvGameName = finder.castView(view, R.id.rl_game_name, "field 'rvGameName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'");
    target.tvCouponDesc = finder.castView(view, R.id.tv_coupon_desc, "field 'tvCouponDesc'");
    view = finder.findRequiredView(source, R.id.tv_dead_time, "field 'tvDeadTime'");
    target.tvDeadTime = finder.castView(view, R.id.tv_dead_time, "field 'tvDeadTime'");
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'");
    target.tvGet = finder.castView(view, R.id.tv_get, "field 'tvGet'");
  }

  /**
   * Drops every view reference that bind set.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvDiscount = null;
    target.rvGameName = null;
    target.tvCouponDesc = null;
    target.tvDeadTime = null;
    target.tvGet = null;
  }
}
