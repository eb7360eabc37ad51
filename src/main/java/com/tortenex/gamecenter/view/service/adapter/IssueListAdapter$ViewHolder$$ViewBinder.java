/*
 * Binds the four views of IssueListAdapter.ViewHolder by resource id through ButterKnife's Finder,
 * and clears them again on unbind.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class IssueListAdapter$ViewHolder$$ViewBinder<T extends IssueListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated row. The description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.issue_item, "field 'issueItem'");
    // issueItem is kept as a plain View, so no cast is needed.
    target.issueItem = view;
  }

  /**
   * Nulling the references lets the views be released once the target is unbound.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.tvState = null;
    target.issueItem = null;
  }
}
