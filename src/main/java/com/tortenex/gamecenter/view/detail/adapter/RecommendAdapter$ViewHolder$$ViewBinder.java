/*
 * Fills a RecommendAdapter.ViewHolder's eight view fields from the inflated recommendation item,
 * and clears them again. bind looks up each id in source through the finder and then casts the
 * view to the field's declared type. unbind sets the same fields back to null, so a holder must be
 * bound again before its views are used.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RecommendAdapter$ViewHolder$$ViewBinder<T extends RecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls first requires that the view exists, failing with an error that names the
     * field when the layout lacks the id, and then casts it. A view of the wrong widget type fails
     * the cast with the same kind of error, and any fields after the failing one stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
        target.tvGameName = (TextView) finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
        view = (View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
        target.tvDiscount = (TextView) finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
        view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = (View) finder.findRequiredView(source, R.id.tfl_tips, "field 'tflTips'");
        target.tflTips = (TagFlowLayout) finder.castView(view, R.id.tfl_tips, "field 'tflTips'");
        view = (View) finder.findRequiredView(source, R.id.layout_btn, "field 'layoutBtn'");
        target.layoutBtn = (RelativeLayout) finder.castView(view, R.id.layout_btn, "field 'layoutBtn'");
        view = (View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = (View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = (RelativeLayout) finder.castView(view, R.id.card_view, "field 'cardView'");
    }

    /**
     * Drops every reference taken in bind, in the same field order.
     */
    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvGameName = null;
        target.tvDiscount = null;
        target.tvDesc = null;
        target.tflTips = null;
        target.layoutBtn = null;
        target.tvButton = null;
        target.cardView = null;
    }
}
