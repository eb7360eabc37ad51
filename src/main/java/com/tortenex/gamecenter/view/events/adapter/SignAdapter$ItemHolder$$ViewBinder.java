/*
 * Wires a SignAdapter.ItemHolder to its sign-table cell. bind finds each of six required views by
 * id in source, casts it to the field type and assigns it, so a layout lacking any of these ids
 * fails at bind time. unbind nulls the same six fields so the holder releases its views.
 */
package com.tortenex.gamecenter.view.events.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SignAdapter$ItemHolder$$ViewBinder<T extends SignAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is paired with a field description that is used in the error raised when that id
   * is missing or has an incompatible type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    view = finder.findRequiredView(source, R.id.iv_sign_done, "field 'ivSignDone'");
    target.ivSignDone = finder.castView(view, R.id.iv_sign_done, "field 'ivSignDone'");
    view = finder.findRequiredView(source, R.id.iv_sign_replenish, "field 'ivSignReplenish'");
    target.ivSignReplenish = finder.castView(view, R.id.iv_sign_replenish, "field 'ivSignReplenish'");
    view = finder.findRequiredView(source, R.id.iv_sign_red_packet, "field 'ivSignRedPacket'");
    target.ivSignRedPacket = finder.castView(view, R.id.iv_sign_red_packet, "field 'ivSignRedPacket'");
  }

  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.tvDay = null;
    target.tvCoin = null;
    target.ivSignDone = null;
    target.ivSignReplenish = null;
    target.ivSignRedPacket = null;
  }
}
