/*
 * Connects CreditActivity's limit and remaining-limit labels, the amount input and the submit
 * button to their views when the activity binds, and nulls all four on unbind. Each lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time instead of leaving a
 * null field.
 */
package com.tortenex.gamecenter.view.level;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CreditActivity$$ViewBinder<T extends CreditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mCreditLimit = finder.castView(finder.findRequiredView(source, R.id.credit_limit, "field 'mCreditLimit'"), R.id.credit_limit, "field 'mCreditLimit'");
        target.mCreditLimitRemain = finder.castView(finder.findRequiredView(source, R.id.credit_limit_remain, "field 'mCreditLimitRemain'"), R.id.credit_limit_remain, "field 'mCreditLimitRemain'");
        target.mCreditNum = finder.castView(finder.findRequiredView(source, R.id.credit_num, "field 'mCreditNum'"), R.id.credit_num, "field 'mCreditNum'");
        target.mSubmitBtn = finder.castView(finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'"), R.id.submit_btn, "field 'mSubmitBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mCreditLimit = null;
        target.mCreditLimitRemain = null;
        target.mCreditNum = null;
        target.mSubmitBtn = null;
    }
}
