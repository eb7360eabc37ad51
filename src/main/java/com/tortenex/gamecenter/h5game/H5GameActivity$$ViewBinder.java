/*
 * Binds the three H5GameActivity view fields to their layout ids and clears them again on unbind.
 */
package com.tortenex.gamecenter.h5game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tencent.smtt.sdk.WebView;

public class H5GameActivity$$ViewBinder<T extends H5GameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the layout has no view with the given id, so the layout and
        // these fields must stay in step; castView converts the found view to the field's type.
        target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
        target.ibShare = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ib_share, "field 'ibShare'"), R.id.ib_share, "field 'ibShare'");
        target.layoutToAdd = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_to_add, "field 'layoutToAdd'"), R.id.layout_to_add, "field 'layoutToAdd'");
    }

    @Override
    public void unbind(T target) {
        // Unbind only nulls the fields; the views themselves are left as they are.
        target.mWebView = null;
        target.ibShare = null;
        target.layoutToAdd = null;
    }
}
