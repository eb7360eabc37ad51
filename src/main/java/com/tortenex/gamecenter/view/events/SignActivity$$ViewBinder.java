/*
 * Binds the eight view fields of a SignActivity to views looked up by id in a source, and clears
 * them again. bind finds each required view and casts it to the type of the field it fills, and
 * unbind sets those same fields back to null so the activity no longer holds the views.
 */
package com.tortenex.gamecenter.view.events;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SignActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.events.SignActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. ButterKnife's findRequiredView throws
        // when the id is absent, naming the field from the description string, so every listed id
        // must exist in the bound layout.
        View view;
        view = finder.findRequiredView(source, R.id.tv_online_time, "field 'tvOnlineTime'");
        // castView converts to the declared type of the target field, here a TextView, and reuses
        // the same description if the cast fails.
        target.tvOnlineTime = finder.castView(view, R.id.tv_online_time, "field 'tvOnlineTime'");
        view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
        target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
        view = finder.findRequiredView(source, R.id.tv_coin_sum, "field 'tvCoinSum'");
        target.tvCoinSum = finder.castView(view, R.id.tv_coin_sum, "field 'tvCoinSum'");
        view = finder.findRequiredView(source, R.id.tv_replenish_count, "field 'tvReplenishCount'");
        target.tvReplenishCount = finder.castView(view, R.id.tv_replenish_count, "field 'tvReplenishCount'");
        view = finder.findRequiredView(source, R.id.tv_replenish_rule, "field 'tvReplenishRule'");
        target.tvReplenishRule = finder.castView(view, R.id.tv_replenish_rule, "field 'tvReplenishRule'");
        view = finder.findRequiredView(source, R.id.rv_sign_table, "field 'rvSignTable'");
        // The same pattern fills a RecyclerView field here and a NestedScrollView field below,
        // each cast to its field's own type.
        target.rvSignTable = finder.castView(view, R.id.rv_sign_table, "field 'rvSignTable'");
        view = finder.findRequiredView(source, R.id.tv_show_arr, "field 'tvShowArr'");
        target.tvShowArr = finder.castView(view, R.id.tv_show_arr, "field 'tvShowArr'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the set of fields that bind filled, so any use of these fields
        // after unbind and before the next bind will fail.
        target.tvOnlineTime = null;
        target.tvSign = null;
        target.tvCoinSum = null;
        target.tvReplenishCount = null;
        target.tvReplenishRule = null;
        target.rvSignTable = null;
        target.tvShowArr = null;
        target.scrollView = null;
    }
}
