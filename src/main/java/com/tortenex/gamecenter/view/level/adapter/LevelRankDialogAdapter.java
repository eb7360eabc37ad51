/*
 * Lists other games as icons in a RecyclerView, and tapping an icon opens that game's detail
 * screen. setItems replaces the shown list. onBindViewHolder loads the icon with rounded corners
 * and a placeholder while the hosting activity is active, then attaches a click listener tied to
 * that row's game.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.OtherGamesBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class LevelRankDialogAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds a copy of the last non-null list given to setItems; it starts empty, so getItemCount
     * is 0 before any data arrives.
     */
    private List<OtherGamesBean.GamesBean> items = new ArrayList<>();

    public LevelRankDialogAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<OtherGamesBean.GamesBean> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_level_rank_dialog_item, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OtherGamesBean.GamesBean g = items.get(position);

        final ItemHolder vh = (ItemHolder) holder;

        // The context must be a BaseDownloadActivity. While it is not active the icon is not
        // loaded, and a recycled view keeps its previous image.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context)
                    .load(g.getIcon())
                    .dontAnimate()
                    .transform(new RoundedCornerTransformation(context, 8))
                    .placeholder(R.drawable.default_icon)
                    .into(vh.ivIcon);
        }

        // A new listener is set on each bind and captures this row's game, so a recycled view
        // opens the detail screen for the game id it currently shows.
        vh.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (g.isIs_h5game()) {
                    context.startActivity(GameDetailActivity.createIntent(context, g.getGame_id()));
                } else {
                    context.startActivity(GameDetailActivity.createIntent(context, g.getGame_id()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
