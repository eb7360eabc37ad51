/*
 * Binds the four TextViews of one pay-record row (tv_time, tv_money_left, tv_money and
 * tv_pay_money) into PayRecordAdapter.ViewHolder and clears them on unbind. The holder's
 * constructor runs bind through ButterKnife.bind with the inflated row as source. An id missing
 * from the row, or one that is not a TextView, makes that constructor throw.
 */
package com.tortenex.gamecenter.view.recharge.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class PayRecordAdapter$ViewHolder$$ViewBinder<T extends PayRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvMoneyLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money_left, "field 'tvMoneyLeft'"), R.id.tv_money_left, "field 'tvMoneyLeft'");
        target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        target.tvPayMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'"), R.id.tv_pay_money, "field 'tvPayMoney'");
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.tvMoneyLeft = null;
        target.tvMoney = null;
        target.tvPayMoney = null;
    }
}
