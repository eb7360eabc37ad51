/*
 * Connects an album row holder to its image view by looking it up by id and casting it into the
 * holder's field; unbind clears that field again.
 */
package com.tortenex.gamecenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class AlbumAdapter$ViewHolder$$ViewBinder<T extends AlbumAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The lookup is required, so a row layout without this id raises an error that names the
    // field.
    target.mImageView = finder.castView((View) finder.findRequiredView(source, R.id.image_view, "field 'mImageView'"), R.id.image_view, "field 'mImageView'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
  }
}
