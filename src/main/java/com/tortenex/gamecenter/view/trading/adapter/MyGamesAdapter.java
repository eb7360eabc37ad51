/*
 * Shows a list of GameBean entries in a RecyclerView, one DownloadItemView per row. setGames
 * copies the caller's list into the adapter's own list and refreshes it, onCreateViewHolder builds
 * a bare DownloadItemView for each holder, and onBindViewHolder passes the row's bean and position
 * to that view.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.download.DownloadItemView;

import java.util.ArrayList;
import java.util.List;

public class MyGamesAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GameBean> games = new ArrayList<>();

    public MyGamesAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the adapter's own list is
     * replaced, so later adds or removes on the caller's list are not seen until setGames is
     * called again.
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
        DownloadItemView gameView = new DownloadItemView(parent.getContext());
        return new GameViewHolder(gameView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameViewHolder viewHolder = (GameViewHolder) holder;
        GameBean game = games.get(position);
        viewHolder.gameView.setGameBean(game);
        viewHolder.gameView.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class GameViewHolder extends RecyclerView.ViewHolder {
        DownloadItemView gameView;

        public GameViewHolder(DownloadItemView itemView) {
            super(itemView);
            this.gameView = itemView;
        }
    }
}
