/*
 * Binds H5GameActivity's three view fields. bind finds each required id in the source and casts it
 * to the field's type (XRecyclerView, ImageView or ImageButton), failing if the id is missing or
 * the type differs. unbind clears the same three fields. ButterKnife.bind(this) in the activity's
 * initContentView leads here.
 */
package com.tortenex.gamecenter.view.h5game;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class H5GameActivity$$ViewBinder<T extends H5GameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_h5game, "field 'mRvH5game'");
    target.mRvH5game = finder.castView(view, R.id.rv_h5game, "field 'mRvH5game'");
    view = finder.findRequiredView(source, R.id.back_image_view, "field 'mBackImageView'");
    target.mBackImageView = finder.castView(view, R.id.back_image_view, "field 'mBackImageView'");
    view = finder.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn'");
    target.mSearchBtn = finder.castView(view, R.id.search_btn, "field 'mSearchBtn'");
  }

  @Override
  public void unbind(T target) {
    target.mRvH5game = null;
    target.mBackImageView = null;
    target.mSearchBtn = null;
  }
}
