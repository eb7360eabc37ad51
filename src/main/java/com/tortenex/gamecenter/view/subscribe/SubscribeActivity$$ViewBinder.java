/*
 * Connects SubscribeActivity's layout to the activity through ButterKnife. bind looks up each
 * required view by id in the source, casts it to the type of the matching activity field and
 * assigns it, and wires the two clickable views to onViewClicked; unbind sets the same fields back
 * to null. findRequiredView takes a description string naming the field or method, which the
 * library uses in its error when the id is missing. bind has to run before the activity touches
 * any bound view.
 */
package com.tortenex.gamecenter.view.subscribe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class SubscribeActivity$$ViewBinder<T extends SubscribeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.ivIcon = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_icon, "field \'ivIcon\'"), R.id.iv_icon, "field \'ivIcon\'");
		target.tvGameName = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_game_name, "field \'tvGameName\'"), R.id.tv_game_name, "field \'tvGameName\'");
		target.tvDiscount = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_discount, "field \'tvDiscount\'"), R.id.tv_discount, "field \'tvDiscount\'");
		target.rlGameName = finder.castView((View) finder.findRequiredView(source, R.id.rl_game_name, "field \'rlGameName\'"), R.id.rl_game_name, "field \'rlGameName\'");
		target.tvTime = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_time, "field \'tvTime\'"), R.id.tv_time, "field \'tvTime\'");
		target.tvCount = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_count, "field \'tvCount\'"), R.id.tv_count, "field \'tvCount\'");
		// tv_button is looked up once and used twice, both cast into tvButton and given the click
		// listener, so its description names both the field and the method.
		android.view.View view = (android.view.View) finder.findRequiredView(source, R.id.tv_button, "field \'tvButton\' and method \'onViewClicked\'");
		target.tvButton = finder.castView(view, R.id.tv_button, "field \'tvButton\'");
		// DebouncingOnClickListener filters rapid repeated taps, so a quick double tap reaches
		// onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llGift = finder.castView((View) finder.findRequiredView(source, R.id.ll_gift, "field \'llGift\'"), R.id.ll_gift, "field \'llGift\'");
		target.tvGift = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_gift, "field \'tvGift\'"), R.id.tv_gift, "field \'tvGift\'");
		target.rvPrivileges = finder.castView((View) finder.findRequiredView(source, R.id.rv_privileges, "field \'rvPrivileges\'"), R.id.rv_privileges, "field \'rvPrivileges\'");
		target.rvCoupon = finder.castView((View) finder.findRequiredView(source, R.id.rv_coupon, "field \'rvCoupon\'"), R.id.rv_coupon, "field \'rvCoupon\'");
		target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field \'scrollView\'"), R.id.scroll_view, "field \'scrollView\'");
		((android.view.View) finder.findRequiredView(source, R.id.tv_go_to_detail, "method \'onViewClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.ivIcon = null;
		target.tvGameName = null;
		target.tvDiscount = null;
		target.rlGameName = null;
		target.tvTime = null;
		target.tvCount = null;
		target.tvButton = null;
		target.llGift = null;
		target.tvGift = null;
		target.rvPrivileges = null;
		target.rvCoupon = null;
		target.scrollView = null;
	}
}
