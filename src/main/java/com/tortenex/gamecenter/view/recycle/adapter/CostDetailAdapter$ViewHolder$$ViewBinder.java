/*
 * Binds and releases the four TextView fields of a CostDetailAdapter row holder. bind looks up
 * each view by id in the source, casts it to the field's type and stores it. unbind sets the same
 * fields to null so the holder stops referring to the row's views.
 */
package com.tortenex.gamecenter.view.recycle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CostDetailAdapter$ViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.adapter.CostDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws when the source has no view with that id, and names the quoted field
   * in the message. A row layout missing any of these ids therefore fails here rather than at
   * setText.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvCoupon = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvCoupon = null;
  }
}
