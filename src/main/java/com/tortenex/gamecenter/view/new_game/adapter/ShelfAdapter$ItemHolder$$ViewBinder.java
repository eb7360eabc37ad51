/*
 * Connects the seven row views of ShelfAdapter.ItemHolder, from the game icon to the clickable
 * card, to the holder's fields and clears them again. bind resolves each id in the source through
 * the Finder and casts it to the field's type; unbind nulls every field that bind set.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ShelfAdapter$ItemHolder$$ViewBinder<T extends ShelfAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so the row layout must contain all seven ids or binding fails with an
   * error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_icon, "field 'gameIcon'");
    target.gameIcon = finder.castView(view, R.id.game_icon, "field 'gameIcon'");
    view = finder.findRequiredView(source, R.id.game_name, "field 'gameName'");
    target.gameName = finder.castView(view, R.id.game_name, "field 'gameName'");
    view = finder.findRequiredView(source, R.id.game_intro, "field 'gameIntro'");
    target.gameIntro = finder.castView(view, R.id.game_intro, "field 'gameIntro'");
    view = finder.findRequiredView(source, R.id.info_btn, "field 'infoBtn'");
    target.infoBtn = finder.castView(view, R.id.info_btn, "field 'infoBtn'");
    view = finder.findRequiredView(source, R.id.privilege_list, "field 'privilegeList'");
    target.privilegeList = finder.castView(view, R.id.privilege_list, "field 'privilegeList'");
    view = finder.findRequiredView(source, R.id.label_view_left, "field 'labelViewLeft'");
    target.labelViewLeft = finder.castView(view, R.id.label_view_left, "field 'labelViewLeft'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
  }

  /**
   * Nulls exactly the fields that bind assigned, dropping the holder's references to the row
   * views.
   */
  @Override public void unbind(T target) {
    target.gameIcon = null;
    target.gameName = null;
    target.gameIntro = null;
    target.infoBtn = null;
    target.privilegeList = null;
    target.labelViewLeft = null;
    target.cardView = null;
  }
}
