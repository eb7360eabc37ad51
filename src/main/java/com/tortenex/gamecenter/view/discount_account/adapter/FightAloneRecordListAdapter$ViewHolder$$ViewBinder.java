/*
 * Fills the two text fields of a purchasing-record row through the ButterKnife finder, which
 * requires each id to be present and of TextView type, and nulls both fields again in unbind.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class FightAloneRecordListAdapter$ViewHolder$$ViewBinder<T extends FightAloneRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvRecordTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record_time, "field 'tvRecordTime'"), R.id.tv_record_time, "field 'tvRecordTime'");
        target.tvRecordDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record_desc, "field 'tvRecordDesc'"), R.id.tv_record_desc, "field 'tvRecordDesc'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind, so the holder keeps no view references after unbinding.
        target.tvRecordTime = null;
        target.tvRecordDesc = null;
    }
}
