/*
 * Wires each view in a DownloadRankAdapter row into the matching field of
 * DownloadRankAdapter.ItemHolder, and clears those fields again. bind fetches eight ids from the
 * source as required views through the ButterKnife Finder and casts each one to its field's type.
 * This includes the download button, which must be a MultiDownloadButton in the layout. unbind
 * nulls the same eight fields. ButterKnife.bind in the holder's constructor locates this class by
 * name and calls bind.
 */
package com.tortenex.gamecenter.view.rank.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DownloadRankAdapter$ItemHolder$$ViewBinder<T extends DownloadRankAdapter.ItemHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id or a view of the wrong type raises an error naming the field, so the row layout
     * item_download_rank and the holder's declared field types must match.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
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
        target.mIvIcon =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"),
                        R.id.iv_icon,
                        "field 'mIvIcon'");
        target.mTvGameName =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.tv_game_name, "field 'mTvGameName'"),
                        R.id.tv_game_name,
                        "field 'mTvGameName'");
        target.mTvDiscount =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'"),
                        R.id.tv_discount,
                        "field 'mTvDiscount'");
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
        target.mBtnDownload =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload'"),
                        R.id.btn_download,
                        "field 'mBtnDownload'");
    }

    /**
     * Releases all eight view references in the order bind assigned them. The holder must not be
     * bound to data after this, because every field is null.
     */
    @Override
    public void unbind(T target) {
        target.mRankNumImg = null;
        target.mRankNumTv = null;
        target.mIvIcon = null;
        target.mTvGameName = null;
        target.mTvDiscount = null;
        target.mLlMarks = null;
        target.mTvCategory = null;
        target.mBtnDownload = null;
    }
}
