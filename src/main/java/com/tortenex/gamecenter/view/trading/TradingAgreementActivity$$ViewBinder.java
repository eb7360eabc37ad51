/*
 * Binds the agreement screen's tv_ok view into mTvOk and routes its debounced taps to the
 * no-argument onViewClicked(). A missing tv_ok, or one of the wrong type, fails during bind, and
 * unbind clears the field.
 */
package com.tortenex.gamecenter.view.trading;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class TradingAgreementActivity$$ViewBinder<T extends TradingAgreementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
        target.mTvOk = finder.castView(view, R.id.tv_ok, "field 'mTvOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvOk = null;
    }
}
