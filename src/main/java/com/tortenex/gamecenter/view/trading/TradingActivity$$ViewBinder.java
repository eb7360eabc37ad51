/*
 * Binds the trading form's views into the fields of a TradingActivity and routes clicks on the
 * agreement link, the submit button and the screenshots row to its onViewClicked(View). bind looks
 * up each view by id in the source and casts it to the field's declared type; unbind clears those
 * field references afterwards. The screenshots row is wired only as a click target and gets no
 * field.
 */
package com.tortenex.gamecenter.view.trading;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

/**
 * The type parameter lets the same binder fill a TradingActivity or any subclass of it, since
 * every field it writes is declared on TradingActivity.
 */
public class TradingActivity$$ViewBinder<T extends TradingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup because each view is needed only long enough
        // to assign it and, for three of them, to attach a listener.
        View view;
        // findRequiredView fails instead of returning null when the id is missing from the layout.
        // The quoted text names the field so that failure points at the right member.
        view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
        // castView converts the found View to the field's type, such as TextView here, and fails
        // with the same field name if the layout holds a different widget under that id.
        target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.et_service_name, "field 'etServiceName'");
        target.etServiceName = finder.castView(view, R.id.et_service_name, "field 'etServiceName'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
        view = finder.findRequiredView(source, R.id.et_page_title, "field 'etPageTitle'");
        target.etPageTitle = finder.castView(view, R.id.et_page_title, "field 'etPageTitle'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.rv_trading, "field 'rvTrading'");
        target.rvTrading = finder.castView(view, R.id.rv_trading, "field 'rvTrading'");
        view = finder.findRequiredView(source, R.id.cb_register, "field 'cbRegister'");
        target.cbRegister = finder.castView(view, R.id.cb_register, "field 'cbRegister'");
        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
        // DebouncingOnClickListener drops rapid repeat taps. A quick double tap therefore calls
        // onViewClicked once, which matters most for the submit button further down.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        // rl_screenshots only needs a click handler, so its lookup names just the method and no
        // castView follows.
        view = finder.findRequiredView(source, R.id.rl_screenshots, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners attached in bind stay on
        // the views themselves.
        target.tvGameName = null;
        target.tvAmount = null;
        target.etServiceName = null;
        target.etPrice = null;
        target.etPageTitle = null;
        target.etContent = null;
        target.rvTrading = null;
        target.cbRegister = null;
        target.tvAgreement = null;
        target.tvSubmit = null;
        target.layoutContent = null;
    }
}
