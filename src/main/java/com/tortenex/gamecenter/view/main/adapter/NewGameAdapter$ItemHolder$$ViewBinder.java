/*
 * Connects NewGameAdapter.ItemHolder's eight view fields to the views of an inflated new-game row,
 * and releases them again. bind looks up each id with findRequiredView, which fails when the id is
 * absent, and castView checks the view against the field type; the field name strings only label
 * those errors. unbind sets the same eight fields to null so the holder no longer holds the views.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class NewGameAdapter$ItemHolder$$ViewBinder<T extends NewGameAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair repeats the same lookup-then-cast step. The first failure stops binding and leaves
    // the later fields unset.
    view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = (LinearLayout) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = (TextView) finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = (View) finder.findRequiredView(source, R.id.tv_online_time, "field 'tvOnlineTime'");
    target.tvOnlineTime = (TextView) finder.castView(view, R.id.tv_online_time, "field 'tvOnlineTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = (View) finder.findRequiredView(source, R.id.tv_starter, "field 'tvStarter'");
    target.tvStarter = (TextView) finder.castView(view, R.id.tv_starter, "field 'tvStarter'");
    view = (View) finder.findRequiredView(source, R.id.give_tip, "field 'giveTip'");
    target.giveTip = (TextView) finder.castView(view, R.id.give_tip, "field 'giveTip'");
    view = (View) finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'");
    target.mGameIntro = (TextView) finder.castView(view, R.id.game_intro, "field 'mGameIntro'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared here, so a field added to bind needs a matching line.
    target.layoutContent = null;
    target.ivImg = null;
    target.tvGameName = null;
    target.tvOnlineTime = null;
    target.tvButton = null;
    target.tvStarter = null;
    target.giveTip = null;
    target.mGameIntro = null;
  }
}
