/*
 * Binds the four views ExchangeActivity uses into its fields and wires its exchange button, with
 * unbind setting the same four fields back to null. bind looks up each id through the finder and
 * casts it to the field's type. Only the exchange button also gets a click listener, which calls
 * onViewClicked.
 */
package com.tortenex.gamecenter.view.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class ExchangeActivity$$ViewBinder<T extends ExchangeActivity>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required, so each listed id must exist in the layout or binding fails with the
   * quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    view = finder.findRequiredView(source, R.id.tv_qiguo_coin, "field 'tvQiguoCoin'");
    target.tvQiguoCoin = finder.castView(view, R.id.tv_qiguo_coin, "field 'tvQiguoCoin'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    // A debouncing listener is used so rapid repeat taps on the exchange button do not each call
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.tvCoin = null;
    target.tvQiguoCoin = null;
    target.tvExchange = null;
    target.layoutContent = null;
  }
}
