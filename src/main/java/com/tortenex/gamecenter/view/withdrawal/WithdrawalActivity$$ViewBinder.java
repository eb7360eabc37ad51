/*
 * Binds six required views from the source into a WithdrawalActivity's fields and sends taps on
 * record_text_view and tv_withdraw to the same onClick(View), which tells them apart by view id.
 * unbind nulls all six fields.
 */
package com.tortenex.gamecenter.view.withdrawal;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class WithdrawalActivity$$ViewBinder<T extends WithdrawalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with the quoted description when the view is absent, so a
        // layout missing any of these ids cannot bind.
        view = finder.findRequiredView(source, R.id.record_text_view, "field 'recordTextView' and method 'onClick'");
        target.recordTextView = finder.castView(view, R.id.record_text_view, "field 'recordTextView'");
        // The clicked view is passed through because onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_withdrawal_sum, "field 'tvWithdrawalSum'");
        target.tvWithdrawalSum = finder.castView(view, R.id.tv_withdrawal_sum, "field 'tvWithdrawalSum'");
        // layoutSroll is the scroll container that WithdrawalActivity hands to LoadPageController
        // for its loading and error states.
        view = finder.findRequiredView(source, R.id.layout_sroll, "field 'layoutSroll'");
        target.layoutSroll = finder.castView(view, R.id.layout_sroll, "field 'layoutSroll'");
        view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
        target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_withdrawal_cost, "field 'tvWithdrawalCost'");
        target.tvWithdrawalCost = finder.castView(view, R.id.tv_withdrawal_cost, "field 'tvWithdrawalCost'");
        view = finder.findRequiredView(source, R.id.tv_gold_custom, "field 'tvGoldCustom'");
        target.tvGoldCustom = finder.castView(view, R.id.tv_gold_custom, "field 'tvGoldCustom'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so this list must change whenever bind gains or
        // loses a view.
        target.recordTextView = null;
        target.tvWithdrawalSum = null;
        target.layoutSroll = null;
        target.tvWithdraw = null;
        target.tvWithdrawalCost = null;
        target.tvGoldCustom = null;
    }
}
