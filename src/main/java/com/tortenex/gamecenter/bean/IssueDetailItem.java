/*
 * Wraps one issue content entry for a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library, which picks each row's layout from getItemType.
 */
package com.tortenex.gamecenter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IssueDetailItem implements MultiItemEntity {
    private IssueDetailBean.QuestionContentArrBean issueDetailBean;

    public IssueDetailItem(IssueDetailBean.QuestionContentArrBean issueDetailBean) {
        this.issueDetailBean = issueDetailBean;
    }

    /**
     * Reads type from the wrapped entry on every call, so a null entry throws NullPointerException
     * here.
     */
    @Override
    public int getItemType() {
        return issueDetailBean.getType();
    }

    public IssueDetailBean.QuestionContentArrBean getIssueDetailBean() {
        return issueDetailBean;
    }
}
