/*
 * ButterKnife binder for OpenServiceAdapter's TimeViewHolder. bind finds the required time and
 * game_info_list views in the item view and casts them into the holder's time and gameInfoList
 * fields, and unbind sets both back to null.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class OpenServiceAdapter$TimeViewHolder$$ViewBinder<T extends OpenServiceAdapter.TimeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.game_info_list, "field 'gameInfoList'");
        target.gameInfoList = finder.castView(view, R.id.game_info_list, "field 'gameInfoList'");
    }

    @Override
    public void unbind(T target) {
        target.time = null;
        target.gameInfoList = null;
    }
}
