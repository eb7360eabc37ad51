/*
 * Connects twelve views of the discount-account detail screen to DiscountAccountDetailActivity's
 * fields by id. It also routes clicks on the content row and on the fight-alone icon to the
 * activity's onViewClicked. bind must run before the activity reads any of these fields, and
 * unbind clears them again.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class DiscountAccountDetailActivity$$ViewBinder<T extends DiscountAccountDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up in source and cast to its field's type. The quoted description
   * names the field, and any bound method, in the error raised when the layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_gamename, "field 'mTvGamename'");
    target.mTvGamename = finder.castView(view, R.id.tv_gamename, "field 'mTvGamename'");
    view = finder.findRequiredView(source, R.id.next_discount_tip, "field 'mNextDiscountTip'");
    target.mNextDiscountTip = finder.castView(view, R.id.next_discount_tip, "field 'mNextDiscountTip'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
    target.mTvCategory = finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
    view = finder.findRequiredView(source, R.id.discount_account_list, "field 'mDiscountAccountList'");
    target.mDiscountAccountList = finder.castView(view, R.id.discount_account_list, "field 'mDiscountAccountList'");
    view = finder.findRequiredView(source, R.id.pay_money_tv, "field 'mPayMoneyTv'");
    target.mPayMoneyTv = finder.castView(view, R.id.pay_money_tv, "field 'mPayMoneyTv'");
    view = finder.findRequiredView(source, R.id.buy_btn, "field 'mBuyBtn'");
    target.mBuyBtn = finder.castView(view, R.id.buy_btn, "field 'mBuyBtn'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.tv_choose, "field 'tvChoose'");
    target.tvChoose = finder.castView(view, R.id.tv_choose, "field 'tvChoose'");
    // rl_content is both stored and made clickable. The listener is attached to this view object
    // before view is reassigned below.
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    // DebouncingOnClickListener ignores further clicks until a reset posted after the first click
    // runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    // The fight-alone icon gets the same forwarding, and onViewClicked tells the two views apart
    // by id.
    view = finder.findRequiredView(source, R.id.iv_fight_alone, "field 'ivFightAlone' and method 'onViewClicked'");
    target.ivFightAlone = finder.castView(view, R.id.iv_fight_alone, "field 'ivFightAlone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls all twelve fields so the activity no longer refers to its views. The click listeners set
   * in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvGamename = null;
    target.mNextDiscountTip = null;
    target.mTvCategory = null;
    target.mDiscountAccountList = null;
    target.mPayMoneyTv = null;
    target.mBuyBtn = null;
    target.mScrollView = null;
    target.tvChoose = null;
    target.rlContent = null;
    target.bottomLayout = null;
    target.ivFightAlone = null;
  }
}
