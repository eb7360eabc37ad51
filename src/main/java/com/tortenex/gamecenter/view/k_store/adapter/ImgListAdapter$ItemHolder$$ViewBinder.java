/*
 * Wires the pre_img view in an item's layout into ImgListAdapter.ItemHolder.mPreImg when
 * ItemHolder calls ButterKnife.bind, and clears that reference again on unbind.
 */
package com.tortenex.gamecenter.view.k_store.adapter;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ImgListAdapter$ItemHolder$$ViewBinder<T extends ImgListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mPreImg = finder.castView(finder.findRequiredView(source, R.id.pre_img, "field 'mPreImg'"), R.id.pre_img, "field 'mPreImg'");
    }

    @Override
    public void unbind(T target) {
        target.mPreImg = null;
    }
}
