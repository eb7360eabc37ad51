/*
 * Binds an InviteListActivity to three views by id: the invite RecyclerView, the share button, and
 * the content layout that is later handed to the loading controller. bind fails if any of these
 * ids is missing from the activity's layout, and unbind sets the same three fields back to null.
 */
package com.tortenex.gamecenter.view.luck_draw;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class InviteListActivity$$ViewBinder<T extends InviteListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_name_list, "field 'rvNameList'");
    target.rvNameList = finder.castView(view, R.id.rv_name_list, "field 'rvNameList'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.rvNameList = null;
    target.btnShare = null;
    target.layoutContent = null;
  }
}
