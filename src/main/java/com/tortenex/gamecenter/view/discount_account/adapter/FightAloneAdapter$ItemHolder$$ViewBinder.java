/*
 * Wires the seven views of one deal row to the holder's fields, and releases them again. bind
 * resolves each id with findRequiredView and casts it with castView to the field's declared type.
 * The string names the field in the error thrown when the view is missing or mistyped. unbind
 * clears every field to null so the views can be freed with the row.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class FightAloneAdapter$ItemHolder$$ViewBinder<T extends FightAloneAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
        target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
        view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
        target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
        target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
        // Cast to RelativeLayout, so the layout must use that type for this id.
        view = finder.findRequiredView(source, R.id.rv_coupon_price, "field 'rvCouponPrice'");
        target.rvCouponPrice = finder.castView(view, R.id.rv_coupon_price, "field 'rvCouponPrice'");
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
        target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
        view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
        target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvCouponName = null;
        target.tvCouponPrice = null;
        target.tvDiscount = null;
        target.rvCouponPrice = null;
        target.tvPay = null;
        target.tvRule = null;
    }
}
