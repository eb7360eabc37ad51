/*
 * Assigns CostDetailActivity's customer icon and cost list from the source by id, and clears both
 * fields on unbind. No click listener is set here; the activity attaches its own to the icon.
 */
package com.tortenex.gamecenter.view.recycle;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.XListView;

public class CostDetailActivity$$ViewBinder<T extends CostDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, naming the quoted field, if the layout lacks the id.
        target.ivCustomer = finder.castView((View) finder.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer'"), R.id.iv_customer, "field 'ivCustomer'");
        target.lvCostDetail = finder.castView((View) finder.findRequiredView(source, R.id.lv_cost_detail, "field 'lvCostDetail'"), R.id.lv_cost_detail, "field 'lvCostDetail'");
    }

    @Override
    public void unbind(T target) {
        target.ivCustomer = null;
        target.lvCostDetail = null;
    }
}
