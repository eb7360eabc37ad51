/*
 * Binds a ContentViewHolder's six row views from the inflated row by id: icon, name, intro, info
 * label, privilege list and card container. Unbind nulls all six.
 */
package com.tortenex.gamecenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RecommendGameInfoAdapter$ContentViewHolder$$ViewBinder<T extends RecommendGameInfoAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id stops binding with a message naming the field.
    // castView then casts to the field's declared type, so game_icon must be an ImageView and
    // card_view a LinearLayout.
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
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all six references releases the holder's hold on the row views.
    target.gameIcon = null;
    target.gameName = null;
    target.gameIntro = null;
    target.infoBtn = null;
    target.privilegeList = null;
    target.cardView = null;
  }
}
