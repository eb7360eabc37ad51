/*
 * Binds the activity_name and gift_num TextViews of one activity-list row into
 * ActivityListAdapter.ItemHolder and nulls them on unbind. ItemHolder's constructor triggers bind
 * through ButterKnife.bind, and a missing id or a wrong view type makes that constructor throw.
 */
package com.tortenex.gamecenter.view.recharge.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ActivityListAdapter$ItemHolder$$ViewBinder<T extends ActivityListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mActivityName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_name, "field 'mActivityName'"), R.id.activity_name, "field 'mActivityName'");
        target.mGiftNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gift_num, "field 'mGiftNum'"), R.id.gift_num, "field 'mGiftNum'");
    }

    @Override
    public void unbind(T target) {
        target.mActivityName = null;
        target.mGiftNum = null;
    }
}
