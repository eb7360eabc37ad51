/*
 * Binds SubscribeListActivity's list view by id into mRvSubscribeList and sends debounced clicks
 * on tv_right to onViewClicked; unbind clears the list field. tv_right is looked up only for its
 * listener and has no field.
 */
package com.tortenex.gamecenter.view.subscribe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class SubscribeListActivity$$ViewBinder<T extends SubscribeListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mRvSubscribeList = finder.castView((android.view.View) finder.findRequiredView(source, R.id.rv_subscribe_list, "field \'mRvSubscribeList\'"), R.id.rv_subscribe_list, "field \'mRvSubscribeList\'");
		((android.view.View) finder.findRequiredView(source, R.id.tv_right, "method \'onViewClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mRvSubscribeList = null;
	}
}
