/*
 * Binds the amount, status and time text views of a PrivilegeAdapter.ItemHolder to their ids in
 * the row view, and unbind sets the three fields back to null.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class PrivilegeAdapter$ItemHolder$$ViewBinder<T extends PrivilegeAdapter.ItemHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description if the id is missing or the view is
        // not a TextView.
        view = (View) finder.findRequiredView(source, R.id.apply_money, "field 'mApplyMoney'");
        target.mApplyMoney = (TextView) finder.castView(view, R.id.apply_money, "field 'mApplyMoney'");
        view = (View) finder.findRequiredView(source, R.id.apply_status, "field 'mApplyStatus'");
        target.mApplyStatus = (TextView) finder.castView(view, R.id.apply_status, "field 'mApplyStatus'");
        view = (View) finder.findRequiredView(source, R.id.apply_time, "field 'mApplyTime'");
        target.mApplyTime = (TextView) finder.castView(view, R.id.apply_time, "field 'mApplyTime'");
    }

    @Override
    public void unbind(T target) {
        target.mApplyMoney = null;
        target.mApplyStatus = null;
        target.mApplyTime = null;
    }

}
