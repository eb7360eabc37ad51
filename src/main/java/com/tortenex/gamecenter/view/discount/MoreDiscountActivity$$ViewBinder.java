/*
 * Binds and clears MoreDiscountActivity's single XRecyclerView field.
 * MoreDiscountActivity.onDestroy triggers the clearing through ButterKnife.unbind.
 */
package com.tortenex.gamecenter.view.discount;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MoreDiscountActivity$$ViewBinder<T extends MoreDiscountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRvDiscountGame = finder.castView((View) finder.findRequiredView(source, R.id.rv_discount_game, "field 'mRvDiscountGame'"), R.id.rv_discount_game, "field 'mRvDiscountGame'");
    }

    @Override
    public void unbind(T target) {
        target.mRvDiscountGame = null;
    }
}
