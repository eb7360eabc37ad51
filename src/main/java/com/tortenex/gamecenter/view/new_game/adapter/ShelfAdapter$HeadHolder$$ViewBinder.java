/*
 * Connects the fifteen header-row views of ShelfAdapter.HeadHolder to the holder's fields and
 * clears them again. The views form three slots, each with an icon, name, label, detail text and
 * clickable layout. bind finds each id in the given source through the Finder, casts the view to
 * the field's type and stores it on the target. unbind sets the same fields back to null, so the
 * holder no longer references the views.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * Typed on HeadHolder so that bind and unbind can write its package-visible fields directly.
 */
public class ShelfAdapter$HeadHolder$$ViewBinder<T extends ShelfAdapter.HeadHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter because each id is resolved on its own. If a required
   * view is missing from the layout, findRequiredView fails with the quoted field description
   * instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon_2, "field 'ivIcon2'");
    // castView casts to the field's declared type, which is ImageView here. A layout whose
    // iv_icon_2 is some other view type fails at this call rather than later.
    target.ivIcon2 = finder.castView(view, R.id.iv_icon_2, "field 'ivIcon2'");
    view = finder.findRequiredView(source, R.id.btn_detail_2, "field 'btnDetail2'");
    target.btnDetail2 = finder.castView(view, R.id.btn_detail_2, "field 'btnDetail2'");
    view = finder.findRequiredView(source, R.id.layout_2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout_2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.iv_icon_1, "field 'ivIcon1'");
    target.ivIcon1 = finder.castView(view, R.id.iv_icon_1, "field 'ivIcon1'");
    view = finder.findRequiredView(source, R.id.btn_detail_1, "field 'btnDetail1'");
    target.btnDetail1 = finder.castView(view, R.id.btn_detail_1, "field 'btnDetail1'");
    view = finder.findRequiredView(source, R.id.layout_1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout_1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.iv_icon_3, "field 'ivIcon3'");
    target.ivIcon3 = finder.castView(view, R.id.iv_icon_3, "field 'ivIcon3'");
    view = finder.findRequiredView(source, R.id.btn_detail_3, "field 'btnDetail3'");
    target.btnDetail3 = finder.castView(view, R.id.btn_detail_3, "field 'btnDetail3'");
    view = finder.findRequiredView(source, R.id.layout_3, "field 'layout3'");
    target.layout3 = finder.castView(view, R.id.layout_3, "field 'layout3'");
    view = finder.findRequiredView(source, R.id.tv_name_2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name_2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv_name_1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.tv_name_1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.tv_name_3, "field 'tvName3'");
    target.tvName3 = finder.castView(view, R.id.tv_name_3, "field 'tvName3'");
    view = finder.findRequiredView(source, R.id.label_view_left_2, "field 'labelViewLeft2'");
    target.labelViewLeft2 = finder.castView(view, R.id.label_view_left_2, "field 'labelViewLeft2'");
    view = finder.findRequiredView(source, R.id.label_view_left_1, "field 'labelViewLeft1'");
    target.labelViewLeft1 = finder.castView(view, R.id.label_view_left_1, "field 'labelViewLeft1'");
    view = finder.findRequiredView(source, R.id.label_view_left_3, "field 'labelViewLeft3'");
    target.labelViewLeft3 = finder.castView(view, R.id.label_view_left_3, "field 'labelViewLeft3'");
  }

  /**
   * Must mirror bind: every field assigned there is nulled here, so adding a field means changing
   * both methods.
   */
  @Override public void unbind(T target) {
    target.ivIcon2 = null;
    target.btnDetail2 = null;
    target.layout2 = null;
    target.ivIcon1 = null;
    target.btnDetail1 = null;
    target.layout1 = null;
    target.ivIcon3 = null;
    target.btnDetail3 = null;
    target.layout3 = null;
    target.tvName2 = null;
    target.tvName1 = null;
    target.tvName3 = null;
    target.labelViewLeft2 = null;
    target.labelViewLeft1 = null;
    target.labelViewLeft3 = null;
  }
}
