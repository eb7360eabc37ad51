/*
 * Binds the fragment's single XListView, lvPayRecord, from the inflated view passed as source, and
 * clears it on unbind. A layout without lv_pay_record fails bind with an exception naming the
 * field.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.XListView;

public class IntegralRecordFragment$$ViewBinder<T extends IntegralRecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.lvPayRecord = finder.castView((View) finder.findRequiredView(source, R.id.lv_pay_record, "field 'lvPayRecord'"), R.id.lv_pay_record, "field 'lvPayRecord'");
    }

    @Override
    public void unbind(T target) {
        target.lvPayRecord = null;
    }
}
