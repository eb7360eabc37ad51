/*
 * Binds IssueListActivity's six view fields from the source and attaches debounced click listeners
 * to three of them. The two tab labels call onClick(View), which switches the pager page by view
 * id. The new-issue view calls the no-argument onClick, so both overloads must stay on the
 * activity. unbind nulls every field that bind set.
 */
package com.tortenex.gamecenter.view.service;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class IssueListActivity$$ViewBinder<T extends IssueListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_faq, "field 'tvFaq' and method 'onClick'");
        target.tvFaq = finder.castView(view, R.id.tv_faq, "field 'tvFaq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.faq_bottom, "field 'faqBottom'");
        // Stored without castView because the field's own type is View.
        target.faqBottom = view;
        view = finder.findRequiredView(source, R.id.tv_my_issue, "field 'tvMyIssue' and method 'onClick'");
        target.tvMyIssue = finder.castView(view, R.id.tv_my_issue, "field 'tvMyIssue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.my_issue_bottom, "field 'myIssueBottom'");
        // Like faqBottom, this underline is stored as a plain View.
        target.myIssueBottom = view;
        view = finder.findRequiredView(source, R.id.vp_issue_list, "field 'vpIssueList'");
        target.vpIssueList = finder.castView(view, R.id.vp_issue_list, "field 'vpIssueList'");
        view = finder.findRequiredView(source, R.id.tv_new_issue, "field 'tvNewIssue' and method 'onClick'");
        target.tvNewIssue = finder.castView(view, R.id.tv_new_issue, "field 'tvNewIssue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This listener ignores the clicked view and calls the no-argument overload, which
                // opens the issue form.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvFaq = null;
        target.faqBottom = null;
        target.tvMyIssue = null;
        target.myIssueBottom = null;
        target.vpIssueList = null;
        target.tvNewIssue = null;
    }

}
