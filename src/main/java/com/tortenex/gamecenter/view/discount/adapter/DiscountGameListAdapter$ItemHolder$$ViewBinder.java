/*
 * Wires each view of a discount game row to its DiscountGameListAdapter.ItemHolder field. bind
 * looks each view up by resource id inside source and casts it to the field's type, and unbind
 * clears the same nine fields. ButterKnife.bind(this, view) in the holder's constructor reaches
 * bind, so every field is set before bindGame runs.
 */
package com.tortenex.gamecenter.view.discount.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DiscountGameListAdapter$ItemHolder$$ViewBinder<T extends DiscountGameListAdapter.ItemHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // This variable is reused for each lookup. When an id is missing from the row layout,
        // findRequiredView fails with the quoted field description instead of returning null, so a
        // renamed id shows up when the holder is built rather than as a later
        // NullPointerException.
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_discount1, "field 'mTvDiscount1'");
        target.mTvDiscount1 = finder.castView(view, R.id.tv_discount1, "field 'mTvDiscount1'");
        view = finder.findRequiredView(source, R.id.ll_marks, "field 'mLlMarks'");
        target.mLlMarks = finder.castView(view, R.id.ll_marks, "field 'mLlMarks'");
        view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
        target.mTvCategory = finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
        view = finder.findRequiredView(source, R.id.tv_gamesize, "field 'mTvGamesize'");
        target.mTvGamesize = finder.castView(view, R.id.tv_gamesize, "field 'mTvGamesize'");
        view = finder.findRequiredView(source, R.id.btn_installOrOpen, "field 'mBtnInstallOrOpen'");
        target.mBtnInstallOrOpen = finder.castView(view, R.id.btn_installOrOpen, "field 'mBtnInstallOrOpen'");
        view = finder.findRequiredView(source, R.id.layout_btn, "field 'mLayoutBtn'");
        target.mLayoutBtn = finder.castView(view, R.id.layout_btn, "field 'mLayoutBtn'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
        target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    }

    @Override
    public void unbind(T target) {
        // Drops every view reference so the holder no longer holds the row's views; the fields
        // must not be used again until bind runs.
        target.mIvIcon = null;
        target.mTvContent = null;
        target.mTvDiscount1 = null;
        target.mLlMarks = null;
        target.mTvCategory = null;
        target.mTvGamesize = null;
        target.mBtnInstallOrOpen = null;
        target.mLayoutBtn = null;
        target.mCardView = null;
    }
}
