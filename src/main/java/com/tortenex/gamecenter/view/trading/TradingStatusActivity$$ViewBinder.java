/*
 * Connects a TradingStatusActivity to its inflated layout. bind looks up each required view by id
 * in source through the finder, casts it to the field's type and assigns it. For the four
 * clickable labels (share, link, access, off) it also installs a click listener that forwards to
 * target.onViewClicked. unbind nulls the same ten fields so the activity stops referring to the
 * views. bind must run before any of these fields are read. The description strings passed with
 * each id appear in the exception the finder raises when a view is missing or of the wrong type.
 */
package com.tortenex.gamecenter.view.trading;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class TradingStatusActivity$$ViewBinder<T extends TradingStatusActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with a message naming the field if the id is absent from source,
        // so a layout that drops one of these views fails at bind time rather than later with a
        // null field.
        target.tvStatusShare =
                finder.castView(finder.findRequiredView(source, R.id.tv_status_share,
                        "field 'tvStatusShare'"), R.id.tv_status_share, "field 'tvStatusShare'");
        target.tvStatusBuy =
                finder.castView(finder.findRequiredView(source, R.id.tv_status_buy,
                        "field 'tvStatusBuy'"), R.id.tv_status_buy, "field 'tvStatusBuy'");
        target.tvStatusDeal =
                finder.castView(finder.findRequiredView(source, R.id.tv_status_deal,
                        "field 'tvStatusDeal'"), R.id.tv_status_deal, "field 'tvStatusDeal'");
        // The looked-up view is kept in view so the field assignment and the click listener refer
        // to the same instance; the variable is reused for each clickable label below.
        View view = finder.findRequiredView(source, R.id.tv_share,
                "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
        // A debouncing listener ignores taps that arrive before the previous click has been
        // handled, so one quick double tap opens one screen or one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNotice =
                finder.castView(finder.findRequiredView(source, R.id.tv_notice,
                        "field 'tvNotice'"), R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.tv_link,
                "field 'tvLink' and method 'onViewClicked'");
        target.tvLink = finder.castView(view, R.id.tv_link, "field 'tvLink'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_access,
                "field 'tvAccess' and method 'onViewClicked'");
        target.tvAccess = finder.castView(view, R.id.tv_access, "field 'tvAccess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_off,
                "field 'tvOff' and method 'onViewClicked'");
        target.tvOff = finder.castView(view, R.id.tv_off, "field 'tvOff'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutContent =
                finder.castView(finder.findRequiredView(source, R.id.layout_content,
                        "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
        target.llBottom = finder.castView(
                finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"),
                R.id.ll_bottom, "field 'llBottom'");
    }

    @Override
    public void unbind(T target) {
        target.tvStatusShare = null;
        target.tvStatusBuy = null;
        target.tvStatusDeal = null;
        target.tvShare = null;
        target.tvNotice = null;
        target.tvLink = null;
        target.tvAccess = null;
        target.tvOff = null;
        target.layoutContent = null;
        target.llBottom = null;
    }
}
