/*
 * Binds the seven view fields of a search-result item holder to views found by id in a row layout,
 * and clears them again on unbind. ButterKnife.bind on an ItemHolder reaches bind here; each
 * lookup goes through the Finder, which fetches the required view from the source and casts it to
 * the field's type, using the quoted field name in any failure message.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SearchResultAdapter$ItemHolder$$ViewBinder<T extends SearchResultAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Lookups run in field order, and a required id absent from the layout throws at that
        // field, so the fields after it are never set.
        target.ivIcon = (ImageView) finder
                .castView((View) finder.findRequiredView(source, R.id.iv_icon,
                                "field 'ivIcon'"),
                        R.id.iv_icon, "field 'ivIcon'");
        target.tvGameName = (TextView) finder
                .castView((View) finder.findRequiredView(source,
                                R.id.tv_game_name,
                                "field 'tvGameName'"),
                        R.id.tv_game_name, "field 'tvGameName'");
        target.tvDiscount = (TextView) finder
                .castView((View) finder.findRequiredView(source,
                                R.id.tv_discount,
                                "field 'tvDiscount'"),
                        R.id.tv_discount, "field 'tvDiscount'");
        target.llMarks = (LinearLayout) finder
                .castView((View) finder.findRequiredView(source, R.id.ll_marks,
                                "field 'llMarks'"),
                        R.id.ll_marks, "field 'llMarks'");
        target.tvCategory = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_category,
                                "field 'tvCategory'"),
                        R.id.tv_category, "field 'tvCategory'");
        target.tvButton = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_button,
                                "field 'tvButton'"),
                        R.id.tv_button, "field 'tvButton'");
        // The card root is bound as a RelativeLayout; the adapter uses it as the click target and
        // stores the row position on it.
        target.cardView = (RelativeLayout) finder
                .castView((View) finder.findRequiredView(source,
                                R.id.card_view,
                                "field 'cardView'"),
                        R.id.card_view, "field 'cardView'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set by bind so the holder keeps no references to the row's views once
        // unbound.
        target.ivIcon = null;
        target.tvGameName = null;
        target.tvDiscount = null;
        target.llMarks = null;
        target.tvCategory = null;
        target.tvButton = null;
        target.cardView = null;
    }
}
