/*
 * Fills the six view fields of an InviteAwardsAdapter.HeadHolder from an inflated header layout,
 * and clears them again. bind looks up each view by resource ID, casts it to the field's declared
 * widget type and assigns it. unbind sets the same six fields back to null. It runs when the
 * HeadHolder constructor calls ButterKnife.bind, so its field list has to match the @Bind fields
 * declared there.
 */
package com.tortenex.gamecenter.view.invite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class InviteAwardsAdapter$HeadHolder$$ViewBinder<T extends InviteAwardsAdapter.HeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is absent from the layout, and castView fails on a type
    // mismatch; the quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.iv_invite_icon, "field 'ivInviteIcon'");
    target.ivInviteIcon = (ImageView) finder.castView(view, R.id.iv_invite_icon, "field 'ivInviteIcon'");
    view = finder.findRequiredView(source, R.id.tv_awards_preday, "field 'tvAwardsPreday'");
    target.tvAwardsPreday = (TextView) finder.castView(view, R.id.tv_awards_preday, "field 'tvAwardsPreday'");
    view = finder.findRequiredView(source, R.id.tv_percent_perday, "field 'tvPercentPerday'");
    target.tvPercentPerday = (TextView) finder.castView(view, R.id.tv_percent_perday, "field 'tvPercentPerday'");
    view = finder.findRequiredView(source, R.id.tv_invite, "field 'tvInvite'");
    target.tvInvite = (TextView) finder.castView(view, R.id.tv_invite, "field 'tvInvite'");
    view = finder.findRequiredView(source, R.id.tv_gold_pools, "field 'tvGoldPools'");
    target.tvGoldPools = (TextView) finder.castView(view, R.id.tv_gold_pools, "field 'tvGoldPools'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = (TextView) finder.castView(view, R.id.tv_rule, "field 'tvRule'");
  }

  @Override public void unbind(T target) {
    target.ivInviteIcon = null;
    target.tvAwardsPreday = null;
    target.tvPercentPerday = null;
    target.tvInvite = null;
    target.tvGoldPools = null;
    target.tvRule = null;
  }
}
