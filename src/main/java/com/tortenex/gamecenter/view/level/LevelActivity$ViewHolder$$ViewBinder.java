/*
 * Binds the three text views of LevelActivity's dialog holder by resource id from the inflated
 * dialog view, and clears them in unbind; no listeners are attached here, so LevelActivity sets
 * the OK button's handler itself.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LevelActivity$ViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.level.LevelActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
        target.tvOk = finder.castView((View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'"), R.id.tv_ok, "field 'tvOk'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvTip = null;
        target.tvOk = null;
    }
}
