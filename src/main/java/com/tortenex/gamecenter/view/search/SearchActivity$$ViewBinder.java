/*
 * Copies view references from the inflated search layout into the ten @Bind fields of a
 * SearchActivity, and clears them again. bind looks up each view by its resource id and castView
 * converts it to the field's declared type. unbind sets the same ten fields to null, so the
 * activity stops holding those views.
 */
package com.tortenex.gamecenter.view.search;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field; Butter Knife puts it in the error it raises when a
    // required id is not found in the layout.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rl_games, "field 'rlGames'");
    target.rlGames = finder.castView(view, R.id.rl_games, "field 'rlGames'");
    view = finder.findRequiredView(source, R.id.tv_search_non_title, "field 'tvSearchNonTitle'");
    target.tvSearchNonTitle = finder.castView(view, R.id.tv_search_non_title, "field 'tvSearchNonTitle'");
    view = finder.findRequiredView(source, R.id.layout_no_search, "field 'layoutNoSearch'");
    target.layoutNoSearch = finder.castView(view, R.id.layout_no_search, "field 'layoutNoSearch'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.ll_search_main, "field 'llSearchMain'");
    target.llSearchMain = finder.castView(view, R.id.ll_search_main, "field 'llSearchMain'");
    view = finder.findRequiredView(source, R.id.tv_show_category, "field 'tvShowCategory'");
    target.tvShowCategory = finder.castView(view, R.id.tv_show_category, "field 'tvShowCategory'");
    view = finder.findRequiredView(source, R.id.tcv_hot, "field 'tcvHot'");
    target.tcvHot = finder.castView(view, R.id.tcv_hot, "field 'tcvHot'");
  }

  /**
   * Clears exactly the fields that bind assigns; a field added to bind must also be nulled here,
   * or its view stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.searchEt = null;
    target.tvContent = null;
    target.rlGames = null;
    target.tvSearchNonTitle = null;
    target.layoutNoSearch = null;
    target.lvList = null;
    target.llSearchMain = null;
    target.tvShowCategory = null;
    target.tcvHot = null;
  }
}
