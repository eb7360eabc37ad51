/*
 * Binds CouponListActivity's couponList field to the required ListView with id coupon_list and
 * clears it in unbind. A missing view, or one that is not a ListView, fails during bind.
 */
package com.tortenex.gamecenter.view.coupon;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CouponListActivity$$ViewBinder<T extends CouponListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.couponList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.coupon_list, "field 'couponList'"), R.id.coupon_list, "field 'couponList'");
    }

    @Override
    public void unbind(T target) {
        target.couponList = null;
    }
}
