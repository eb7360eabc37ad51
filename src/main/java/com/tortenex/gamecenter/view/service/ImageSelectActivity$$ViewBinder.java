/*
 * Looks up the camera image view and the recycler view in the source, casts them into
 * ImageSelectActivity's fields, and clears both fields again in unbind; no click listeners are
 * attached here, because the activity wires the camera click itself in initContentView.
 */
package com.tortenex.gamecenter.view.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ImageSelectActivity$$ViewBinder<T extends ImageSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.camera_image_view, "field 'mCameraImageView'");
        target.mCameraImageView = finder.castView(view, R.id.camera_image_view, "field 'mCameraImageView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mCameraImageView = null;
        target.mRecyclerView = null;
    }
}
