/*
 * Binds NeedUpdateActivity's single rvNeedUpdate field to its view, failing with an error naming
 * the field if the id is missing, and sets it back to null on unbind.
 */
package com.tortenex.gamecenter.view.download;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class NeedUpdateActivity$$ViewBinder<T extends NeedUpdateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.rvNeedUpdate = finder.castView((View) finder.findRequiredView(source, R.id.rv_need_update, "field 'rvNeedUpdate'"), R.id.rv_need_update, "field 'rvNeedUpdate'");
    }

    @Override
    public void unbind(T target) {
        target.rvNeedUpdate = null;
    }
}
