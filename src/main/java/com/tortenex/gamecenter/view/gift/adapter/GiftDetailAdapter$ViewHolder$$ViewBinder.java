/*
 * Sets up a gift-detail row. On bind it finds five required views in the source by id (VIP tag,
 * name, requirement text, content and circular progress) and casts each into the matching holder
 * field. Unbind sets all five fields to null so the holder keeps no view references.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GiftDetailAdapter$ViewHolder$$ViewBinder<T extends GiftDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gift_tag, "field 'mGiftTag'");
    target.mGiftTag = finder.castView(view, R.id.gift_tag, "field 'mGiftTag'");
    view = finder.findRequiredView(source, R.id.grab_name, "field 'mGrabName'");
    target.mGrabName = finder.castView(view, R.id.grab_name, "field 'mGrabName'");
    view = finder.findRequiredView(source, R.id.grab_need, "field 'mGrabNeed'");
    target.mGrabNeed = finder.castView(view, R.id.grab_need, "field 'mGrabNeed'");
    view = finder.findRequiredView(source, R.id.gift_content, "field 'mGiftContent'");
    target.mGiftContent = finder.castView(view, R.id.gift_content, "field 'mGiftContent'");
    view = finder.findRequiredView(source, R.id.gift_progress, "field 'mGiftProgress'");
    target.mGiftProgress = finder.castView(view, R.id.gift_progress, "field 'mGiftProgress'");
  }

  /**
   * This clears each field that bind sets, one for one, so any field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.mGiftTag = null;
    target.mGrabName = null;
    target.mGrabNeed = null;
    target.mGiftContent = null;
    target.mGiftProgress = null;
  }
}
