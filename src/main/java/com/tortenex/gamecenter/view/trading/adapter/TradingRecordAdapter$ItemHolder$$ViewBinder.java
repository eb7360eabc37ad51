/*
 * Fills the date, time, line, image and tips fields of TradingRecordAdapter.ItemHolder from its
 * layout, and clears them on unbind. Each id is looked up as required, and the finder uses the
 * field description if the id is absent. The two line views are stored as plain View without a
 * cast; the others are cast to ImageView or TextView.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TradingRecordAdapter$ItemHolder$$ViewBinder<T extends TradingRecordAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
        target.lineTop = view;
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = (View) finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
        target.lineBottom = view;
        view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    }

    @Override
    public void unbind(T target) {
        // Setting every field to null drops the holder's references to the layout's views.
        target.tvDate = null;
        target.tvTime = null;
        target.lineTop = null;
        target.ivImg = null;
        target.lineBottom = null;
        target.tvTips = null;
    }
}
