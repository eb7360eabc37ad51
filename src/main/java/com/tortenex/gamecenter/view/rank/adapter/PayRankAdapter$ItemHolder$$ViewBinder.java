/*
 * Copies the eight view references of a PayRankAdapter.ItemHolder out of an inflated row layout,
 * and clears them again. ItemHolder's constructor calls ButterKnife.bind, which reaches the bind
 * method here. Each field is looked up by its layout id through the Finder and then cast to the
 * field's declared type. The row layout must therefore contain every id listed here, each with a
 * matching view type.
 */
package com.tortenex.gamecenter.view.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.download.MultiDownloadButton;

/**
 * The type bound lets this binder serve ItemHolder or any subclass, since it touches only the
 * package-visible fields that ItemHolder declares.
 */
public class PayRankAdapter$ItemHolder$$ViewBinder<T extends PayRankAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of lines finds a view by id,
        // then casts it, passing a field description that ButterKnife puts into its error if the
        // view is missing or of the wrong type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rank_num_img, "field 'mRankNumImg'");
        target.mRankNumImg = (ImageView) finder.castView(view, R.id.rank_num_img, "field 'mRankNumImg'");
        view = (View) finder.findRequiredView(source, R.id.rank_num_tv, "field 'mRankNumTv'");
        target.mRankNumTv = (TextView) finder.castView(view, R.id.rank_num_tv, "field 'mRankNumTv'");
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_game_name, "field 'mTvGameName'");
        target.mTvGameName = (TextView) finder.castView(view, R.id.tv_game_name, "field 'mTvGameName'");
        view = (View) finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'");
        target.mTvDiscount = (TextView) finder.castView(view, R.id.tv_discount, "field 'mTvDiscount'");
        view = (View) finder.findRequiredView(source, R.id.ll_marks, "field 'mLlMarks'");
        target.mLlMarks = (LinearLayout) finder.castView(view, R.id.ll_marks, "field 'mLlMarks'");
        view = (View) finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
        target.mTvCategory = (TextView) finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
        view = (View) finder.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload'");
        target.mBtnDownload = (MultiDownloadButton) finder.castView(view, R.id.btn_download, "field 'mBtnDownload'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views; after unbind, these
        // fields read null until bind runs again.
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
