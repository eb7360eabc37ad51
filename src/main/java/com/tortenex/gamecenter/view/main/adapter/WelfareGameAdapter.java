/*
 * Feeds a RecyclerView with game rows. Each row shows a game's name and, only while the host
 * activity is active, its icon loaded through Glide with rounded corners and a placeholder.
 * Tapping a row records an analytics event with the game's name, id and position, then opens that
 * game's detail screen. The adapter keeps its own list, filled once from the list given to the
 * constructor, so later changes to the caller's list do not show in it.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class WelfareGameAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty and is filled only in the constructor; a null list gives zero items.
     */
    private List<GameBean> games = new ArrayList<>();

    public WelfareGameAdapter(Context context, List<GameBean> games) {
        this.context = context;
        if (games != null) {
            this.games.addAll(games);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_welfare_game_item, parent, false);
        return new ItemHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        final GameBean gameBean = this.games.get(position);
        itemHolder.tvGameName.setText(gameBean.getGame_name());
        // The listener captures this row's bean and the position it was bound at, so the analytics
        // event reports the index from the last bind of this holder.
        itemHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackHomeWelfareClick(context, gameBean.getGame_name(), gameBean.getGame_id(), position);
                context.startActivity(GameDetailActivity.createIntent(context, gameBean.getGame_id()));
            }
        });
        // The context must be a BaseDownloadActivity or this cast throws. While its active flag is
        // false, no icon request is made, so the ImageView keeps whatever it held from an earlier
        // bind.
        if (((BaseDownloadActivity)context).active) {
            Glide.with(context).load(gameBean.getIcon())
                    .asBitmap()
                    .transform(new RoundedCornerTransformation(context))
                    .placeholder(R.drawable.default_icon)
                    .into(itemHolder.ivImg);
        }

    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Row views that ButterKnife.bind fills from the inflated item layout when the holder is
     * built.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
