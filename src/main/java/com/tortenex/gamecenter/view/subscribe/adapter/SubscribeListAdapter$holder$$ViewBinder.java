/*
 * Finds the ten views of a subscribed-game row inside the source by resource id and assigns each,
 * cast to the field's type, to the matching holder field. Lookups fail with the quoted field name
 * if an id is missing from the layout. The cast has to fit the declared field, for example a
 * TagFlowLayout for the tips and a RecyclerView for the privileges. unbind sets every one of those
 * ten fields back to null, releasing the views held by the holder.
 */
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SubscribeListAdapter$holder$$ViewBinder<T extends SubscribeListAdapter.holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // Cast to TagFlowLayout, so the view under tfl_tips must be that flow layout.
    view = finder.findRequiredView(source, R.id.tfl_tips, "field 'tflTips'");
    target.tflTips = finder.castView(view, R.id.tfl_tips, "field 'tflTips'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // Cast to RecyclerView; the list adapter later installs a horizontal layout manager and a tag
    // adapter on it.
    view = finder.findRequiredView(source, R.id.rv_privilege, "field 'rvPrivilege'");
    target.rvPrivilege = finder.castView(view, R.id.rv_privilege, "field 'rvPrivilege'");
    view = finder.findRequiredView(source, R.id.give_tip, "field 'giveTip'");
    target.giveTip = finder.castView(view, R.id.give_tip, "field 'giveTip'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvDiscount = null;
    target.tvDesc = null;
    target.tflTips = null;
    target.tvButton = null;
    target.tvTime = null;
    target.rvPrivilege = null;
    target.giveTip = null;
    target.cardView = null;
  }
}
