/*
 * Looks up the five views of a discount row by id and stores each in the matching field of a
 * LevelRightsDiscountAdapter.ItemHolder, and unbind sets those fields back to null. The
 * ButterKnife.bind call in ItemHolder's constructor leads to bind, with the row view as source.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LevelRightsDiscountAdapter$ItemHolder$$ViewBinder<T extends LevelRightsDiscountAdapter.ItemHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is missing from the
        // row. castView fails the same way if the view is not of the field's type, so a layout
        // change shows up on the first bind.
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvName = null;
        target.tvCount = null;
        target.tvButton = null;
        target.tvTime = null;
    }

}
