/*
 * Shows a RecyclerView list of games that have updates, with an icon, name, size and action button
 * on each row. Rows are bound from the list handed to setData. On every bind, the row's download
 * status is fetched from DownloadManager by game id and package, written back into the game bean,
 * and used to pick the button label. The button's tag carries the row position, and its clicks go
 * to the listener the host supplies. The host can call refreshItem to rebind a single row after
 * its status changes.
 */
package com.tortenex.gamecenter.view.download.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NeedUpdateGamesBean;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 可更新游戏列表；按钮状态取自 DownloadManager，点击交给宿主（tag 为位置）
 */
public class NeedUpdateAdapter extends RecyclerView.Adapter<NeedUpdateAdapter.ItemHolder> {
    private final Context context;
    private final View.OnClickListener clickListener;
    private final DownloadManager downloadManager;
    /**
     * Starts empty so getItemCount returns 0 before setData is called. setData swaps in the
     * caller's list reference.
     */
    private List<NeedUpdateGamesBean.UpdateGamesBean> games = new ArrayList<>();

    public NeedUpdateAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        downloadManager = DownloadManager.getInstance(context);
    }

    public void setData(List<NeedUpdateGamesBean.UpdateGamesBean> games) {
        this.games = games;
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_game_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        NeedUpdateGamesBean.UpdateGamesBean game = games.get(position);
        // Icons load only while the hosting activity's active flag is set. The context must be a
        // BaseDownloadActivity for this cast to succeed.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context).load(game.getIcon()).placeholder(R.drawable.default_icon).into(holder.ivIcon);
        }
        holder.tvGameName.setText(game.getGame_name());
        holder.tvCategory.setText(game.getSize());
        // Status is re-read on every bind instead of cached, so calling refreshItem on a row is
        // enough to show its latest progress or state.
        game.setState(downloadManager.getDownloadStatus(game.getGame_id(), game.getGame_pkg()));
        // Each listed status code maps to a fixed label, and any other code falls through to the
        // update label.
        switch (game.getState()) {
            case 3841:
                holder.tvButton.setText("打开");
                break;
            case 3842:
                holder.tvButton.setText("安装");
                break;
            case 3843:
                // The item's percentage is integer-divided by 10, so a stored 555 shows as "55%".
                holder.tvButton.setText(downloadManager.getItem(game.getGame_id()).getPercentage() / 10 + "%");
                break;
            case 3845:
                holder.tvButton.setText("继续");
                break;
            case 3847:
                holder.tvButton.setText("等待");
                break;
            default:
                holder.tvButton.setText("更新");
        }
        // The tag holds the adapter position so the shared click listener can tell which game was
        // tapped.
        holder.tvButton.setTag(position);
        holder.tvButton.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvGameName, tvCategory, tvButton;

        ItemHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            tvButton = (TextView) view.findViewById(R.id.tv_button);
        }
    }
}
