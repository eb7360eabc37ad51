/*
 * Connects the fragment's list field to its layout: bind finds the required view with id
 * xrv_my_games, casts it to XRecyclerView and assigns it, and unbind sets the field back to null.
 */
package com.tortenex.gamecenter.view.trading.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class MyGamesFragment$$ViewBinder<T extends MyGamesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrv_my_games, "field 'xrvMyGames'");
        target.xrvMyGames = (XRecyclerView) finder.castView(view, R.id.xrv_my_games, "field 'xrvMyGames'");
    }

    @Override
    public void unbind(T target) {
        target.xrvMyGames = null;
    }
}
