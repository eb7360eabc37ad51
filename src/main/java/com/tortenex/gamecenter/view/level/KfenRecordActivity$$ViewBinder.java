/*
 * Binds KfenRecordActivity's two tab labels, their underline views and the record pager from the
 * layout. Both labels get a debounced listener that forwards to target.onClick, which drops clicks
 * arriving in quick succession. unbind nulls the five fields but leaves the click listeners on the
 * views.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class KfenRecordActivity$$ViewBinder<T extends KfenRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view variable is looked up once, cast into the field and then given the listener, so
        // the field and the listener refer to the same view.
        view = (View) finder.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onClick'");
        target.tvGet = (TextView) finder.castView(view, R.id.tv_get, "field 'tvGet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.getBottom = (View) finder.findRequiredView(source, R.id.get_bottom, "field 'getBottom'");
        view = (View) finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost' and method 'onClick'");
        target.tvCost = (TextView) finder.castView(view, R.id.tv_cost, "field 'tvCost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.costBottom = (View) finder.findRequiredView(source, R.id.cost_bottom, "field 'costBottom'");
        target.vpKfenRecord = finder.castView(finder.findRequiredView(source, R.id.vp_kfen_record, "field 'vpKfenRecord'"), R.id.vp_kfen_record, "field 'vpKfenRecord'");
    }

    @Override
    public void unbind(T target) {
        target.tvGet = null;
        target.getBottom = null;
        target.tvCost = null;
        target.costBottom = null;
        target.vpKfenRecord = null;
    }
}
