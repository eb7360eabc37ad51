/*
 * Subclasses implement onStateChanged and get one call each time the state changes, not one per
 * offset event.
 */
package com.tortenex.gamecenter.custom_view;

import android.support.design.widget.AppBarLayout;

/**
 * 把 AppBarLayout 的偏移换算成 展开 / 折叠 / 中间 三种状态，状态变化时回调
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so the first callback fires only once the bar first reaches fully expanded
     * or fully collapsed.
     */
    private AppBarState state = AppBarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // With a scroll range of 300, offset 0 gives EXPANDED, -120 (abs 120) gives IDLE and -300
        // gives COLLAPSED.
        AppBarState now = offset == 0 ? AppBarState.EXPANDED
                : Math.abs(offset) >= appBarLayout.getTotalScrollRange() ? AppBarState.COLLAPSED : AppBarState.IDLE;
        if (now != state) {
            state = now;
            onStateChanged(appBarLayout, now);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);
}
