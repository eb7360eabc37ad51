/*
 * Supplies a static header row for the recycle games list. Any item maps to the
 * layout_recycle_games_head view, and binding changes nothing in it.
 */
package com.tortenex.gamecenter.view.recycle.binder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;

import me.drakeet.multitype.ItemViewBinder;

public class RecycleGamesHeadBinder extends ItemViewBinder<Object, RecyclerView.ViewHolder> {
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected HeadHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_recycle_games_head, parent, false);
        return new HeadHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindHead((HeadHolder) holder, item);
    }

    /**
     * Empty, so the header shows only what its layout defines and the bound item is ignored.
     */
    protected void bindHead(HeadHolder holder, Object bean) {

    }

    /**
     * Wraps the inflated header view and keeps no references to child views.
     */
    static class HeadHolder extends RecyclerView.ViewHolder {
        HeadHolder(View view) {
            super(view);
        }
    }
}
