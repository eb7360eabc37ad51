/*
 * Assigns the xrv_notice view to OpenServiceFragment's xrvNotice field on bind, throwing if the
 * layout lacks it. unbind sets the field back to null, so the fragment holds no stale view.
 */
package com.tortenex.gamecenter.view.new_game;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

// Generated code from Butter Knife. Do not modify!
public class OpenServiceFragment$$ViewBinder<T extends OpenServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_notice, "field 'xrvNotice'");
    target.xrvNotice = finder.castView(view, R.id.xrv_notice, "field 'xrvNotice'");
  }

  @Override public void unbind(T target) {
    target.xrvNotice = null;
  }
}
