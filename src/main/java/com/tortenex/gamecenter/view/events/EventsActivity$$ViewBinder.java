/*
 * Binds three views of the events layout to EventsActivity fields by resource ID, and nulls those
 * fields again on unbind.
 */
package com.tortenex.gamecenter.view.events;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.tortenex.gamecenter.R;

public class EventsActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.events.EventsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout without one of these IDs fails here. The
     * quoted field name is passed along for that failure message.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_events, "field 'rvEvents'");
        target.rvEvents = finder.castView(view, R.id.rv_events, "field 'rvEvents'");
        view = finder.findRequiredView(source, R.id.back_btn, "field 'mBackBtn'");
        target.mBackBtn = finder.castView(view, R.id.back_btn, "field 'mBackBtn'");
        view = finder.findRequiredView(source, R.id.search_et, "field 'mSearchEt'");
        target.mSearchEt = finder.castView(view, R.id.search_et, "field 'mSearchEt'");
    }

    /**
     * Clears only the references set in bind; the views themselves are left as they are.
     */
    @Override public void unbind(T target) {
        target.rvEvents = null;
        target.mBackBtn = null;
        target.mSearchEt = null;
    }
}
