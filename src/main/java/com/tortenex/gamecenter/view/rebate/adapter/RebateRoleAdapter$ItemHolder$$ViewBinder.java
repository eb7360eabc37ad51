/*
 * Connects the fields of RebateRoleAdapter.ItemHolder to the views in a row. bind finds the three
 * TextViews and the contentLayout container by id and casts each one into its field, and unbind
 * clears all four fields so the holder no longer refers to the row's views.
 */
package com.tortenex.gamecenter.view.rebate.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RebateRoleAdapter$ItemHolder$$ViewBinder<T extends RebateRoleAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tv_role_id, "field 'tvRoleId'");
    target.tvRoleId = finder.castView(view, R.id.tv_role_id, "field 'tvRoleId'");
    view = finder.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'");
    target.tvRoleName = finder.castView(view, R.id.tv_role_name, "field 'tvRoleName'");
    // The view found here is cast to RelativeLayout, so the view with id content_layout in the row
    // layout must be a RelativeLayout for the cast to succeed.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
  }

  @Override public void unbind(T target) {
    target.tvServiceName = null;
    target.tvRoleId = null;
    target.tvRoleName = null;
    target.contentLayout = null;
  }
}
