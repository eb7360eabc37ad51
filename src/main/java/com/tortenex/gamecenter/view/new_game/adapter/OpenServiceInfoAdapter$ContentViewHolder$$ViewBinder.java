/*
 * ButterKnife binder for OpenServiceInfoAdapter's ContentViewHolder. bind looks up seven required
 * views by id in the item view: icon, game name, discount, service name, description, the
 * game_info text and the card_view layout. It casts each one into the matching holder field.
 * unbind sets all seven fields back to null so the holder stops referencing the views.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class OpenServiceInfoAdapter$ContentViewHolder$$ViewBinder<T extends OpenServiceInfoAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a field description that ButterKnife puts in its error when the
        // layout lacks that id.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
        target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
        target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
        view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
        target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
        view = finder.findRequiredView(source, R.id.tv_game_desc, "field 'tvGameDesc'");
        target.tvGameDesc = finder.castView(view, R.id.tv_game_desc, "field 'tvGameDesc'");
        view = finder.findRequiredView(source, R.id.game_info, "field 'gameInfo'");
        target.gameInfo = finder.castView(view, R.id.game_info, "field 'gameInfo'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvGameName = null;
        target.tvDiscount = null;
        target.tvServiceName = null;
        target.tvGameDesc = null;
        target.gameInfo = null;
        target.cardView = null;
    }
}
