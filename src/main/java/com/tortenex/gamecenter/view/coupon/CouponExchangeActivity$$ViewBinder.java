/*
 * Connects the tips text, the coupon code input and the coupon code button of
 * CouponExchangeActivity to the views with the same ids, and nulls them in unbind. Each lookup is
 * required, so a layout lacking any of the three ids fails at bind time.
 */
package com.tortenex.gamecenter.view.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CouponExchangeActivity$$ViewBinder<T extends CouponExchangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tips, "field 'tips'"), R.id.tips, "field 'tips'");
        target.couponCodeEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.coupon_code_et, "field 'couponCodeEt'"), R.id.coupon_code_et, "field 'couponCodeEt'");
        // couponCodeBtn is bound as a TextView, so any TextView subclass in the layout satisfies
        // the cast.
        target.couponCodeBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.coupon_code_btn, "field 'couponCodeBtn'"), R.id.coupon_code_btn, "field 'couponCodeBtn'");
    }

    @Override
    public void unbind(T target) {
        target.tips = null;
        target.couponCodeEt = null;
        target.couponCodeBtn = null;
    }
}
