/*
 * Wires a GameRecycleActivity to its layout by looking up each view by id in source, storing it in
 * the matching field, and sending clicks on the three tab labels and the customer icon to the
 * activity's onViewClicked. bind must run before the activity touches these fields, and unbind
 * clears them.
 */
package com.tortenex.gamecenter.view.recycle;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class GameRecycleActivity$$ViewBinder<T extends GameRecycleActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the description string if the id is
   * absent from source, so a missing view surfaces at bind time rather than as a later null field;
   * castView converts the found View to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_games, "field 'tvGames' and method 'onViewClicked'");
    target.tvGames = finder.castView(view, R.id.tv_games, "field 'tvGames'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a quick double tap on a tab switches pages only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The underline views are kept as plain Views, so no cast is needed; they are only shown or
    // hidden.
    target.gamesBottom = finder.findRequiredView(source, R.id.games_bottom, "field 'gamesBottom'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recordBottom = finder.findRequiredView(source, R.id.record_bottom, "field 'recordBottom'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onViewClicked'");
    target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.explainBottom = finder.findRequiredView(source, R.id.explain_bottom, "field 'explainBottom'");
    target.vpMyGames = finder.castView(finder.findRequiredView(source, R.id.vp_my_games, "field 'vpMyGames'"), R.id.vp_my_games, "field 'vpMyGames'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    // iv_customer gets only a listener and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_customer, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the eight fields are nulled; the click listeners set in bind stay on their views and
   * still reference target.
   */
  @Override public void unbind(T target) {
    target.tvGames = null;
    target.gamesBottom = null;
    target.tvRecord = null;
    target.recordBottom = null;
    target.tvExplain = null;
    target.explainBottom = null;
    target.vpMyGames = null;
    target.llContent = null;
  }
}
