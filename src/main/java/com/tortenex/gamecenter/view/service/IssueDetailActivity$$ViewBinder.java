/*
 * Binds IssueDetailActivity's five view fields from the source and attaches debounced click
 * listeners to the state view and the new-issue view. Both listeners call the activity's
 * onClick(View), which tells the two views apart by id. Each findRequiredView call passes a
 * description naming the field it serves, and that description is used to report a view the layout
 * lacks. unbind nulls all five fields, which is why the activity's callbacks check refreshLayout
 * for null before they use it.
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

public class IssueDetailActivity$$ViewBinder<T extends IssueDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.issue_detail, "field 'issueDetail'");
        target.issueDetail = finder.castView(view, R.id.issue_detail, "field 'issueDetail'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        // The listener passes on the clicked view, so a single handler can serve both ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_new_issue, "field 'tvNewIssue' and method 'onClick'");
        target.tvNewIssue = finder.castView(view, R.id.tv_new_issue, "field 'tvNewIssue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_layout, "field 'btnLayout'");
        target.btnLayout = finder.castView(view, R.id.btn_layout, "field 'btnLayout'");
    }

    @Override
    public void unbind(T target) {
        target.issueDetail = null;
        target.refreshLayout = null;
        target.tvState = null;
        target.tvNewIssue = null;
        target.btnLayout = null;
    }

}
