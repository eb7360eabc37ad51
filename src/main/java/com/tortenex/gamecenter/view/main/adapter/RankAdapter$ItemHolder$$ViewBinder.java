/*
 * Connects the seven view fields of a RankAdapter row holder, including the rank badge and the
 * discount label, to views found by id. bind fetches each required view from source, casts it to
 * the field's widget type and assigns it to the target. unbind resets all seven fields to null, so
 * the holder no longer refers to those views.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RankAdapter$ItemHolder$$ViewBinder<T extends RankAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a row layout missing one of these ids makes bind fail
   * under the quoted field name rather than leave that field null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mRankNumImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rank_num_img, "field 'mRankNumImg'"), R.id.rank_num_img, "field 'mRankNumImg'");
    target.mGameIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.game_icon, "field 'mGameIcon'"), R.id.game_icon, "field 'mGameIcon'");
    target.mGameName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.game_name, "field 'mGameName'"), R.id.game_name, "field 'mGameName'");
    target.mGameIntro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'"), R.id.game_intro, "field 'mGameIntro'");
    target.mDiscountBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.discount_btn, "field 'mDiscountBtn'"), R.id.discount_btn, "field 'mDiscountBtn'");
    target.mPrivilegeList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.privilege_list, "field 'mPrivilegeList'"), R.id.privilege_list, "field 'mPrivilegeList'");
    target.mCardView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'mCardView'"), R.id.card_view, "field 'mCardView'");
  }

  @Override public void unbind(T target) {
    target.mRankNumImg = null;
    target.mGameIcon = null;
    target.mGameName = null;
    target.mGameIntro = null;
    target.mDiscountBtn = null;
    target.mPrivilegeList = null;
    target.mCardView = null;
  }
}
