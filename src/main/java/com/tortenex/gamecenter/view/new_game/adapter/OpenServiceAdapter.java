/*
 * RecyclerView adapter for a list of OpenServiceBean groups, each shown as a time header above a
 * nested list of that group's games. Every row uses one view type and one layout. Binding sets the
 * time text and gives the inner RecyclerView a fresh layout manager and an OpenServiceInfoAdapter
 * over the group's games. setItems replaces and addItems appends to the owned list, and both
 * redraw the whole list.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.OpenServiceBean;

import java.util.ArrayList;

public class OpenServiceAdapter extends RecyclerView.Adapter {

    /**
     * Owned list; incoming lists are copied into it element by element, so later changes to a
     * caller's list are not seen here.
     */
    private java.util.List<OpenServiceBean> items = new ArrayList<>();

    private Context context;

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }


    public TimeViewHolder createTimeViewHolder(ViewGroup parent, int viewType) {
        // Stored here, before any bind can run, because binding uses it to build the inner layout
        // managers.
        context = parent.getContext();
        return new TimeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_view_time, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createTimeViewHolder(parent, viewType);

    }


    public void bindTimeViewHolder(TimeViewHolder holder, int position) {
        holder.time.setText(items.get(position).getOnline_time());
        // A new layout manager and inner adapter are made on each bind, so a recycled row drops
        // the previous group's games.
        holder.gameInfoList.setLayoutManager(new LinearLayoutManager(context));
        holder.gameInfoList.setAdapter(new OpenServiceInfoAdapter(items.get(position).getGames()));

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTimeViewHolder((TimeViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears first, so an empty argument empties the list on screen.
     */
    public void setItems(java.util.List<OpenServiceBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(java.util.List<OpenServiceBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    public class TimeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.game_info_list)
        RecyclerView gameInfoList;

        public TimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
