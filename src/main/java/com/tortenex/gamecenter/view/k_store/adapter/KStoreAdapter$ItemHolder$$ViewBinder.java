/*
 * Looks up the four views of a goods row (cover image, name, price and tag) and assigns them to
 * KStoreAdapter.ItemHolder's fields when the holder binds. findRequiredView fails if any id is
 * absent from the row layout. unbind sets all four fields back to null.
 */
package com.tortenex.gamecenter.view.k_store.adapter;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class KStoreAdapter$ItemHolder$$ViewBinder<T extends KStoreAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mGiftImg = finder.castView(finder.findRequiredView(source, R.id.gift_img, "field 'mGiftImg'"), R.id.gift_img, "field 'mGiftImg'");
        target.mGiftName = finder.castView(finder.findRequiredView(source, R.id.gift_name, "field 'mGiftName'"), R.id.gift_name, "field 'mGiftName'");
        target.mGiftValue = finder.castView(finder.findRequiredView(source, R.id.gift_value, "field 'mGiftValue'"), R.id.gift_value, "field 'mGiftValue'");
        target.mGiftStatus = finder.castView(finder.findRequiredView(source, R.id.gift_status, "field 'mGiftStatus'"), R.id.gift_status, "field 'mGiftStatus'");
    }

    @Override
    public void unbind(T target) {
        target.mGiftImg = null;
        target.mGiftName = null;
        target.mGiftValue = null;
        target.mGiftStatus = null;
    }
}
