/*
 * Binds the confirm and cancel labels of the off-shelf dialog into a
 * TradingStatusActivity.ViewHolder from the dialog's inflated view. It fails with a field-named
 * exception if either id is missing, and nulls both fields in unbind.
 */
package com.tortenex.gamecenter.view.trading;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TradingStatusActivity$ViewHolder$$ViewBinder<T extends TradingStatusActivity.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvOk = finder.castView(
                finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'"),
                R.id.tv_ok, "field 'tvOk'");
        target.tvCancel =
                finder.castView(finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"),
                        R.id.tv_cancel, "field 'tvCancel'");
    }

    @Override
    public void unbind(T target) {
        target.tvOk = null;
        target.tvCancel = null;
    }
}
