/*
 * Wires TradingGamesActivity's pager, four tab labels and four underline views to its fields.
 * Clicks on the four tabs and on the toolbar's right-hand view are routed to onClick. bind looks
 * up each id in source, and unbind clears the nine fields.
 */
package com.tortenex.gamecenter.view.trading;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class TradingGamesActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.trading.TradingGamesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The pager is found, checked by castView, then cast again to ViewPager for the field.
    view = finder.castView((View) finder.findRequiredView(source, R.id.vp_my_games, "field 'vpMyGames'"), R.id.vp_my_games, "field 'vpMyGames'");
    target.vpMyGames = (ViewPager) view;
    // The underline views are kept as plain View, so they need no cast.
    view = finder.findRequiredView(source, R.id.trading_bottom, "field 'tradingBottom'");
    target.tradingBottom = view;
    view = finder.findRequiredView(source, R.id.status_bottom, "field 'statusBottom'");
    target.statusBottom = view;
    view = finder.findRequiredView(source, R.id.sell_bottom, "field 'sellBottom'");
    target.sellBottom = view;
    view = finder.findRequiredView(source, R.id.buy_bottom, "field 'buyBottom'");
    target.buyBottom = view;
    view = finder.findRequiredView(source, R.id.tv_trading, "field 'tvTrading' and method 'onClick'");
    target.tvTrading = finder.castView(view, R.id.tv_trading, "field 'tvTrading'");
    // Each listener forwards to the single onClick, which tells the tabs apart by view id; a
    // repeat click that arrives before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onClick'");
    target.tvSell = finder.castView(view, R.id.tv_sell, "field 'tvSell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right gets only a click handler and no field, so unbind has nothing to clear for it, but
    // the layout must still contain it or bind throws.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vpMyGames = null;
    target.tradingBottom = null;
    target.statusBottom = null;
    target.sellBottom = null;
    target.buyBottom = null;
    target.tvTrading = null;
    target.tvStatus = null;
    target.tvSell = null;
    target.tvBuy = null;
  }
}
