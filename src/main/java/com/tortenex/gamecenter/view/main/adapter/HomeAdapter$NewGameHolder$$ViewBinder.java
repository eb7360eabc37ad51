/*
 * Binds the views of a two-column new game row into a HomeAdapter.NewGameHolder and clears them
 * again. Left-column fields end in Left; right-column fields have no suffix, except the container
 * mLayoutContentRight. Both columns have an image, online time, starter, name, gift tip, intro,
 * button and content layout. bind resolves every id inside the given source, so all seventeen ids
 * must exist in the row layout before any field is read.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class HomeAdapter$NewGameHolder$$ViewBinder<T extends HomeAdapter.NewGameHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // mMoreBtn is the only field not tied to a column. findRequiredView fails with the quoted
        // field description when an id is missing, and castView fails likewise on a type mismatch.
        view = finder.findRequiredView(source, R.id.more_btn, "field 'mMoreBtn'");
        target.mMoreBtn = finder.castView(view, R.id.more_btn, "field 'mMoreBtn'");
        view = finder.findRequiredView(source, R.id.iv_img_left, "field 'mIvImgLeft'");
        target.mIvImgLeft = finder.castView(view, R.id.iv_img_left, "field 'mIvImgLeft'");
        view = finder.findRequiredView(source, R.id.tv_online_time_left, "field 'mTvOnlineTimeLeft'");
        target.mTvOnlineTimeLeft = finder.castView(view, R.id.tv_online_time_left, "field 'mTvOnlineTimeLeft'");
        view = finder.findRequiredView(source, R.id.tv_starter_left, "field 'mTvStarterLeft'");
        target.mTvStarterLeft = finder.castView(view, R.id.tv_starter_left, "field 'mTvStarterLeft'");
        view = finder.findRequiredView(source, R.id.tv_game_name_left, "field 'mTvGameNameLeft'");
        target.mTvGameNameLeft = finder.castView(view, R.id.tv_game_name_left, "field 'mTvGameNameLeft'");
        view = finder.findRequiredView(source, R.id.give_tip_left, "field 'mGiveTipLeft'");
        target.mGiveTipLeft = finder.castView(view, R.id.give_tip_left, "field 'mGiveTipLeft'");
        view = finder.findRequiredView(source, R.id.game_intro_left, "field 'mGameIntroLeft'");
        target.mGameIntroLeft = finder.castView(view, R.id.game_intro_left, "field 'mGameIntroLeft'");
        view = finder.findRequiredView(source, R.id.tv_button_left, "field 'mTvButtonLeft'");
        target.mTvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'mTvButtonLeft'");
        view = finder.findRequiredView(source, R.id.layout_content_left, "field 'mLayoutContentLeft'");
        target.mLayoutContentLeft = finder.castView(view, R.id.layout_content_left, "field 'mLayoutContentLeft'");
        // The right column reuses plain ids such as iv_img, tv_game_name and tv_button, which the
        // welfare account item layout also uses. Lookups search only under source, so the two
        // layouts do not interfere.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
        target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
        view = finder.findRequiredView(source, R.id.tv_online_time, "field 'mTvOnlineTime'");
        target.mTvOnlineTime = finder.castView(view, R.id.tv_online_time, "field 'mTvOnlineTime'");
        view = finder.findRequiredView(source, R.id.tv_starter, "field 'mTvStarter'");
        target.mTvStarter = finder.castView(view, R.id.tv_starter, "field 'mTvStarter'");
        view = finder.findRequiredView(source, R.id.tv_game_name, "field 'mTvGameName'");
        target.mTvGameName = finder.castView(view, R.id.tv_game_name, "field 'mTvGameName'");
        view = finder.findRequiredView(source, R.id.give_tip, "field 'mGiveTip'");
        target.mGiveTip = finder.castView(view, R.id.give_tip, "field 'mGiveTip'");
        view = finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'");
        target.mGameIntro = finder.castView(view, R.id.game_intro, "field 'mGameIntro'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'mTvButton'");
        target.mTvButton = finder.castView(view, R.id.tv_button, "field 'mTvButton'");
        view = finder.findRequiredView(source, R.id.layout_content_right, "field 'mLayoutContentRight'");
        target.mLayoutContentRight = finder.castView(view, R.id.layout_content_right, "field 'mLayoutContentRight'");
    }

    /**
     * Clears all seventeen fields in the same order as bind, so the holder holds no views after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.mMoreBtn = null;
        target.mIvImgLeft = null;
        target.mTvOnlineTimeLeft = null;
        target.mTvStarterLeft = null;
        target.mTvGameNameLeft = null;
        target.mGiveTipLeft = null;
        target.mGameIntroLeft = null;
        target.mTvButtonLeft = null;
        target.mLayoutContentLeft = null;
        target.mIvImg = null;
        target.mTvOnlineTime = null;
        target.mTvStarter = null;
        target.mTvGameName = null;
        target.mGiveTip = null;
        target.mGameIntro = null;
        target.mTvButton = null;
        target.mLayoutContentRight = null;
    }
}
