/*
 * Lists games in a category, each row a DownloadItemView built in code rather than inflated.
 * onBindViewHolder hands the row its game and position. On every bind it also calls
 * Analytics.withPageInfo with the game, a fixed page name, the source given to the constructor and
 * the position.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.download.DownloadItemView;
import com.tortenex.gamecenter.util.Analytics;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    private List<GameBean> games = new ArrayList<>();
    private String source;

    public CategoryAdapter(String source) {
        this.source = source;
    }

    /**
     * A null list is ignored and the current games stay; otherwise the passed list itself becomes
     * the adapter's list.
     */
    public void setGames(List<GameBean> games) {
        if (games != null) {
            this.games = games;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to whichever list is held at the moment; after setGames that is the caller's list.
     */
    public void addGames(List<GameBean> games) {
        if (games != null) {
            this.games.addAll(games);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DownloadItemView gameView = new DownloadItemView(parent.getContext());
        return new CategoryViewHolder(gameView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameBean gameBean = games.get(position);
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Analytics.withPageInfo(gameBean, "游戏分类", source, position);
        categoryViewHolder.gameView.setGameBean(gameBean);
        categoryViewHolder.gameView.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * The holder keeps the row cast back to DownloadItemView, so binding needs no view lookups.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private DownloadItemView gameView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            gameView = (DownloadItemView) itemView;
        }
    }
}
