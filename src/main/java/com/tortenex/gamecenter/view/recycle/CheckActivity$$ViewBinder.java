/*
 * Wires CheckActivity's layout views into its fields and routes clicks on three of them to the
 * activity's single onViewClicked handler. bind looks up each id in the source, casts the view to
 * the field's declared type and stores it on the target. unbind clears the same five fields so the
 * activity stops holding the views.
 */
package com.tortenex.gamecenter.view.recycle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class CheckActivity$$ViewBinder<T extends CheckActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field and method in that failure. The result is kept in view so that the same
        // instance gets both the field and the click listener.
        view = (View) finder.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer' and method 'onViewClicked'");
        target.ivCustomer = finder.castView(view, R.id.iv_customer, "field 'ivCustomer'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched. Otherwise doClick forwards to onViewClicked, where the view id picks the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two input fields get no listener, so only iv_customer, tv_get_sms and tv_check react
        // to clicks.
        target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.etSms = finder.castView((View) finder.findRequiredView(source, R.id.et_sms, "field 'etSms'"), R.id.et_sms, "field 'etSms'");
        view = (View) finder.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onViewClicked'");
        target.tvGetSms = finder.castView(view, R.id.tv_get_sms, "field 'tvGetSms'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // This clears exactly the fields that bind assigned. A field added in bind must also be
        // nulled here.
        target.ivCustomer = null;
        target.etPhone = null;
        target.etSms = null;
        target.tvGetSms = null;
        target.tvCheck = null;
    }
}
