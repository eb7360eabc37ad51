/*
 * Wires FindGameFragment's six entry buttons. bind finds each required view in the fragment's
 * layout by resource id, stores it in its field, and attaches a click listener that forwards the
 * clicked view to onViewClicked. onViewClicked then uses the view's id to pick the screen to open.
 * unbind clears the six fields but leaves the listeners on the views.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class FindGameFragment$$ViewBinder<T extends FindGameFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so an error for a missing view
        // reports everything that depends on it.
        view = finder.findRequiredView(source, R.id.discount_btn, "field 'mDiscountBtn' and method 'onViewClicked'");
        target.mDiscountBtn = finder.castView(view, R.id.discount_btn, "field 'mDiscountBtn'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap does not
        // start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can reach it. Passing v lets the one
                // shared handler tell the six buttons apart by id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_btn, "field 'mBtBtn' and method 'onViewClicked'");
        target.mBtBtn = finder.castView(view, R.id.bt_btn, "field 'mBtBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.no_discount_btn, "field 'mNoDiscountBtn' and method 'onViewClicked'");
        target.mNoDiscountBtn = finder.castView(view, R.id.no_discount_btn, "field 'mNoDiscountBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.h5_btn, "field 'mH5Btn' and method 'onViewClicked'");
        target.mH5Btn = finder.castView(view, R.id.h5_btn, "field 'mH5Btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as above: each of the six ids gets one field assignment and one listener
        // calling onViewClicked.
        view = finder.findRequiredView(source, R.id.recycle_btn, "field 'mRecycleBtn' and method 'onViewClicked'");
        target.mRecycleBtn = finder.castView(view, R.id.recycle_btn, "field 'mRecycleBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.classify_btn, "field 'mClassifyBtn' and method 'onViewClicked'");
        target.mClassifyBtn = finder.castView(view, R.id.classify_btn, "field 'mClassifyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners set in bind stay on the views and still hold
        // the fragment.
        target.mDiscountBtn = null;
        target.mBtBtn = null;
        target.mNoDiscountBtn = null;
        target.mH5Btn = null;
        target.mRecycleBtn = null;
        target.mClassifyBtn = null;
    }
}
