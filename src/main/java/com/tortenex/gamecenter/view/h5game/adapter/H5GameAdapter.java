/*
 * Lists H5 games in a RecyclerView and launches the tapped game through H5GameLauncher. The row
 * layout is fixed at construction: the full row layout by default, or another layout chosen by
 * subclasses. Binding adapts to layouts without a category view. The adapter itself is the click
 * listener for every row and reads the game from the row's tag.
 */
package com.tortenex.gamecenter.view.h5game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.H5GameBean;
import com.tortenex.gamecenter.h5game.H5GameLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * H5 游戏列表，点击条目启动游戏；MineH5GameAdapter / AllH5GameAdapter 用横排小图标布局
 */
public class H5GameAdapter extends RecyclerView.Adapter<H5GameAdapter.ItemHolder> implements View.OnClickListener {
    /**
     * Held by reference, so a caller using the public constructor can change the list and notify
     * the adapter. setItems swaps in a new list and maps null to an empty one.
     */
    private List<H5GameBean> items;
    private final int layoutId;

    public H5GameAdapter(List<H5GameBean> items) {
        this(items, R.layout.item_game_row);
    }

    /**
     * Package-private, so only classes in this package can choose a different row layout.
     */
    H5GameAdapter(List<H5GameBean> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setItems(List<H5GameBean> items) {
        this.items = items != null ? items : new ArrayList<H5GameBean>();
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        H5GameBean game = items.get(position);
        Glide.with(holder.itemView.getContext()).load(game.getIcon()).placeholder(R.drawable.default_icon).into(holder.ivIcon);
        holder.tvGameName.setText(game.getGame_name());
        // Layouts without a tv_category view get only the icon and name. When tv_category exists,
        // the code assumes tv_button exists too.
        if (holder.tvCategory != null) {
            holder.tvCategory.setText(game.getGame_intro());
            holder.tvButton.setText("开始玩");
        }
        // The tag carries the bean rather than the position, so the click handler gets the game
        // directly.
        holder.itemView.setTag(game);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        H5GameBean game = (H5GameBean) v.getTag();
        H5GameLauncher.launchGame(v.getContext(), game.getApp_id(), game.getGame_id(), game.getGame_name());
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
