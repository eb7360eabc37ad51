/*
 * Wires SunSingleActivity's seven view fields once its layout is set: bind looks each view up by a
 * required id, casts it into the field of the same name and forwards taps on share_text_view to
 * the activity's no-argument onClick, and unbind nulls every field.
 */
package com.tortenex.gamecenter.view.sun_single;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class SunSingleActivity$$ViewBinder<T extends SunSingleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text appears only in the failure message when the id is missing; findRequiredView
    // then throws rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layputContent'");
    target.layputContent = finder.castView(view, R.id.layout_content, "field 'layputContent'");
    view = finder.findRequiredView(source, R.id.user_icon_image_view, "field 'userIconImageView'");
    target.userIconImageView = finder.castView(view, R.id.user_icon_image_view, "field 'userIconImageView'");
    view = finder.findRequiredView(source, R.id.nick_name_text_view, "field 'nickNameTextView'");
    target.nickNameTextView = finder.castView(view, R.id.nick_name_text_view, "field 'nickNameTextView'");
    view = finder.findRequiredView(source, R.id.days_tect_view, "field 'daysTectView'");
    target.daysTectView = finder.castView(view, R.id.days_tect_view, "field 'daysTectView'");
    view = finder.findRequiredView(source, R.id.game_num_tect_view, "field 'gameNumTectView'");
    target.gameNumTectView = finder.castView(view, R.id.game_num_tect_view, "field 'gameNumTectView'");
    // castView stores this view as a NumberAnimTextView, so the view at saved_money_text_view must
    // be of that type or the cast fails.
    view = finder.findRequiredView(source, R.id.saved_money_text_view, "field 'savedMoneyTextView'");
    target.savedMoneyTextView = finder.castView(view, R.id.saved_money_text_view, "field 'savedMoneyTextView'");
    view = finder.findRequiredView(source, R.id.share_text_view, "field 'shareTextView' and method 'onClick'");
    target.shareTextView = finder.castView(view, R.id.share_text_view, "field 'shareTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is dropped because onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layputContent = null;
    target.userIconImageView = null;
    target.nickNameTextView = null;
    target.daysTectView = null;
    target.gameNumTectView = null;
    target.savedMoneyTextView = null;
    target.shareTextView = null;
  }
}
