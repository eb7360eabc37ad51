/*
 * Binds the ranking section of a HomeAdapter.RankHolder. The section has ranking download and
 * recharge views, a more button, the ranking list view and an ads image, each found by id inside
 * the given source and cast to its field's type. unbind nulls the same five fields.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class HomeAdapter$RankHolder$$ViewBinder<T extends HomeAdapter.RankHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id or a view of the wrong type stops binding with an error naming the field, so
     * all five ids must stay in the section layout.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_ranking_download, "field 'mTvRankingDownload'");
        target.mTvRankingDownload = finder.castView(view, R.id.tv_ranking_download, "field 'mTvRankingDownload'");
        view = finder.findRequiredView(source, R.id.tv_ranking_recharge, "field 'mTvRankingRecharge'");
        target.mTvRankingRecharge = finder.castView(view, R.id.tv_ranking_recharge, "field 'mTvRankingRecharge'");
        view = finder.findRequiredView(source, R.id.ranking_more_btn, "field 'mRankingMoreBtn'");
        target.mRankingMoreBtn = finder.castView(view, R.id.ranking_more_btn, "field 'mRankingMoreBtn'");
        view = finder.findRequiredView(source, R.id.rv_ranking, "field 'mRvRanking'");
        target.mRvRanking = finder.castView(view, R.id.rv_ranking, "field 'mRvRanking'");
        view = finder.findRequiredView(source, R.id.ads_img, "field 'mAdsImg'");
        target.mAdsImg = finder.castView(view, R.id.ads_img, "field 'mAdsImg'");
    }

    /**
     * After this the five fields stay null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.mTvRankingDownload = null;
        target.mTvRankingRecharge = null;
        target.mRankingMoreBtn = null;
        target.mRvRanking = null;
        target.mAdsImg = null;
    }
}
