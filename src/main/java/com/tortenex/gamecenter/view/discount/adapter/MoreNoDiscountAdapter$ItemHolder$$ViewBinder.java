/*
 * Wires the six views of a MoreNoDiscountAdapter.ItemHolder row. bind finds each view by resource
 * id within source and casts it to its field's type, and unbind nulls the same fields. A missing
 * id makes findRequiredView fail with the field's name, so the row layout must contain all six
 * ids.
 */
package com.tortenex.gamecenter.view.discount.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MoreNoDiscountAdapter$ItemHolder$$ViewBinder<T extends MoreNoDiscountAdapter.ItemHolder> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One variable carries each found view into the cast that follows its lookup.
        View view;
        view = finder.findRequiredView(source, R.id.game_icon, "field 'mGameIcon'");
        target.mGameIcon = finder.castView(view, R.id.game_icon, "field 'mGameIcon'");
        view = finder.findRequiredView(source, R.id.game_name, "field 'mGameName'");
        target.mGameName = finder.castView(view, R.id.game_name, "field 'mGameName'");
        view = finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'");
        target.mGameIntro = finder.castView(view, R.id.game_intro, "field 'mGameIntro'");
        view = finder.findRequiredView(source, R.id.info_btn, "field 'mInfoBtn'");
        target.mInfoBtn = finder.castView(view, R.id.info_btn, "field 'mInfoBtn'");
        view = finder.findRequiredView(source, R.id.privilege_list, "field 'mPrivilegeList'");
        target.mPrivilegeList = finder.castView(view, R.id.privilege_list, "field 'mPrivilegeList'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
        target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    }

    @Override
    public void unbind(T target) {
        // Clears every reference that bind set, leaving the holder with no views until it is bound
        // again.
        target.mGameIcon = null;
        target.mGameName = null;
        target.mGameIntro = null;
        target.mInfoBtn = null;
        target.mPrivilegeList = null;
        target.mCardView = null;
    }
}
