/*
 * Connects an H5GameListActivity to its views. bind finds the back icon, the title text and the
 * game list by id in source, casts each to its declared type and assigns it to the matching field
 * on the target.
 */
package com.tortenex.gamecenter.view.h5game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class H5GameListActivity$$ViewBinder<T extends H5GameListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.backImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.back_image_view, "field 'backImageView'"), R.id.back_image_view, "field 'backImageView'");
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'"), R.id.title_text_view, "field 'titleTextView'");
        target.h5GameList = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.h5_game_list, "field 'h5GameList'"), R.id.h5_game_list, "field 'h5GameList'");
    }

    /**
     * Nulls all three fields, so any code running after unbind has to check them before use.
     */
    @Override
    public void unbind(T target) {
        target.backImageView = null;
        target.titleTextView = null;
        target.h5GameList = null;
    }
}
