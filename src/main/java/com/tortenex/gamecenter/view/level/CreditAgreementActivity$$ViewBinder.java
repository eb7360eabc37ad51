/*
 * Assigns CreditAgreementActivity's agreement checkbox and submit button from its layout when the
 * activity binds, requiring both ids to exist. unbind clears both fields.
 */
package com.tortenex.gamecenter.view.level;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CreditAgreementActivity$$ViewBinder<T extends CreditAgreementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mAgreeCheck = finder.castView(finder.findRequiredView(source, R.id.agree_check, "field 'mAgreeCheck'"), R.id.agree_check, "field 'mAgreeCheck'");
        target.mSubmitBtn = finder.castView(finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'"), R.id.submit_btn, "field 'mSubmitBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mAgreeCheck = null;
        target.mSubmitBtn = null;
    }
}
