/*
 * Binds the five views of an ItemHolder from its item view by resource id, then clears them again.
 * ButterKnife.bind in the ItemHolder constructor drives bind, and unbind sets every field back to
 * null.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class FirstChargeGameAdapter$ItemHolder$$ViewBinder<T extends FirstChargeGameAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up as required and then cast to the field's type. The quoted field
        // name only labels the error raised when a view is missing or has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = (View) finder.findRequiredView(source, R.id.iv_sub, "field 'ivSub'");
        target.ivSub = (ImageView) finder.castView(view, R.id.iv_sub, "field 'ivSub'");
        view = (View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
        target.tvGameName = (TextView) finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
        view = (View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = (LinearLayout) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    }

    /**
     * Drops the view references so the holder no longer keeps them.
     */
    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.ivSub = null;
        target.tvGameName = null;
        target.tvButton = null;
        target.layoutContent = null;
    }
}
