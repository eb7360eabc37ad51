/*
 * Feeds a list of games into rows that each hold one Home2DownloadLayout. Each row receives its
 * game, its 1-based order, its position and the shared animation targets. The adapter owns its
 * list, which updateGames refills. setSource and setAnimTargets only store values, and those
 * values reach each row when it is next bound.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.download.Home2DownloadLayout;
import com.tortenex.gamecenter.util.Analytics;

import java.util.ArrayList;
import java.util.List;

public class RankingListAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<GameBean> games = new ArrayList<>();
    private String source = "";
    private ViewGroup animContainer;
    private View animView;
    private ImageView animIcon;


    public RankingListAdapter(Context context, List<GameBean> games) {
        this.context = context;
        if (games != null) this.games.addAll(games);
    }


    /**
     * Null or empty input is ignored, and the previous source value is kept.
     */
    public void setSource(String source) {
        if (!TextUtils.isEmpty(source)) this.source = source;
    }

    public void updateGames(List<GameBean> games) {
        if (games != null) {
            this.games.clear();
            this.games.addAll(games);
            notifyDataSetChanged();
        }
    }

    /**
     * These three targets are passed to rows only in onBindViewHolder, so rows bound before this
     * call keep null targets until they are bound again.
     */
    public void setAnimTargets(ViewGroup container, View view, ImageView icon) {
        this.animContainer = container;
        this.animView = view;
        this.animIcon = icon;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home2_page_game, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        GameBean game = games.get(position);
        // Page info is reported on every bind, with a fixed page label, the current source and the
        // position, so a row that scrolls back into view is reported again.
        Analytics.withPageInfo(game, "首页", source, position);

        // The order is 1-based for display, so position 0 gets order 1 and position 9 gets order
        // 10, while setPosition receives the raw 0-based index.
        itemHolder.gameItem.setOrder(position + 1);
        itemHolder.gameItem.setGameBean(game);
        itemHolder.gameItem.setPosition(position);
        itemHolder.gameItem.setAnimTargets(animContainer, animView, animIcon);

    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.game_item) Home2DownloadLayout gameItem;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
