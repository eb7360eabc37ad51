/*
 * Binds the more button and the no-discount games view of a HomeAdapter.NoDiscountHolder from the
 * given source, and nulls both on unbind. Binding fails if either id is missing or has the wrong
 * type.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class HomeAdapter$NoDiscountHolder$$ViewBinder<T extends HomeAdapter.NoDiscountHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.more_btn, "field 'mMoreBtn'");
        target.mMoreBtn = finder.castView(view, R.id.more_btn, "field 'mMoreBtn'");
        view = finder.findRequiredView(source, R.id.no_discount_games, "field 'mNoDiscountGames'");
        target.mNoDiscountGames = finder.castView(view, R.id.no_discount_games, "field 'mNoDiscountGames'");
    }

    /**
     * Drops both references, so the holder no longer keeps the row's views.
     */
    @Override public void unbind(T target) {
        target.mMoreBtn = null;
        target.mNoDiscountGames = null;
    }
}
