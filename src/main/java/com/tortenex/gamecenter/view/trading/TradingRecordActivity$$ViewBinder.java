/*
 * Binds the eight view fields of the trading record screen to views found by resource id, and
 * clears them on unbind. bind must run before the activity reads any of these fields, and after
 * unbind they are null again.
 */
package com.tortenex.gamecenter.view.trading;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TradingRecordActivity$$ViewBinder<T extends TradingRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the string names the field in
    // that error. castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.ll_game, "field 'llGame'");
    target.llGame = finder.castView(view, R.id.ll_game, "field 'llGame'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here, so the target no longer holds any of these views.
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvServiceName = null;
    target.tvAmount = null;
    target.llGame = null;
    target.tvPrice = null;
    target.rvList = null;
    target.layoutContent = null;
  }
}
