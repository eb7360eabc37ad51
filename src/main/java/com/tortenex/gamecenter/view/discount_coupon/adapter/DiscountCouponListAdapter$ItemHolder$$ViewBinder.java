/*
 * Binds the nine views of one coupon row to the ItemHolder fields by id: icon, game-name text,
 * discount text, name container, tag strip, reservation tip, detail button, button container and
 * card. Each lookup is required, so a row layout missing one of these ids fails at bind time with
 * the field name in the message. Each cast fixes the view type the field expects, and unbind sets
 * all nine fields back to null.
 */
package com.tortenex.gamecenter.view.discount_coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DiscountCouponListAdapter$ItemHolder$$ViewBinder<T extends DiscountCouponListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mTvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mTvDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'"), R.id.tv_discount, "field 'mTvDiscount'");
    // The field mRvGameName is filled from rl_game_name, a RelativeLayout, not from an id matching
    // its name.
    target.mRvGameName = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_game_name, "field 'mRvGameName'"), R.id.rl_game_name, "field 'mRvGameName'");
    target.mLlMarks = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_marks, "field 'mLlMarks'"), R.id.ll_marks, "field 'mLlMarks'");
    target.mGiveTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.give_tip, "field 'mGiveTip'"), R.id.give_tip, "field 'mGiveTip'");
    target.mDetailBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_btn, "field 'mDetailBtn'"), R.id.detail_btn, "field 'mDetailBtn'");
    target.mLayoutBtn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_btn, "field 'mLayoutBtn'"), R.id.layout_btn, "field 'mLayoutBtn'");
    target.mCardView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'mCardView'"), R.id.card_view, "field 'mCardView'");
  }

  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvContent = null;
    target.mTvDiscount = null;
    target.mRvGameName = null;
    target.mLlMarks = null;
    target.mGiveTip = null;
    target.mDetailBtn = null;
    target.mLayoutBtn = null;
    target.mCardView = null;
  }
}
