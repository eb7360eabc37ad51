/*
 * Does for InviteAwardsAdapter.ItemHolder what the header binder does for HeadHolder. bind finds
 * the five award-row views by resource ID, casts each to its field type and stores it, and unbind
 * nulls those five fields. ButterKnife.bind in the ItemHolder constructor is what invokes it.
 */
package com.tortenex.gamecenter.view.invite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class InviteAwardsAdapter$ItemHolder$$ViewBinder<T extends InviteAwardsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvGold = (TextView) finder.castView(view, R.id.tv_gold, "field 'tvGold'");
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'");
    target.tvGet = (TextView) finder.castView(view, R.id.tv_get, "field 'tvGet'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = (TextView) finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
  }

  /**
   * Dropping these references leaves the holder without any hold on the views once the row layout
   * is discarded.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvGold = null;
    target.tvGet = null;
    target.tvPercent = null;
  }
}
