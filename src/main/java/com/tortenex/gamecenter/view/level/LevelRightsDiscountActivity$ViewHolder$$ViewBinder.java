/*
 * Binds the confirmation dialog holder's four text views by id from the given source view and
 * nulls them on unbind. Each id is located with findRequiredView and then type-checked by
 * castView; the description string names the field in any failure.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LevelRightsDiscountActivity$ViewHolder$$ViewBinder<T extends LevelRightsDiscountActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same four fields that bind filled.
        target.tvTitle = null;
        target.tvTip = null;
        target.tvCancel = null;
        target.tvOk = null;
    }
}
