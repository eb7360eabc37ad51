/*
 * Fills MineAchievementAdapter.ItemHolder's ivIcon from the item view and clears it on unbind.
 * findRequiredView and castView make a missing or wrongly typed iv_icon view fail at bind time
 * instead of leaving the field null.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MineAchievementAdapter$ItemHolder$$ViewBinder<T extends MineAchievementAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
    }
}
