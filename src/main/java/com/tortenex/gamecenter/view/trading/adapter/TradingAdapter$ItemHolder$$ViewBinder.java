/*
 * Fills the view fields of TradingAdapter.ItemHolder from its item layout and clears them again.
 * bind looks up each of the seven views by id as a required view and casts it to the field's type.
 * It passes a field description that the finder uses when a view is missing or of the wrong type.
 * unbind sets every field back to null. ButterKnife.bind in the holder's constructor finds this
 * class by its name, so the name must follow the holder's.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TradingAdapter$ItemHolder$$ViewBinder<T extends TradingAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup reuses the one local view variable. The order of lookups does not matter,
        // since each id is resolved on its own.
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
        target.tvGameName = (TextView) finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
        view = (View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
        target.tvDiscount = (TextView) finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
        view = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = (View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = (View) finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
        target.tvRecord = (TextView) finder.castView(view, R.id.tv_record, "field 'tvRecord'");
        view = (View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = (RelativeLayout) finder.castView(view, R.id.card_view, "field 'cardView'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvGameName = null;
        target.tvDiscount = null;
        target.tvAmount = null;
        target.tvButton = null;
        target.tvRecord = null;
        target.cardView = null;
    }
}
