/*
 * Wires the four views of one coupon row to the holder's fields, and releases them again. bind
 * looks up each id in the source with findRequiredView, then castView casts it to the field's
 * declared type. The last argument names the field in the error raised when a view is missing or
 * has the wrong type. unbind sets every field back to null so the holder stops referencing the
 * views.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DiscountAccountDetailAdapter$ItemHolder$$ViewBinder<T extends DiscountAccountDetailAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.account_name, "field 'mAccountName'");
        target.mAccountName = finder.castView(view, R.id.account_name, "field 'mAccountName'");
        view = finder.findRequiredView(source, R.id.account_price, "field 'mAccountPrice'");
        target.mAccountPrice = finder.castView(view, R.id.account_price, "field 'mAccountPrice'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'");
        target.mTvDiscount = finder.castView(view, R.id.tv_discount, "field 'mTvDiscount'");
        view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBox'");
        target.mCheckBox = finder.castView(view, R.id.check_box, "field 'mCheckBox'");
    }

    @Override
    public void unbind(T target) {
        target.mAccountName = null;
        target.mAccountPrice = null;
        target.mTvDiscount = null;
        target.mCheckBox = null;
    }
}
