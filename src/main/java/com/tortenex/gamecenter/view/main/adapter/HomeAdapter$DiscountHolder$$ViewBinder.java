/*
 * Copies the views of one discount section row into a HomeAdapter.DiscountHolder and clears them
 * again. It uses ButterKnife's Finder to look up each view by resource id inside the given source.
 * The section has a more button, a head game block and four game slots, A to D; each slot has
 * icon, name, discount and info views. bind must run before any of these fields is read, and
 * unbind drops every reference that bind set.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * The type parameter lets one binder fill any subclass of DiscountHolder. ButterKnife.bind locates
 * a binder by the holder's class name and calls bind with the holder as target and its item view
 * as source.
 */
public class HomeAdapter$DiscountHolder$$ViewBinder<T extends HomeAdapter.DiscountHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description string, such as field
        // 'mMoreBtn', when the id is absent from source. A layout missing any of these ids
        // therefore breaks binding at once instead of leaving a null field. castView then casts to
        // the field's declared type and fails the same way on a mismatch.
        view = finder.findRequiredView(source, R.id.more_btn, "field 'mMoreBtn'");
        target.mMoreBtn = finder.castView(view, R.id.more_btn, "field 'mMoreBtn'");
        view = finder.findRequiredView(source, R.id.head_game_layout, "field 'mHeadGameLayout'");
        // There is no castView step here, because the field accepts the plain View the finder
        // returns.
        target.mHeadGameLayout = view;
        view = finder.findRequiredView(source, R.id.head_game_discount, "field 'mHeadGameDiscount'");
        target.mHeadGameDiscount = finder.castView(view, R.id.head_game_discount, "field 'mHeadGameDiscount'");
        view = finder.findRequiredView(source, R.id.head_game, "field 'mHeadGame'");
        target.mHeadGame = finder.castView(view, R.id.head_game, "field 'mHeadGame'");
        // The four game slots repeat the same lookup pattern. Ids are searched only under source,
        // so ids shared with other holders' layouts, such as more_btn, cause no clash.
        view = finder.findRequiredView(source, R.id.game_a_icon, "field 'mGameAIcon'");
        target.mGameAIcon = finder.castView(view, R.id.game_a_icon, "field 'mGameAIcon'");
        view = finder.findRequiredView(source, R.id.game_a_name, "field 'mGameAName'");
        target.mGameAName = finder.castView(view, R.id.game_a_name, "field 'mGameAName'");
        view = finder.findRequiredView(source, R.id.game_a_discount, "field 'mGameADiscount'");
        target.mGameADiscount = finder.castView(view, R.id.game_a_discount, "field 'mGameADiscount'");
        view = finder.findRequiredView(source, R.id.game_a_info, "field 'mGameAInfo'");
        target.mGameAInfo = finder.castView(view, R.id.game_a_info, "field 'mGameAInfo'");
        view = finder.findRequiredView(source, R.id.game_b_icon, "field 'mGameBIcon'");
        target.mGameBIcon = finder.castView(view, R.id.game_b_icon, "field 'mGameBIcon'");
        view = finder.findRequiredView(source, R.id.game_b_name, "field 'mGameBName'");
        target.mGameBName = finder.castView(view, R.id.game_b_name, "field 'mGameBName'");
        view = finder.findRequiredView(source, R.id.game_b_discount, "field 'mGameBDiscount'");
        target.mGameBDiscount = finder.castView(view, R.id.game_b_discount, "field 'mGameBDiscount'");
        view = finder.findRequiredView(source, R.id.game_b_info, "field 'mGameBInfo'");
        target.mGameBInfo = finder.castView(view, R.id.game_b_info, "field 'mGameBInfo'");
        view = finder.findRequiredView(source, R.id.game_c_icon, "field 'mGameCIcon'");
        target.mGameCIcon = finder.castView(view, R.id.game_c_icon, "field 'mGameCIcon'");
        view = finder.findRequiredView(source, R.id.game_c_name, "field 'mGameCName'");
        target.mGameCName = finder.castView(view, R.id.game_c_name, "field 'mGameCName'");
        view = finder.findRequiredView(source, R.id.game_c_discount, "field 'mGameCDiscount'");
        target.mGameCDiscount = finder.castView(view, R.id.game_c_discount, "field 'mGameCDiscount'");
        view = finder.findRequiredView(source, R.id.game_c_info, "field 'mGameCInfo'");
        target.mGameCInfo = finder.castView(view, R.id.game_c_info, "field 'mGameCInfo'");
        view = finder.findRequiredView(source, R.id.game_d_icon, "field 'mGameDIcon'");
        target.mGameDIcon = finder.castView(view, R.id.game_d_icon, "field 'mGameDIcon'");
        view = finder.findRequiredView(source, R.id.game_d_name, "field 'mGameDName'");
        target.mGameDName = finder.castView(view, R.id.game_d_name, "field 'mGameDName'");
        view = finder.findRequiredView(source, R.id.game_d_discount, "field 'mGameDDiscount'");
        target.mGameDDiscount = finder.castView(view, R.id.game_d_discount, "field 'mGameDDiscount'");
        view = finder.findRequiredView(source, R.id.game_d_info, "field 'mGameDInfo'");
        target.mGameDInfo = finder.castView(view, R.id.game_d_info, "field 'mGameDInfo'");
    }

    /**
     * Sets every field that bind filled back to null, so the holder keeps no views after
     * unbinding. The fields must not be used again until bind runs.
     */
    @Override public void unbind(T target) {
        target.mMoreBtn = null;
        target.mHeadGameLayout = null;
        target.mHeadGameDiscount = null;
        target.mHeadGame = null;
        target.mGameAIcon = null;
        target.mGameAName = null;
        target.mGameADiscount = null;
        target.mGameAInfo = null;
        target.mGameBIcon = null;
        target.mGameBName = null;
        target.mGameBDiscount = null;
        target.mGameBInfo = null;
        target.mGameCIcon = null;
        target.mGameCName = null;
        target.mGameCDiscount = null;
        target.mGameCInfo = null;
        target.mGameDIcon = null;
        target.mGameDName = null;
        target.mGameDDiscount = null;
        target.mGameDInfo = null;
    }
}
