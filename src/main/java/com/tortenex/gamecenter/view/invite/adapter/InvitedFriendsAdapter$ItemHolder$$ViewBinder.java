/*
 * Binds the four views of an InvitedFriendsAdapter friend row into its ItemHolder fields, with the
 * avatar cast to RoundedImageView, and nulls them on unbind. The ItemHolder constructor's
 * ButterKnife.bind call invokes it, so a missing or mistyped view in the row layout fails at
 * holder creation.
 */
package com.tortenex.gamecenter.view.invite.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InvitedFriendsAdapter$ItemHolder$$ViewBinder<T extends InvitedFriendsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon_image_view, "field 'userIconImageView'");
    target.userIconImageView = (RoundedImageView) finder.castView(view, R.id.user_icon_image_view, "field 'userIconImageView'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_qiguoid, "field 'tvQiguoid'");
    target.tvQiguoid = (TextView) finder.castView(view, R.id.tv_qiguoid, "field 'tvQiguoid'");
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvGold = (TextView) finder.castView(view, R.id.tv_gold, "field 'tvGold'");
  }

  /**
   * Clears exactly the four fields that bind set, so the holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.userIconImageView = null;
    target.tvNickname = null;
    target.tvQiguoid = null;
    target.tvGold = null;
  }
}
