/*
 * Connects the recycle result screen to its layout. bind finds each of seven views by id, failing
 * if one is missing, casts it and writes it to the matching field of the target. Four of them, the
 * customer icon and the record, account and recycle texts, also get a debouncing listener that
 * forwards clicks to the target's onViewClicked, so rapid repeat taps collapse into one. unbind
 * nulls every field that bind set.
 */
package com.tortenex.gamecenter.view.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class RecycleResultActivity$$ViewBinder<T extends RecycleResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer' and method 'onViewClicked'");
    target.ivCustomer = finder.<ImageView>castView(view, R.id.iv_customer, "field 'ivCustomer'");
    // The listener goes on the raw view; one onViewClicked handles all four clickable views and
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.<TextView>castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = finder.<TextView>castView(view, R.id.tv_record, "field 'tvRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    // Kept as a plain View with no cast, since the screen only shows or hides it.
    target.line = view;
    view = (View) finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = finder.<TextView>castView(view, R.id.tv_account, "field 'tvAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_recycle, "field 'tvRecycle' and method 'onViewClicked'");
    target.tvRecycle = finder.<TextView>castView(view, R.id.tv_recycle, "field 'tvRecycle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_result, "field 'rvResult'");
    target.rvResult = finder.<RecyclerView>castView(view, R.id.rv_result, "field 'rvResult'");
  }

  /**
   * Clears the field references only; listeners attached during bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.ivCustomer = null;
    target.tvPrice = null;
    target.tvRecord = null;
    target.line = null;
    target.tvAccount = null;
    target.tvRecycle = null;
    target.rvResult = null;
  }
}
