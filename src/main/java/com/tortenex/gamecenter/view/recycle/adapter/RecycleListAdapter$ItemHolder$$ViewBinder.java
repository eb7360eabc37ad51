/*
 * Binds and releases the eight views of a RecycleListAdapter item holder: an icon, TextViews for
 * name, category, size and the install-or-open button, the marks LinearLayout and two
 * RelativeLayouts. bind looks up each view by id in the source, casts it to the field's declared
 * type and assigns it to the holder. unbind sets every one of those fields back to null.
 */
package com.tortenex.gamecenter.view.recycle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RecycleListAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.adapter.RecycleListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws, naming the quoted field, when the item layout has no view with that
   * id. castView then turns the found View into the field's type, so an id whose view has a type
   * incompatible with its field also fails here, at bind time, rather than later in bindData.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mTvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mLlMarks = finder.castView((View) finder.findRequiredView(source, R.id.ll_marks, "field 'mLlMarks'"), R.id.ll_marks, "field 'mLlMarks'");
    target.mTvCategory = finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'"), R.id.tv_category, "field 'mTvCategory'");
    target.mTvGamesize = finder.castView((View) finder.findRequiredView(source, R.id.tv_gamesize, "field 'mTvGamesize'"), R.id.tv_gamesize, "field 'mTvGamesize'");
    target.mBtnInstallOrOpen = finder.castView((View) finder.findRequiredView(source, R.id.btn_installOrOpen, "field 'mBtnInstallOrOpen'"), R.id.btn_installOrOpen, "field 'mBtnInstallOrOpen'");
    target.mLayoutBtn = finder.castView((View) finder.findRequiredView(source, R.id.layout_btn, "field 'mLayoutBtn'"), R.id.layout_btn, "field 'mLayoutBtn'");
    target.mCardView = finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'mCardView'"), R.id.card_view, "field 'mCardView'");
  }

  /**
   * Releases each field bind set, so a holder kept after unbinding no longer keeps the row's views
   * alive through these references.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvContent = null;
    target.mLlMarks = null;
    target.mTvCategory = null;
    target.mTvGamesize = null;
    target.mBtnInstallOrOpen = null;
    target.mLayoutBtn = null;
    target.mCardView = null;
  }
}
