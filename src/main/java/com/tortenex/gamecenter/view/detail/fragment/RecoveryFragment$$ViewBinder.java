/*
 * Attaches RecoveryFragment's three view fields to views found in an inflated layout, and clears
 * them again on unbind. ButterKnife.bind and ButterKnife.unbind in RecoveryFragment drive both
 * steps.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RecoveryFragment$$ViewBinder<T extends RecoveryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the source, and castView throws if the
        // view is not of the field's type, so a layout mismatch fails at bind time.
        target.mRecoveryPercent = finder.castView((View) finder.findRequiredView(source, R.id.recovery_percent, "field 'mRecoveryPercent'"), R.id.recovery_percent, "field 'mRecoveryPercent'");
        target.mRecoveryBtn = finder.castView((View) finder.findRequiredView(source, R.id.recovery_btn, "field 'mRecoveryBtn'"), R.id.recovery_btn, "field 'mRecoveryBtn'");
        target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecoveryPercent = null;
        target.mRecoveryBtn = null;
        target.mScrollView = null;
    }
}
