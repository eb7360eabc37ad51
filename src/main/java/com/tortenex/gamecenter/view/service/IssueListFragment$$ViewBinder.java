/*
 * Binds the lv_issue_list view of the inflated layout into the fragment's lvIssueList field, and
 * ButterKnife fails with the quoted field description if that view is missing.
 */
package com.tortenex.gamecenter.view.service;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.XListView;

public class IssueListFragment$$ViewBinder<T extends IssueListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.lvIssueList = finder.castView((View) finder.findRequiredView(source, R.id.lv_issue_list, "field 'lvIssueList'"), R.id.lv_issue_list, "field 'lvIssueList'");
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared, and the view keeps any listeners set on it.
        target.lvIssueList = null;
    }
}
