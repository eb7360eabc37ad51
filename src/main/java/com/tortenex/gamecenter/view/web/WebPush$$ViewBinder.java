/*
 * Looks up the required web_view view in the source, casts it into the target's mWebView field
 * during bind, and sets that field back to null on unbind.
 */
package com.tortenex.gamecenter.view.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class WebPush$$ViewBinder<T extends WebPush> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
    }
}
