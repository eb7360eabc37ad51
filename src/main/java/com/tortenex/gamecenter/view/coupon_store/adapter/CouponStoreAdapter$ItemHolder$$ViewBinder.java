/*
 * Copies the views of one coupon store list row into a CouponStoreAdapter.ItemHolder and clears
 * them again. bind finds each id in the row's source view through ButterKnife's Finder, which
 * fails with the quoted field description when an id is missing, and casts the view to the field's
 * type; unbind nulls the same eleven fields.
 */
package com.tortenex.gamecenter.view.coupon_store.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.labelview.LabelView;
import com.tortenex.gamecenter.R;

public class CouponStoreAdapter$ItemHolder$$ViewBinder<T extends CouponStoreAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id stops the whole bind at that point, so the row layout must contain all eleven
   * ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    // mDividerHeader and mDividerFooter are plain View fields, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.divider_header, "field 'mDividerHeader'");
    target.mDividerHeader = view;
    view = finder.findRequiredView(source, R.id.tv_gamename, "field 'mTvGamename'");
    target.mTvGamename = finder.castView(view, R.id.tv_gamename, "field 'mTvGamename'");
    view = finder.findRequiredView(source, R.id.ll_marks, "field 'mLlMarks'");
    target.mLlMarks = finder.castView(view, R.id.ll_marks, "field 'mLlMarks'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'mTvButton'");
    target.mTvButton = finder.castView(view, R.id.tv_button, "field 'mTvButton'");
    view = finder.findRequiredView(source, R.id.fl_button, "field 'mFlButton'");
    target.mFlButton = finder.castView(view, R.id.fl_button, "field 'mFlButton'");
    view = finder.findRequiredView(source, R.id.layout_btn, "field 'mLayoutBtn'");
    target.mLayoutBtn = finder.castView(view, R.id.layout_btn, "field 'mLayoutBtn'");
    view = finder.findRequiredView(source, R.id.label_view, "field 'mLabelView'");
    target.mLabelView = finder.castView(view, R.id.label_view, "field 'mLabelView'");
    view = finder.findRequiredView(source, R.id.divider_footer, "field 'mDividerFooter'");
    target.mDividerFooter = view;
    // The adapter sets the whole row's click listener on card_view.
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
  }

  /**
   * Clears every field that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mDividerHeader = null;
    target.mTvGamename = null;
    target.mLlMarks = null;
    target.mTvDesc = null;
    target.mTvButton = null;
    target.mFlButton = null;
    target.mLayoutBtn = null;
    target.mLabelView = null;
    target.mDividerFooter = null;
    target.mCardView = null;
  }
}
