/*
 * Connects CouponDetailActivity's view fields to the views of its layout: bind looks up each id in
 * the source, and unbind clears the same fields. Every lookup is required, so binding fails with
 * an exception naming the field if the layout lacks any of the nine ids. castView then converts
 * each found view to the field's declared type before it is assigned.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortenex.gamecenter.R;

public class CouponDetailActivity$$ViewBinder<T extends CouponDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field in the error raised when the id is absent, and is passed
    // again to castView for a failed cast.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    view = finder.findRequiredView(source, R.id.pb_percent, "field 'pbPercent'");
    target.pbPercent = finder.castView(view, R.id.pb_percent, "field 'pbPercent'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view = finder.findRequiredView(source, R.id.tv_game, "field 'tvGame'");
    target.tvGame = finder.castView(view, R.id.tv_game, "field 'tvGame'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the activity drop its references to the views after
    // unbinding.
    target.ivIcon = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvPercent = null;
    target.pbPercent = null;
    target.tvTotal = null;
    target.btnBuy = null;
    target.tvGame = null;
    target.layoutContent = null;
  }
}
