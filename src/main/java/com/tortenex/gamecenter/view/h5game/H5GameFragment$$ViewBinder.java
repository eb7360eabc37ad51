/*
 * Connects an H5GameFragment to its inflated layout. bind looks up the game list and the search
 * text view by id in source, casts each to its field type and stores it on the target. unbind sets
 * both fields back to null.
 */
package com.tortenex.gamecenter.view.h5game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class H5GameFragment$$ViewBinder<T extends H5GameFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRvH5game = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_h5game, "field 'mRvH5game'"), R.id.rv_h5game, "field 'mRvH5game'");
        target.searchTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search_text_view, "field 'searchTextView'"), R.id.search_text_view, "field 'searchTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mRvH5game = null;
        target.searchTextView = null;
    }
}
