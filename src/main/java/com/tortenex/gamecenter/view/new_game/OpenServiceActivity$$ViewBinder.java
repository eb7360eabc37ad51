/*
 * Wires OpenServiceActivity's views: it finds six required views by id and assigns them to the
 * activity's fields. It also attaches click listeners to the today and tomorrow labels that
 * forward to onViewClicked. unbind nulls the same six fields. A missing id makes bind throw.
 */
package com.tortenex.gamecenter.view.new_game;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

// Generated code from Butter Knife. Do not modify!
public class OpenServiceActivity$$ViewBinder<T extends OpenServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps on a label reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views are stored as plain View, so no cast is needed.
    target.todayBottom = finder.findRequiredView(source, R.id.today_bottom, "field 'todayBottom'");
    view = finder.findRequiredView(source, R.id.tv_tomorrow, "field 'tvTomorrow' and method 'onViewClicked'");
    target.tvTomorrow = finder.castView(view, R.id.tv_tomorrow, "field 'tvTomorrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tomorrowBottom = finder.findRequiredView(source, R.id.tomorrow_bottom, "field 'tomorrowBottom'");
    // The cast target comes from the field's declared type, ViewPager here and LinearLayout on the
    // next line.
    target.vpOpenService = finder.castView((View) finder.findRequiredView(source, R.id.vp_open_service, "field 'vpOpenService'"), R.id.vp_open_service, "field 'vpOpenService'");
    target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
  }

  @Override public void unbind(T target) {
    target.tvToday = null;
    target.todayBottom = null;
    target.tvTomorrow = null;
    target.tomorrowBottom = null;
    target.vpOpenService = null;
    target.llContent = null;
  }
}
