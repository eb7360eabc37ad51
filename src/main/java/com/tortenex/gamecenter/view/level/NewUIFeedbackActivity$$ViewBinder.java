/*
 * Binds the feedback screen's input and submit views by id, and routes taps on the submit view to
 * the target's onViewClicked. The click listener is debounced, so rapid repeated taps are dropped;
 * unbind clears both fields but leaves the listener on the view.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class NewUIFeedbackActivity$$ViewBinder<T extends NewUIFeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
        target.etFeedback = (EditText) finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // target is final so that the anonymous listener can call it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etFeedback = null;
        target.tvSubmit = null;
    }
}
