/*
 * Connects ExchangeGiftActivity's thirteen view fields to the views of its inflated layout, and
 * later releases them. bind resolves each field from the layout root passed as source, and unbind
 * clears the same set of fields. The two methods must therefore list identical fields: a field
 * added to only one of them either stays null or keeps its view alive after unbinding.
 */
package com.tortenex.gamecenter.view.k_store;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * The class is generic over T so that the binder also serves subclasses of ExchangeGiftActivity.
 * It writes the package-visible fields by direct assignment rather than by reflection.
 */
public class ExchangeGiftActivity$$ViewBinder<T extends ExchangeGiftActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each step looks up a view that must exist under the given id and casts it to the
        // declared type of the field. The quoted text names the field in the failure message if
        // the id is missing from the layout or the view has a different type.
        target.mGiftImg = finder.castView((View) finder.findRequiredView(source, R.id.gift_img, "field 'mGiftImg'"),
                R.id.gift_img, "field 'mGiftImg'");
        target.mGiftName = finder.castView((View) finder.findRequiredView(source, R.id.gift_name, "field 'mGiftName'"),
                R.id.gift_name, "field 'mGiftName'");
        target.mGiftValue = finder.castView((View) finder.findRequiredView(source, R.id.gift_value, "field 'mGiftValue'"),
                R.id.gift_value, "field 'mGiftValue'");
        target.mGiftStock = finder.castView((View) finder.findRequiredView(source, R.id.gift_stock, "field 'mGiftStock'"),
                R.id.gift_stock, "field 'mGiftStock'");
        target.mTvDeadTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_dead_time, "field 'mTvDeadTime'"),
                R.id.tv_dead_time, "field 'mTvDeadTime'");
        target.mGiftCondition = finder.castView((View) finder.findRequiredView(source, R.id.gift_condition, "field 'mGiftCondition'"),
                R.id.gift_condition, "field 'mGiftCondition'");
        target.mGiftDetail = finder.castView((View) finder.findRequiredView(source, R.id.gift_detail, "field 'mGiftDetail'"),
                R.id.gift_detail, "field 'mGiftDetail'");
        target.mGiftNotice = finder.castView((View) finder.findRequiredView(source, R.id.gift_notice, "field 'mGiftNotice'"),
                R.id.gift_notice, "field 'mGiftNotice'");
        target.mCastValue = finder.castView((View) finder.findRequiredView(source, R.id.cast_value, "field 'mCastValue'"),
                R.id.cast_value, "field 'mCastValue'");
        target.mAllValue = finder.castView((View) finder.findRequiredView(source, R.id.all_value, "field 'mAllValue'"),
                R.id.all_value, "field 'mAllValue'");
        target.mSubmitBtn = finder.castView((View) finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'"),
                R.id.submit_btn, "field 'mSubmitBtn'");
        target.mImgList = finder.castView((View) finder.findRequiredView(source, R.id.img_list, "field 'mImgList'"),
                R.id.img_list, "field 'mImgList'");
        target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"),
                R.id.scroll_view, "field 'mScrollView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the activity's references to its views; after this, any
        // code that touches these fields sees null.
        target.mGiftImg = null;
        target.mGiftName = null;
        target.mGiftValue = null;
        target.mGiftStock = null;
        target.mTvDeadTime = null;
        target.mGiftCondition = null;
        target.mGiftDetail = null;
        target.mGiftNotice = null;
        target.mCastValue = null;
        target.mAllValue = null;
        target.mSubmitBtn = null;
        target.mImgList = null;
        target.mScrollView = null;
    }
}
