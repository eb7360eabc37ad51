/*
 * Wires FAQTypeListActivity's views through ButterKnife: bind looks up each required view in the
 * source, casts it into the activity's field, and gives the new-issue view a debounced click
 * listener that calls the activity's onClick, while unbind clears both fields so the activity
 * stops holding them.
 */
package com.tortenex.gamecenter.view.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class FAQTypeListActivity$$ViewBinder<T extends FAQTypeListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_faq, "field 'rvFaq'");
        target.rvFaq = finder.castView(view, R.id.rv_faq, "field 'rvFaq'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        // Only a listener is attached here; the new-issue view is kept in no field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_new_issue, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rvFaq = null;
        target.layoutContent = null;
    }

}
