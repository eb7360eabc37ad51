/*
 * Binds five views of the issue detail layout into the activity's fields. The tv_state and
 * tv_new_issue views also get click listeners that forward to the activity's onClick, which
 * switches on the view id.
 */
package com.tortenex.gamecenter.view.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.tortenex.gamecenter.R;

public class SDKIssueDetailActivity$$ViewBinder<T extends SDKIssueDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.issueDetail = finder.castView((View) finder.findRequiredView(source, R.id.issue_detail, "field 'issueDetail'"), R.id.issue_detail, "field 'issueDetail'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        // One local variable is reused so that each listener is attached to the same view that was
        // just found and cast.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        // ButterKnife's debouncing listener drops repeated clicks that arrive before the previous
        // click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_new_issue, "field 'tvNewIssue' and method 'onClick'");
        target.tvNewIssue = finder.castView(view, R.id.tv_new_issue, "field 'tvNewIssue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btnLayout = finder.castView((View) finder.findRequiredView(source, R.id.btn_layout, "field 'btnLayout'"), R.id.btn_layout, "field 'btnLayout'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding clears the fields but leaves the click listeners attached to the views.
        target.issueDetail = null;
        target.refreshLayout = null;
        target.tvState = null;
        target.tvNewIssue = null;
        target.btnLayout = null;
    }
}
