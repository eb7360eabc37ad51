/*
 * Binds three view fields of the default search fragment: a recommendation RecyclerView, a
 * TagFlowLayout of hot tips and the content container. Each is looked up by id in the source and
 * cast, and a missing view fails with the field name in the message. unbind nulls all three so the
 * fragment holds no views after its view is destroyed.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchDefaultFragment$$ViewBinder<T extends SearchDefaultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvRecommend = (RecyclerView) finder
                .castView((View) finder.findRequiredView(source, R.id.rv_recommend,
                                "field 'rvRecommend'"),
                        R.id.rv_recommend, "field 'rvRecommend'");
        target.tflHot = (TagFlowLayout) finder
                .castView((View) finder.findRequiredView(source, R.id.tfl_hot,
                                "field 'tflHot'"),
                        R.id.tfl_hot, "field 'tflHot'");
        target.layoutContent = (LinearLayout) finder
                .castView((View) finder.findRequiredView(source,
                                R.id.layout_content,
                                "field 'layoutContent'"),
                        R.id.layout_content, "field 'layoutContent'");
    }

    @Override
    public void unbind(T target) {
        target.rvRecommend = null;
        target.tflHot = null;
        target.layoutContent = null;
    }
}
