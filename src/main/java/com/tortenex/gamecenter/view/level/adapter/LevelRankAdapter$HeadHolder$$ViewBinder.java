/*
 * Connects the views of the top-three header row of the level ranking list to the fields of
 * LevelRankAdapter.HeadHolder. HeadHolder uses it through ButterKnife.bind in its constructor.
 * bind looks up each view by id in the given source and casts it to the field's type. unbind
 * clears the same twelve fields so the holder no longer keeps the views.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LevelRankAdapter$HeadHolder$$ViewBinder<T extends LevelRankAdapter.HeadHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one required view, failing with the quoted field description if the
   * id is absent from the layout, then casts it to the declared type of that field. The order runs
   * rank 2, rank 1, rank 3, matching the field order in HeadHolder. Each slot has an avatar, a
   * name, a level and a button.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.riv_rank_2, "field 'rivRank2'");
    target.rivRank2 = finder.castView(view, R.id.riv_rank_2, "field 'rivRank2'");
    view = finder.findRequiredView(source, R.id.tv_name_2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name_2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv_level_2, "field 'tvLevel2'");
    target.tvLevel2 = finder.castView(view, R.id.tv_level_2, "field 'tvLevel2'");
    view = finder.findRequiredView(source, R.id.tv_button_2, "field 'tvButton2'");
    target.tvButton2 = finder.castView(view, R.id.tv_button_2, "field 'tvButton2'");
    view = finder.findRequiredView(source, R.id.riv_rank_1, "field 'rivRank1'");
    target.rivRank1 = finder.castView(view, R.id.riv_rank_1, "field 'rivRank1'");
    view = finder.findRequiredView(source, R.id.tv_name_1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.tv_name_1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.tv_level_1, "field 'tvLevel1'");
    target.tvLevel1 = finder.castView(view, R.id.tv_level_1, "field 'tvLevel1'");
    view = finder.findRequiredView(source, R.id.tv_button_1, "field 'tvButton1'");
    target.tvButton1 = finder.castView(view, R.id.tv_button_1, "field 'tvButton1'");
    view = finder.findRequiredView(source, R.id.riv_rank_3, "field 'rivRank3'");
    target.rivRank3 = finder.castView(view, R.id.riv_rank_3, "field 'rivRank3'");
    view = finder.findRequiredView(source, R.id.tv_name_3, "field 'tvName3'");
    target.tvName3 = finder.castView(view, R.id.tv_name_3, "field 'tvName3'");
    view = finder.findRequiredView(source, R.id.tv_level_3, "field 'tvLevel3'");
    target.tvLevel3 = finder.castView(view, R.id.tv_level_3, "field 'tvLevel3'");
    view = finder.findRequiredView(source, R.id.tv_button_3, "field 'tvButton3'");
    target.tvButton3 = finder.castView(view, R.id.tv_button_3, "field 'tvButton3'");
  }

  /**
   * Sets every field that bind filled back to null, in the same order.
   */
  @Override public void unbind(T target) {
    target.rivRank2 = null;
    target.tvName2 = null;
    target.tvLevel2 = null;
    target.tvButton2 = null;
    target.rivRank1 = null;
    target.tvName1 = null;
    target.tvLevel1 = null;
    target.tvButton1 = null;
    target.rivRank3 = null;
    target.tvName3 = null;
    target.tvLevel3 = null;
    target.tvButton3 = null;
  }
}
