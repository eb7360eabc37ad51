/*
 * Binds AboutActivity's views with ButterKnife. bind looks up the icon, version and protocol views
 * in source by id and casts each into the target's field. It also sends clicks on the protocol
 * view to target.onClick. unbind clears the same three fields, so the two calls are meant to be
 * paired around the activity's view lifetime.
 */
package com.tortenex.gamecenter.view.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_image_view, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.icon_image_view, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.version_text_view, "field 'mVersionTextView'");
    target.mVersionTextView = finder.castView(view, R.id.version_text_view, "field 'mVersionTextView'");
    view = finder.findRequiredView(source, R.id.protocol_text_view, "field 'mProtocolTextView' and method 'onClick'");
    target.mProtocolTextView = finder.castView(view, R.id.protocol_text_view, "field 'mProtocolTextView'");
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * After unbind, any access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.mIconImageView = null;
    target.mVersionTextView = null;
    target.mProtocolTextView = null;
  }
}
