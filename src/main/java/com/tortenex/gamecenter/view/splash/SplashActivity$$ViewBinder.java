/*
 * Connects the splash layout's image and cancel views to the matching SplashActivity fields,
 * failing through the finder if either id is missing from the layout, and sets both fields back to
 * null on unbind.
 */
package com.tortenex.gamecenter.view.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.splash_img = finder.castView((View) finder.findRequiredView(source, R.id.splash_img, "field 'splash_img'"), R.id.splash_img, "field 'splash_img'");
    target.cancel_btn = finder.castView((View) finder.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn'"), R.id.cancel_btn, "field 'cancel_btn'");
  }

  @Override public void unbind(T target) {
    target.splash_img = null;
    target.cancel_btn = null;
  }
}
