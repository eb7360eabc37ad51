/*
 * Wires a GiftSearchAdapter.ItemHolder to the views of one gift list row. bind looks up each
 * required view id in the source view and casts it into the matching holder field. unbind nulls
 * those same nine fields, so the holder stops referencing the row's views. ButterKnife.bind(this,
 * view) in the ItemHolder constructor is what leads to bind.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.labelview.LabelView;
import com.tortenex.gamecenter.R;

public class GiftSearchAdapter$ItemHolder$$ViewBinder<T extends GiftSearchAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the row layout, and castView fails when the
   * view found is not of the field's declared type. The quoted field description is the text named
   * in that failure. The single local view is reused: each id is found, cast and stored before the
   * next lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.gift_icon_img, "field 'giftIconImg'");
    target.giftIconImg = finder.castView(view, R.id.gift_icon_img, "field 'giftIconImg'");
    view = finder.findRequiredView(source, R.id.label_view_left, "field 'labelViewLeft'");
    target.labelViewLeft = finder.castView(view, R.id.label_view_left, "field 'labelViewLeft'");
    view = finder.findRequiredView(source, R.id.icon_wrapper, "field 'iconWrapper'");
    target.iconWrapper = finder.castView(view, R.id.icon_wrapper, "field 'iconWrapper'");
    view = finder.findRequiredView(source, R.id.gift_game_name, "field 'giftGameName'");
    target.giftGameName = finder.castView(view, R.id.gift_game_name, "field 'giftGameName'");
    view = finder.findRequiredView(source, R.id.gift_all_tip, "field 'giftAllTip'");
    target.giftAllTip = finder.castView(view, R.id.gift_all_tip, "field 'giftAllTip'");
    view = finder.findRequiredView(source, R.id.gift_all, "field 'giftAll'");
    target.giftAll = finder.castView(view, R.id.gift_all, "field 'giftAll'");
    view = finder.findRequiredView(source, R.id.gift_all_layout, "field 'giftAllLayout'");
    target.giftAllLayout = finder.castView(view, R.id.gift_all_layout, "field 'giftAllLayout'");
    view = finder.findRequiredView(source, R.id.gift_add_tip, "field 'giftAddTip'");
    target.giftAddTip = finder.castView(view, R.id.gift_add_tip, "field 'giftAddTip'");
  }

  /**
   * Clears exactly the fields bind filled, in the same order. A holder must not touch its views
   * after this runs, since every field is then null.
   */
  @Override
  public void unbind(T target) {
    target.layoutContent = null;
    target.giftIconImg = null;
    target.labelViewLeft = null;
    target.iconWrapper = null;
    target.giftGameName = null;
    target.giftAllTip = null;
    target.giftAll = null;
    target.giftAllLayout = null;
    target.giftAddTip = null;
  }
}
