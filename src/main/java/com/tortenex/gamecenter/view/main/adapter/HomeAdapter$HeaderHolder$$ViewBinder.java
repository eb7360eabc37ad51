/*
 * Fills the home page header views into a HomeAdapter.HeaderHolder and clears them on unbind. The
 * header has a banner, a notice view and its container, four shortcut buttons and two indicator
 * views. Every lookup goes through the Finder against the given source, so the header layout must
 * contain each id listed here.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class HomeAdapter$HeaderHolder$$ViewBinder<T extends HomeAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the quoted field description if its id is absent.
     * castView fails the same way if the view's type differs from the field's, so a layout change
     * must keep both the id and the type.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.convenient_banner, "field 'mConvenientBanner'");
        target.mConvenientBanner = finder.castView(view, R.id.convenient_banner, "field 'mConvenientBanner'");
        view = finder.findRequiredView(source, R.id.mv_notice, "field 'mMvNotice'");
        target.mMvNotice = finder.castView(view, R.id.mv_notice, "field 'mMvNotice'");
        view = finder.findRequiredView(source, R.id.rl_notice, "field 'mRlNotice'");
        target.mRlNotice = finder.castView(view, R.id.rl_notice, "field 'mRlNotice'");
        view = finder.findRequiredView(source, R.id.recharge_btn, "field 'mRechargeBtn'");
        target.mRechargeBtn = finder.castView(view, R.id.recharge_btn, "field 'mRechargeBtn'");
        view = finder.findRequiredView(source, R.id.server_info_btn, "field 'mServerInfoBtn'");
        target.mServerInfoBtn = finder.castView(view, R.id.server_info_btn, "field 'mServerInfoBtn'");
        view = finder.findRequiredView(source, R.id.order_game_btn, "field 'mOrderGameBtn'");
        target.mOrderGameBtn = finder.castView(view, R.id.order_game_btn, "field 'mOrderGameBtn'");
        view = finder.findRequiredView(source, R.id.new_game_btn, "field 'mNewGameBtn'");
        target.mNewGameBtn = finder.castView(view, R.id.new_game_btn, "field 'mNewGameBtn'");
        view = finder.findRequiredView(source, R.id.game_active_btn, "field 'mGameActiveBtn'");
        target.mGameActiveBtn = finder.castView(view, R.id.game_active_btn, "field 'mGameActiveBtn'");
        view = finder.findRequiredView(source, R.id.subscribe_point, "field 'mSubscribePoint'");
        target.mSubscribePoint = finder.castView(view, R.id.subscribe_point, "field 'mSubscribePoint'");
        view = finder.findRequiredView(source, R.id.new_game_point, "field 'mNewGamePoint'");
        target.mNewGamePoint = finder.castView(view, R.id.new_game_point, "field 'mNewGamePoint'");
    }

    /**
     * Nulls all ten fields set in bind, leaving the holder with no view references until the next
     * bind.
     */
    @Override public void unbind(T target) {
        target.mConvenientBanner = null;
        target.mMvNotice = null;
        target.mRlNotice = null;
        target.mRechargeBtn = null;
        target.mServerInfoBtn = null;
        target.mOrderGameBtn = null;
        target.mNewGameBtn = null;
        target.mGameActiveBtn = null;
        target.mSubscribePoint = null;
        target.mNewGamePoint = null;
    }
}
