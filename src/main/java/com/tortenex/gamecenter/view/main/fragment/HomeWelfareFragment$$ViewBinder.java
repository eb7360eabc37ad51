/*
 * Fills and later clears the two view fields of a HomeWelfareFragment, the grid list and the
 * refresh layout, by their layout ids.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class HomeWelfareFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.main.fragment.HomeWelfareFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view must exist under its id and match the field's type; otherwise the error names the
     * quoted field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_home_welfare, "field 'rvHomeWelfare'");
        target.rvHomeWelfare = finder.castView(view, R.id.rv_home_welfare, "field 'rvHomeWelfare'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.rvHomeWelfare = null;
        target.refreshLayout = null;
    }
}
