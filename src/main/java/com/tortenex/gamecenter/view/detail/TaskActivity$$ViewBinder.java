/*
 * Assigns TaskActivity's task list and submit button from the views with ids xrv_task and
 * btn_submit in the given source, failing with the field name if either is missing. unbind nulls
 * both fields so the activity stops holding them.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.xrv_task, "field 'xrvTask'");
        target.xrvTask = finder.castView(view, R.id.xrv_task, "field 'xrvTask'");
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    }

    @Override
    public void unbind(T target) {
        target.xrvTask = null;
        target.btnSubmit = null;
    }
}
