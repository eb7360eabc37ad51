/*
 * Fills SingleTaskFragment's mSingleTaskRv from the inflated view by id as a RecyclerView in bind;
 * unbind nulls the field, which the fragment triggers when its view is destroyed.
 */
package com.tortenex.gamecenter.view.level.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SingleTaskFragment$$ViewBinder<T extends SingleTaskFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.single_task_rv, "field 'mSingleTaskRv'");
        target.mSingleTaskRv = (RecyclerView) finder.castView(view, R.id.single_task_rv, "field 'mSingleTaskRv'");
    }

    @Override
    public void unbind(T target) {
        target.mSingleTaskRv = null;
    }
}
