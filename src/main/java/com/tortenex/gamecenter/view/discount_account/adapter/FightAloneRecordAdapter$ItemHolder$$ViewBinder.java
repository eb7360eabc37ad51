/*
 * Copies each view of a record row into the matching ItemHolder field, and clears those fields
 * again. bind looks up every id in the source through the ButterKnife finder, which requires the
 * view to exist and casts it to the field's type. unbind sets the same eight fields back to null,
 * so the holder stops referring to the row's views.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class FightAloneRecordAdapter$ItemHolder$$ViewBinder<T extends FightAloneRecordAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView takes the field description so that a missing id is reported by field
        // name, and castView then checks the found view against the declared TextView type.
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvCouponName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'"), R.id.tv_coupon_name, "field 'tvCouponName'");
        target.tvCouponPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'"), R.id.tv_coupon_price, "field 'tvCouponPrice'");
        target.tvDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
        target.tvShare = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'"), R.id.tv_share, "field 'tvShare'");
        target.rvRecords = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_records, "field 'rvRecords'"), R.id.rv_records, "field 'rvRecords'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields assigned in bind, in the same order.
        target.tvTime = null;
        target.tvState = null;
        target.ivIcon = null;
        target.tvCouponName = null;
        target.tvCouponPrice = null;
        target.tvDiscount = null;
        target.tvShare = null;
        target.rvRecords = null;
    }
}
