/*
 * Connects the rebate form's nine views to the activity's fields and routes clicks on four of them
 * to onViewClicked: the record icon, the choose label, the date field and the submit button. Each
 * view is found by id through findRequiredView, which fails when the layout lacks it, and is then
 * cast to the field's type. unbind nulls all nine fields so the views can be released.
 */
package com.tortenex.gamecenter.view.rebate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class RebateActivity$$ViewBinder<T extends RebateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for each clickable view, so the same instance gets both the field
        // assignment and the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_rebate_record, "field 'ivRebateRecord' and method 'onViewClicked'");
        target.ivRebateRecord = finder.castView(view, R.id.iv_rebate_record, "field 'ivRebateRecord'");
        // ButterKnife's debouncing listener drops a click that follows another too closely, so a
        // fast double tap reaches onViewClicked once. All four listeners pass the clicked view, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one expression, since nothing
        // else needs the reference.
        target.tvGameName = finder.castView((View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'");
        view = (View) finder.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
        target.tvChoose = finder.castView(view, R.id.tv_choose, "field 'tvChoose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etServiceName = finder.castView((View) finder.findRequiredView(source, R.id.et_service_name, "field 'etServiceName'"), R.id.et_service_name, "field 'etServiceName'");
        target.etName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.etId = finder.castView((View) finder.findRequiredView(source, R.id.et_id, "field 'etId'"), R.id.et_id, "field 'etId'");
        view = (View) finder.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'onViewClicked'");
        target.etDate = finder.castView(view, R.id.et_date, "field 'etDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMoney = finder.castView((View) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivRebateRecord = null;
        target.tvGameName = null;
        target.tvChoose = null;
        target.etServiceName = null;
        target.etName = null;
        target.etId = null;
        target.etDate = null;
        target.etMoney = null;
        target.tvSubmit = null;
    }
}
