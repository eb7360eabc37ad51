/*
 * Assigns a TaskAdapter.LoginItemHolder's task text and login button from the inflated login item,
 * failing with the field's name if an id is missing or has the wrong type; unbind sets both fields
 * back to null.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TaskAdapter$LoginItemHolder$$ViewBinder<T extends TaskAdapter.LoginItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tv_task_info, "field 'tvTaskInfo'");
        target.tvTaskInfo = (TextView) finder.castView(view, R.id.tv_task_info, "field 'tvTaskInfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    }

    @Override
    public void unbind(T target) {
        target.tvTaskInfo = null;
        target.tvLogin = null;
    }
}
