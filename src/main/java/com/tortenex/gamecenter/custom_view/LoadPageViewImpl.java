/*
 * current names the view now in the target's slot, and show replaces it at the same child index.
 */
package com.tortenex.gamecenter.custom_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在目标控件所在位置替换显示状态页，hide 时换回目标控件
 */
public class LoadPageViewImpl implements LoadPageView {
    private final View target;
    private View current;

    public LoadPageViewImpl(View target) {
        this.target = target;
        this.current = target;
    }

    @Override
    public View inflate(int layoutId) {
        // Inflated with no parent, so the view takes the target's layout params only when show
        // adds it.
        return LayoutInflater.from(target.getContext()).inflate(layoutId, null, false);
    }

    @Override
    public void show(View view) {
        ViewGroup parent = (ViewGroup) current.getParent();
        // No-op when the view is already shown or the current view has been detached, since there
        // is no slot to swap into.
        if (view == current || parent == null) return;
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        // A view can have only one parent, so it is detached from any earlier one before addView.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        parent.addView(view, index, target.getLayoutParams());
        current = view;
    }

    @Override
    public void hide() {
        show(target);
    }
}
