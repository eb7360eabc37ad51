/*
 * Binds TaskActivity's header views (avatar, nickname, growth and K-fan labels, exchange link,
 * daily progress bar) and the task pager with its tab strip onto the activity's fields, and nulls
 * them all on unbind.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a required view by id, failing with the quoted field description if the
    // layout lacks it, then casts it to the field's declared type before assigning it.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.user_nick, "field 'mUserNick'");
    target.mUserNick = finder.castView(view, R.id.user_nick, "field 'mUserNick'");
    view = finder.findRequiredView(source, R.id.user_exp, "field 'mUserExp'");
    target.mUserExp = finder.castView(view, R.id.user_exp, "field 'mUserExp'");
    view = finder.findRequiredView(source, R.id.user_int, "field 'mUserInt'");
    target.mUserInt = finder.castView(view, R.id.user_int, "field 'mUserInt'");
    view = finder.findRequiredView(source, R.id.k_int_exchange, "field 'mKIntExchange'");
    target.mKIntExchange = finder.castView(view, R.id.k_int_exchange, "field 'mKIntExchange'");
    view = finder.findRequiredView(source, R.id.k_int_day, "field 'mKIntDay'");
    target.mKIntDay = finder.castView(view, R.id.k_int_day, "field 'mKIntDay'");
    view = finder.findRequiredView(source, R.id.k_int_pb, "field 'mKIntPb'");
    target.mKIntPb = finder.castView(view, R.id.k_int_pb, "field 'mKIntPb'");
    view = finder.findRequiredView(source, R.id.task_vp, "field 'mTaskVp'");
    target.mTaskVp = finder.castView(view, R.id.task_vp, "field 'mTaskVp'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the activity drop its view references once unbind is called.
    // No click listeners are set in bind, so nothing else needs removing.
    target.mUserIcon = null;
    target.mUserNick = null;
    target.mUserExp = null;
    target.mUserInt = null;
    target.mKIntExchange = null;
    target.mKIntDay = null;
    target.mKIntPb = null;
    target.mTaskVp = null;
    target.mTabLayout = null;
  }
}
