/*
 * Binds RechargeRecordActivity's two tab labels, their underline views and the ViewPager, and
 * routes taps on both labels to the activity's onClick. Each label is looked up once and used both
 * as its field and for its click listener. unbind clears the five fields.
 */
package com.tortenex.gamecenter.view.recharge;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class RechargeRecordActivity$$ViewBinder<T extends RechargeRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description names both the field and the method, so a missing view reports both in
        // its error.
        View view = (View)finder.findRequiredView(source, R.id.tv_pay, "field \'tvPay\' and method \'onClick\'");
        target.tvPay = (TextView)finder.castView(view, R.id.tv_pay, "field \'tvPay\'");
        // The debouncing listener drops a second tap that arrives before its reset on the next
        // frame, then forwards the tap to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The underline views are stored as plain View, so no cast check is needed.
        target.payBottom = (View)finder.findRequiredView(source, R.id.pay_bottom, "field \'payBottom\'");
        // The same local is reused for the second label, and its listener also calls the shared
        // onClick.
        view = (View)finder.findRequiredView(source, R.id.tv_consumption, "field \'tvConsumption\' and method \'onClick\'");
        target.tvConsumption = (TextView)finder.castView(view, R.id.tv_consumption, "field \'tvConsumption\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.condumptionBottom = (View)finder.findRequiredView(source, R.id.condumption_bottom, "field \'condumptionBottom\'");
        target.vpRechargeRecord = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.vp_recharge_record, "field \'vpRechargeRecord\'"), R.id.vp_recharge_record, "field \'vpRechargeRecord\'");
    }

    /**
     * Only the fields are set to null here; the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.tvPay = null;
        target.payBottom = null;
        target.tvConsumption = null;
        target.condumptionBottom = null;
        target.vpRechargeRecord = null;
    }
}
