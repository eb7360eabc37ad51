/*
 * Connects a SubscribeDialog's four annotated view fields to its layout. bind looks up each view
 * by resource ID through the ButterKnife finder and casts it into the matching field of the
 * target; a missing view makes the lookup fail with the quoted field description. unbind clears
 * the same four fields, so the dialog no longer holds references to the views.
 */
package com.tortenex.gamecenter.view.detail.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SubscribeDialog$$ViewBinder<T extends SubscribeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cellphone_edit, "field 'mCellphoneEdit'");
        target.mCellphoneEdit = finder.castView(view, R.id.cellphone_edit, "field 'mCellphoneEdit'");
        view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
        target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
        view = finder.findRequiredView(source, R.id.bind_phone_btn, "field 'mBindPhoneBtn'");
        target.mBindPhoneBtn = finder.castView(view, R.id.bind_phone_btn, "field 'mBindPhoneBtn'");
        view = finder.findRequiredView(source, R.id.coupon_list, "field 'mCouponList'");
        target.mCouponList = finder.castView(view, R.id.coupon_list, "field 'mCouponList'");
    }

    @Override
    public void unbind(T target) {
        target.mCellphoneEdit = null;
        target.mSubmitBtn = null;
        target.mBindPhoneBtn = null;
        target.mCouponList = null;
    }
}
