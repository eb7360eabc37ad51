/*
 * Wires each view in an OfficeRankAdapter row into the matching field of
 * OfficeRankAdapter.ItemHolder, and clears them again. bind fetches ten ids from the source
 * through the ButterKnife Finder as required views and casts each one to its field's type. These
 * include the image, text and button views and a JCVideoPlayerStandard for game_video. unbind sets
 * the same ten fields to null. ButterKnife.bind in the holder's constructor finds this class by
 * name and calls bind, so the holder's fields are set before its constructor returns.
 */
package com.tortenex.gamecenter.view.rank.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class OfficeRankAdapter$ItemHolder$$ViewBinder<T extends OfficeRankAdapter.ItemHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup raises an error naming the field when item_office_rank lacks the id or holds a
     * view of another type. Every field here is required, so the layout must contain all ten.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvGameName =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.tv_game_name, "field 'mTvGameName'"),
                        R.id.tv_game_name,
                        "field 'mTvGameName'");
        target.mLlMarks =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.ll_marks, "field 'mLlMarks'"),
                        R.id.ll_marks,
                        "field 'mLlMarks'");
        target.mTvCategory =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'"),
                        R.id.tv_category,
                        "field 'mTvCategory'");
        target.mRankNumImg =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.rank_num_img, "field 'mRankNumImg'"),
                        R.id.rank_num_img,
                        "field 'mRankNumImg'");
        target.mRankNumTv =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.rank_num_tv, "field 'mRankNumTv'"),
                        R.id.rank_num_tv,
                        "field 'mRankNumTv'");
        target.mGameImg =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.game_img, "field 'mGameImg'"),
                        R.id.game_img,
                        "field 'mGameImg'");
        target.mGameRecommendReason =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.game_recommend_reason, "field 'mGameRecommendReason'"),
                        R.id.game_recommend_reason,
                        "field 'mGameRecommendReason'");
        target.mShareGameBtn =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.share_game_btn, "field 'mShareGameBtn'"),
                        R.id.share_game_btn,
                        "field 'mShareGameBtn'");
        target.mDetailBtn =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.detail_btn, "field 'mDetailBtn'"),
                        R.id.detail_btn,
                        "field 'mDetailBtn'");
        // The layout's game_video view must be a JCVideoPlayerStandard, or the cast raises an
        // error.
        target.mGameVideo =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.game_video, "field 'mGameVideo'"),
                        R.id.game_video,
                        "field 'mGameVideo'");
    }

    /**
     * Clears every view reference, in the same order bind set them. Nothing may touch the holder's
     * views afterwards, since each field is null.
     */
    @Override
    public void unbind(T target) {
        target.mTvGameName = null;
        target.mLlMarks = null;
        target.mTvCategory = null;
        target.mRankNumImg = null;
        target.mRankNumTv = null;
        target.mGameImg = null;
        target.mGameRecommendReason = null;
        target.mShareGameBtn = null;
        target.mDetailBtn = null;
        target.mGameVideo = null;
    }
}
