/*
 * Connects DownloadMangerActivity's nine @Bind fields to their views. bind looks each id up in the
 * given source, and ButterKnife's findRequiredView fails with an error naming the field when an id
 * is missing; castView then casts the view to the field's type. unbind sets the same fields back
 * to null. Both lists must be kept in step with the @Bind fields in the activity.
 */
package com.tortenex.gamecenter.view.download;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DownloadMangerActivity$$ViewBinder<T extends DownloadMangerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The string argument only labels the field in the error raised when the view is absent
        // from the layout.
        target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnEdit = finder.castView((View) finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'"), R.id.btn_edit, "field 'btnEdit'");
        target.rvDownloadList = finder.castView((View) finder.findRequiredView(source, R.id.rv_download_list, "field 'rvDownloadList'"), R.id.rv_download_list, "field 'rvDownloadList'");
        target.tvDelete = finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
        target.allSelect = finder.castView((View) finder.findRequiredView(source, R.id.all_select, "field 'allSelect'"), R.id.all_select, "field 'allSelect'");
        target.llDelete = finder.castView((View) finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'"), R.id.ll_delete, "field 'llDelete'");
        target.tvUpdateCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_update_count, "field 'tvUpdateCount'"), R.id.tv_update_count, "field 'tvUpdateCount'");
        target.llUpdate = finder.castView((View) finder.findRequiredView(source, R.id.ll_update, "field 'llUpdate'"), R.id.ll_update, "field 'llUpdate'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field means the activity no longer holds references to its views.
        target.btnBack = null;
        target.tvTitle = null;
        target.btnEdit = null;
        target.rvDownloadList = null;
        target.tvDelete = null;
        target.allSelect = null;
        target.llDelete = null;
        target.tvUpdateCount = null;
        target.llUpdate = null;
    }
}
