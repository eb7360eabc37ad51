/*
 * Wires each view field of a BtGameListAdapter.ItemHolder to the matching view in its item layout,
 * and clears those fields again later. bind looks up each id on source through the Finder,
 * requires it to exist, casts it to the field's declared type and assigns it. unbind sets the same
 * nine fields back to null. ItemHolder's constructor reaches this binder through ButterKnife.bind,
 * so every field is set before bindGame runs.
 */
package com.tortenex.gamecenter.view.bt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class BtGameListAdapter$ItemHolder$$ViewBinder<T extends BtGameListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView checks the view's class. A layout missing any of these ids, or using an
        // incompatible view type, fails here rather than with a null later.
        target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mTvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mLlMarks = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_marks, "field 'mLlMarks'"), R.id.ll_marks, "field 'mLlMarks'");
        target.mTvCategory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'"), R.id.tv_category, "field 'mTvCategory'");
        target.mTvGamesize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gamesize, "field 'mTvGamesize'"), R.id.tv_gamesize, "field 'mTvGamesize'");
        target.mBtnInstallOrOpen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_installOrOpen, "field 'mBtnInstallOrOpen'"), R.id.btn_installOrOpen, "field 'mBtnInstallOrOpen'");
        // mLayoutBtn and mCardView are both typed RelativeLayout, so layout_btn and card_view must
        // be RelativeLayouts or subclasses of it.
        target.mLayoutBtn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_btn, "field 'mLayoutBtn'"), R.id.layout_btn, "field 'mLayoutBtn'");
        target.mCardView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'mCardView'"), R.id.card_view, "field 'mCardView'");
        target.mTvDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'"), R.id.tv_discount, "field 'mTvDiscount'");
    }

    /**
     * Clears exactly the fields bind assigned, in the same order, so the holder drops every view
     * reference this binder gave it.
     */
    @Override
    public void unbind(T target) {
        target.mIvIcon = null;
        target.mTvContent = null;
        target.mLlMarks = null;
        target.mTvCategory = null;
        target.mTvGamesize = null;
        target.mBtnInstallOrOpen = null;
        target.mLayoutBtn = null;
        target.mCardView = null;
        target.mTvDiscount = null;
    }
}
