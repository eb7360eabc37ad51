/*
 * Binds the record screen's three tab labels, their underline views, the pager and the content
 * layout to the activity, and routes clicks on the three labels to its onClick. Each clickable
 * view is found once, cast into its field, and given a DebouncingOnClickListener. unbind nulls the
 * eight fields but leaves the listeners on the views.
 */
package com.tortenex.gamecenter.view.level;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class IntegralRecordActivity$$ViewBinder<T extends IntegralRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each clickable id, so the same instance both fills the field and
        // receives the listener.
        View view;
        // The description names both the field and the method, so a missing id is reported against
        // both of them.
        view = (View) finder.findRequiredView(source, R.id.tv_seven_days, "field 'tvSevenDays' and method 'onClick'");
        target.tvSevenDays = finder.castView(view, R.id.tv_seven_days, "field 'tvSevenDays'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners forward to the same target.onClick, which tells the labels
                // apart by view id.
                target.onClick(v);
            }
        });
        // The underline views need no cast because their fields are declared as plain View.
        target.sevenDaysBottom = (View) finder.findRequiredView(source, R.id.seven_days_bottom, "field 'sevenDaysBottom'");
        view = (View) finder.findRequiredView(source, R.id.tv_thirty_days, "field 'tvThirtyDays' and method 'onClick'");
        target.tvThirtyDays = finder.castView(view, R.id.tv_thirty_days, "field 'tvThirtyDays'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.thirtyDaysBottom = (View) finder.findRequiredView(source, R.id.thirty_days_bottom, "field 'thirtyDaysBottom'");
        view = (View) finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.allBottom = (View) finder.findRequiredView(source, R.id.all_bottom, "field 'allBottom'");
        // The pager and the content layout take no listener here. The activity attaches its
        // page-change listener itself.
        target.vpIntegralRecord = finder.castView((View) finder.findRequiredView(source, R.id.vp_integral_record, "field 'vpIntegralRecord'"), R.id.vp_integral_record, "field 'vpIntegralRecord'");
        target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    }

    /**
     * Only the fields are cleared. The click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.tvSevenDays = null;
        target.sevenDaysBottom = null;
        target.tvThirtyDays = null;
        target.thirtyDaysBottom = null;
        target.tvAll = null;
        target.allBottom = null;
        target.vpIntegralRecord = null;
        target.llContent = null;
    }
}
