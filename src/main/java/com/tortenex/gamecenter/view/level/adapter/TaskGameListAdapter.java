/*
 * Shows games as DownloadItemView rows. setGames copies the caller's list into the adapter's own
 * list, and each bind hands the row its GameBean and position. The row view is built in code
 * rather than inflated, and the holder keeps it cast to DownloadItemView.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.download.DownloadItemView;

import java.util.ArrayList;
import java.util.List;

public class TaskGameListAdapter extends RecyclerView.Adapter {

    private List<GameBean> games;

    public TaskGameListAdapter() {
        this.games = new ArrayList<>();
    }

    /**
     * Null keeps the current games, while an empty list clears them.
     */
    public void setGames(List<GameBean> games) {
        if (games != null) {
            this.games.clear();
            this.games.addAll(games);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DownloadItemView itemView = new DownloadItemView(parent.getContext());
        return new GameHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameBean game = games.get(position);
        GameHolder gameHolder = (GameHolder) holder;
        gameHolder.gameView.setGameBean(game);
        // Passes the position as it is at bind time; the row gets a new value only when it is
        // bound again.
        gameHolder.gameView.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class GameHolder extends RecyclerView.ViewHolder {
        private DownloadItemView gameView;

        public GameHolder(View itemView) {
            super(itemView);
            this.gameView = (DownloadItemView) itemView;
        }
    }
}
