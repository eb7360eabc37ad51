/*
 * Binds WelfareFragment's six view fields to views in the inflated layout and nulls all of them on
 * unbind. There is one content TextView and one clickable RelativeLayout for each of the gift,
 * first-charge and recycle rows.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class WelfareFragment$$ViewBinder<T extends WelfareFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws if its id is absent from the layout or the view has the wrong type,
        // and WelfareFragment calls bind before setupViews, so a mismatch surfaces before any row
        // is rendered.
        target.tvGiftContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_content, "field 'tvGiftContent'"), R.id.tv_gift_content, "field 'tvGiftContent'");
        target.layoutGift = finder.castView((View) finder.findRequiredView(source, R.id.layout_gift, "field 'layoutGift'"), R.id.layout_gift, "field 'layoutGift'");
        target.tvFirstChargeContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_first_charge_content, "field 'tvFirstChargeContent'"), R.id.tv_first_charge_content, "field 'tvFirstChargeContent'");
        target.layoutFirstCharge = finder.castView((View) finder.findRequiredView(source, R.id.layout_first_charge, "field 'layoutFirstCharge'"), R.id.layout_first_charge, "field 'layoutFirstCharge'");
        target.tvRecycleContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_recycle_content, "field 'tvRecycleContent'"), R.id.tv_recycle_content, "field 'tvRecycleContent'");
        target.layoutRecycle = finder.castView((View) finder.findRequiredView(source, R.id.layout_recycle, "field 'layoutRecycle'"), R.id.layout_recycle, "field 'layoutRecycle'");
    }

    @Override
    public void unbind(T target) {
        // Runs from WelfareFragment.onDestroyView, and any later setupViews call would dereference
        // these nulls.
        target.tvGiftContent = null;
        target.layoutGift = null;
        target.tvFirstChargeContent = null;
        target.layoutFirstCharge = null;
        target.tvRecycleContent = null;
        target.layoutRecycle = null;
    }
}
