/*
 * Connects CategoryActivity's view fields to their layout views by id and routes clicks on both
 * arrow icons to onViewClicked. Each lookup uses findRequiredView, so bind fails if an id is
 * missing from the layout. bind must run before any of these fields are read, and unbind sets
 * every field it assigned back to null.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class CategoryActivity$$ViewBinder<T extends CategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown' and method 'onViewClicked'");
    target.ivArrowDown = finder.castView(view, R.id.iv_arrow_down, "field 'ivArrowDown'");
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops a second click that
    // arrives before the first has finished dispatching, so a fast double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_arrow_up, "field 'ivArrowUp' and method 'onViewClicked'");
    target.ivArrowUp = finder.castView(view, R.id.iv_arrow_up, "field 'ivArrowUp'");
    // The up arrow shares the same handler; onViewClicked tells the two arrows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_categories, "field 'rvCategories'");
    target.rvCategories = finder.castView(view, R.id.rv_categories, "field 'rvCategories'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.layout_categories, "field 'layoutCategories'");
    target.layoutCategories = finder.castView(view, R.id.layout_categories, "field 'layoutCategories'");
  }

  /**
   * Drops every view reference set in bind so the views are not held after the activity lets go of
   * them.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.ivArrowDown = null;
    target.viewPager = null;
    target.ivArrowUp = null;
    target.rvCategories = null;
    target.layoutContent = null;
    target.layoutCategories = null;
  }
}
