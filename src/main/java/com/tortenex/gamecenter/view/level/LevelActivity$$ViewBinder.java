/*
 * Connects a LevelActivity's view fields to the views under a source, and forwards taps on six of
 * those views to its onViewClicked. bind looks up each view by resource id through the finder,
 * casts it to the field's type and stores it on the target. For views that also have a click
 * handler, it reuses the same lookup result to attach a debounced listener. unbind clears the
 * fields that bind set but leaves the listeners in place, so bind must run before any field is
 * read, and unbind only once the views are no longer used.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

/**
 * The type bound T lets this binder serve LevelActivity and any subclass, since every field and
 * onViewClicked are reached through target.
 */
public class LevelActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.level.LevelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent from source, and
        // the quoted text names the field in that failure; castView then converts the view to the
        // field's declared type.
        target.userIconImageView = finder.castView((View) finder.findRequiredView(source, R.id.user_icon_image_view, "field 'userIconImageView'"), R.id.user_icon_image_view, "field 'userIconImageView'");
        target.nickNameTextView = finder.castView((View) finder.findRequiredView(source, R.id.nick_name_text_view, "field 'nickNameTextView'"), R.id.nick_name_text_view, "field 'nickNameTextView'");
        target.ivLevel = finder.castView((View) finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'"), R.id.iv_level, "field 'ivLevel'");
        target.nextIntegralTextView = finder.castView((View) finder.findRequiredView(source, R.id.next_integral_text_view, "field 'nextIntegralTextView'"), R.id.next_integral_text_view, "field 'nextIntegralTextView'");
        target.tvGrowthValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_growth_value, "field 'tvGrowthValue'"), R.id.tv_growth_value, "field 'tvGrowthValue'");
        target.tvKfen = finder.castView((View) finder.findRequiredView(source, R.id.tv_kfen, "field 'tvKfen'"), R.id.tv_kfen, "field 'tvKfen'");
        target.lpProgress = finder.castView((View) finder.findRequiredView(source, R.id.lp_progress, "field 'lpProgress'"), R.id.lp_progress, "field 'lpProgress'");
        // One local is reused for each view that needs both a field and a listener, so each
        // listener is attached to exactly the view just stored.
        View view;
        view = finder.findRequiredView(source, R.id.iv_task, "field 'ivTask' and method 'onViewClicked'");
        target.ivTask = finder.castView(view, R.id.iv_task, "field 'ivTask'");
        // DebouncingOnClickListener drops clicks that arrive before the reset it posts after a
        // handled click has run, so a quick double tap calls onViewClicked once; target is final
        // so the anonymous listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
        target.ivSign = finder.castView(view, R.id.iv_sign, "field 'ivSign'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange' and method 'onViewClicked'");
        target.ivExchange = finder.castView(view, R.id.iv_exchange, "field 'ivExchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
        target.ivRecord = finder.castView(view, R.id.iv_record, "field 'ivRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.rvRights = finder.castView((View) finder.findRequiredView(source, R.id.rv_rights, "field 'rvRights'"), R.id.rv_rights, "field 'rvRights'");
        view = finder.findRequiredView(source, R.id.tv_all_rights, "field 'tvAllRights' and method 'onViewClicked'");
        target.tvAllRights = finder.castView(view, R.id.tv_all_rights, "field 'tvAllRights'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.layoutContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
        target.layoutRightsEmpty = finder.castView((View) finder.findRequiredView(source, R.id.layout_rights_empty, "field 'layoutRightsEmpty'"), R.id.layout_rights_empty, "field 'layoutRightsEmpty'");
        // R.id.tv_right gets only a listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Sets each of the fifteen bound fields back to null so the target no longer holds the views;
     * the listeners on the views still reference target.
     */
    @Override
    public void unbind(T target) {
        target.userIconImageView = null;
        target.nickNameTextView = null;
        target.ivLevel = null;
        target.nextIntegralTextView = null;
        target.tvGrowthValue = null;
        target.tvKfen = null;
        target.lpProgress = null;
        target.ivTask = null;
        target.ivSign = null;
        target.ivExchange = null;
        target.ivRecord = null;
        target.rvRights = null;
        target.tvAllRights = null;
        target.layoutContent = null;
        target.layoutRightsEmpty = null;
    }
}
