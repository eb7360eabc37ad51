/*
 * Wires the discount screen's six view fields to views found by id in a source, and clears them
 * again. bind looks up each id with findRequiredView, which fails naming the given field
 * description when the id is absent, then castView checks the view against the field's type before
 * assigning it. unbind nulls the same six fields so the target stops holding references to those
 * views.
 */
package com.tortenex.gamecenter.view.level;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LevelRightsDiscountActivity$$ViewBinder<T extends LevelRightsDiscountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair reuses the single local view: find by id first, then cast into the field; the
        // pairs are independent of one another, so their order does not matter.
        view = (View) finder.findRequiredView(source, R.id.user_icon_image_view, "field 'userIconImageView'");
        target.userIconImageView = (RoundedImageView) finder.castView(view, R.id.user_icon_image_view, "field 'userIconImageView'");
        view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
        target.tvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
        view = (View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = (TextView) finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        view = (View) finder.findRequiredView(source, R.id.rv_discount, "field 'rvDiscount'");
        target.rvDiscount = (RecyclerView) finder.castView(view, R.id.rv_discount, "field 'rvDiscount'");
        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = (LinearLayout) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = (View) finder.findRequiredView(source, R.id.privilege_explain, "field 'mPrivilegeExplain'");
        target.mPrivilegeExplain = (TextView) finder.castView(view, R.id.privilege_explain, "field 'mPrivilegeExplain'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind filled, leaving the target's other state untouched.
        target.userIconImageView = null;
        target.tvNickName = null;
        target.tvInfo = null;
        target.rvDiscount = null;
        target.layoutContent = null;
        target.mPrivilegeExplain = null;
    }
}
