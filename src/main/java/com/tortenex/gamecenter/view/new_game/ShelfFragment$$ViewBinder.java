/*
 * ButterKnife binder for ShelfFragment: bind finds the required xrv_shelf view in the source and
 * casts it into xrvShelf, and unbind sets that field back to null.
 */
package com.tortenex.gamecenter.view.new_game;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ShelfFragment$$ViewBinder<T extends ShelfFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrv_shelf, "field 'xrvShelf'");
        target.xrvShelf = finder.castView(view, R.id.xrv_shelf, "field 'xrvShelf'");
    }

    @Override
    public void unbind(T target) {
        target.xrvShelf = null;
    }
}
