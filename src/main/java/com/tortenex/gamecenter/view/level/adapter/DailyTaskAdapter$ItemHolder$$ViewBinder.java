/*
 * Fills a DailyTaskAdapter.ItemHolder from an inflated row: bind finds five required views by id
 * and assigns them to the holder's fields, and unbind sets the same fields back to null. No click
 * handlers are attached here; the adapter sets its own listener on the action button on each bind.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DailyTaskAdapter$ItemHolder$$ViewBinder<T extends DailyTaskAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the field name in its message if the row layout lacks that id; castView
   * gives the TextView type the holder declares.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_name, "field 'mTaskName'");
    target.mTaskName = finder.castView(view, R.id.task_name, "field 'mTaskName'");
    view = finder.findRequiredView(source, R.id.reward_exp, "field 'mRewardExp'");
    target.mRewardExp = finder.castView(view, R.id.reward_exp, "field 'mRewardExp'");
    view = finder.findRequiredView(source, R.id.reward_k_int, "field 'mRewardKInt'");
    target.mRewardKInt = finder.castView(view, R.id.reward_k_int, "field 'mRewardKInt'");
    view = finder.findRequiredView(source, R.id.active_btn, "field 'mActiveBtn'");
    target.mActiveBtn = finder.castView(view, R.id.active_btn, "field 'mActiveBtn'");
    view = finder.findRequiredView(source, R.id.rate_tv, "field 'mRateTv'");
    target.mRateTv = finder.castView(view, R.id.rate_tv, "field 'mRateTv'");
  }

  @Override public void unbind(T target) {
    target.mTaskName = null;
    target.mRewardExp = null;
    target.mRewardKInt = null;
    target.mActiveBtn = null;
    target.mRateTv = null;
  }
}
