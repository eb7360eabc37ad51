/*
 * Binds the subscription XRecyclerView to the activity's mRvSubscribeList field, requiring it to
 * exist in the layout, and clears the field on unbind.
 */
package com.tortenex.gamecenter.view.subscribe;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class MySubscribeListActivity$$ViewBinder<T extends MySubscribeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRvSubscribeList = finder.castView((View) finder.findRequiredView(source, R.id.rv_subscribe_list, "field 'mRvSubscribeList'"), R.id.rv_subscribe_list, "field 'mRvSubscribeList'");
  }

  @Override public void unbind(T target) {
    target.mRvSubscribeList = null;
  }
}
