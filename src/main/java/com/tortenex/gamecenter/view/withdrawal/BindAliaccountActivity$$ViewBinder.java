/*
 * Wires four required views from the source into a BindAliaccountActivity's fields and routes taps
 * on bind_btn to its no-argument onClick. unbind nulls the same four fields, so the target stops
 * holding the views.
 */
package com.tortenex.gamecenter.view.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class BindAliaccountActivity$$ViewBinder<T extends BindAliaccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The button is looked up once and used both for the field and for the click listener,
        // which is why its description names both.
        view = finder.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onClick'");
        target.bindBtn = finder.castView(view, R.id.bind_btn, "field 'bindBtn'");
        // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'");
        target.etBankName = finder.castView(view, R.id.et_bank_name, "field 'etBankName'");
        view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
        target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    }

    @Override
    public void unbind(T target) {
        target.bindBtn = null;
        target.etBankName = null;
        target.etCardNumber = null;
        target.etName = null;
    }
}
