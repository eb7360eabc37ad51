/*
 * Fills the image, delete-icon and frame fields of TradingImgAdapter.ItemHolder by looking up each
 * required id in its layout and casting it to the field's type. The finder uses the field
 * description when a lookup or cast fails. unbind sets all three fields back to null.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TradingImgAdapter$ItemHolder$$ViewBinder<T extends TradingImgAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = (View) finder.findRequiredView(source, R.id.iv_img_del, "field 'ivImgDel'");
        target.ivImgDel = (ImageView) finder.castView(view, R.id.iv_img_del, "field 'ivImgDel'");
        view = (View) finder.findRequiredView(source, R.id.layout_img, "field 'layoutImg'");
        target.layoutImg = (FrameLayout) finder.castView(view, R.id.layout_img, "field 'layoutImg'");
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.ivImgDel = null;
        target.layoutImg = null;
    }
}
