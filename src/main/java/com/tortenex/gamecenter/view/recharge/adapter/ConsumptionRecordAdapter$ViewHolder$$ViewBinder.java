/*
 * Binds the tv_time, tv_money and tv_game_name TextViews of one consumption-record row into
 * ConsumptionRecordAdapter.ViewHolder and nulls them on unbind. The holder's constructor runs bind
 * through ButterKnife.bind with the row view as source. Each id must exist in that row as a
 * TextView, or construction throws and leaves the later fields unset.
 */
package com.tortenex.gamecenter.view.recharge.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ConsumptionRecordAdapter$ViewHolder$$ViewBinder<T extends ConsumptionRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        target.tvGameName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'");
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.tvMoney = null;
        target.tvGameName = null;
    }
}
