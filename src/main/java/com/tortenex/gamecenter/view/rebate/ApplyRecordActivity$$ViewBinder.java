/*
 * Binds the apply-record screen's name text and record list by id onto the activity's fields,
 * failing through findRequiredView if either view is missing.
 */
package com.tortenex.gamecenter.view.rebate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.tortenex.gamecenter.R;

public class ApplyRecordActivity$$ViewBinder<T extends ApplyRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mGameName = finder.castView((View) finder.findRequiredView(source, R.id.game_name, "field 'mGameName'"), R.id.game_name, "field 'mGameName'");
        target.mApplyRecordList = finder.castView((View) finder.findRequiredView(source, R.id.apply_record_list, "field 'mApplyRecordList'"), R.id.apply_record_list, "field 'mApplyRecordList'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields on unbind lets the views be released once the activity is done with
        // them.
        target.mGameName = null;
        target.mApplyRecordList = null;
    }
}
