/*
 * Fills one game row's view fields for the adapter's holder: bind looks up each of six views by id
 * in the row and casts it into the matching holder field, and unbind sets all six back to null.
 */
package com.tortenex.gamecenter.view.no_discount.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MoreDiscountAdapter$ItemHolder$$ViewBinder<T extends MoreDiscountAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the row layout lacks the id, so each of these ids must exist in
    // the item layout.
    view = (View) finder.findRequiredView(source, R.id.game_icon, "field 'mGameIcon'");
    target.mGameIcon = (ImageView) finder.castView(view, R.id.game_icon, "field \'mGameIcon\'");
    view = (View) finder.findRequiredView(source, R.id.game_name, "field 'mGameName'");
    target.mGameName = (TextView) finder.castView(view, R.id.game_name, "field \'mGameName\'");
    view = (View) finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'");
    target.mGameIntro = (TextView) finder.castView(view, R.id.game_intro, "field \'mGameIntro\'");
    view = (View) finder.findRequiredView(source, R.id.info_btn, "field 'mInfoBtn'");
    target.mInfoBtn = (TextView) finder.castView(view, R.id.info_btn, "field \'mInfoBtn\'");
    view = (View) finder.findRequiredView(source, R.id.privilege_list, "field 'mPrivilegeList'");
    // The privilege list is itself a RecyclerView; the holder gives it its own layout manager and
    // adapter on each bind.
    target.mPrivilegeList = (RecyclerView) finder.castView(view, R.id.privilege_list, "field \'mPrivilegeList\'");
    view = (View) finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = (LinearLayout) finder.castView(view, R.id.card_view, "field \'mCardView\'");
  }

  @Override
  public void unbind(T target) {
    target.mGameIcon = null;
    target.mGameName = null;
    target.mGameIntro = null;
    target.mInfoBtn = null;
    target.mPrivilegeList = null;
    target.mCardView = null;
  }
}
